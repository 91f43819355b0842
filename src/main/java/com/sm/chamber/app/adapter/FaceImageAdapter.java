/*
 * Shows a list of images in which each entry is a drawable resource id; the adapter handles no
 * clicks itself.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sm.chamber.app.R;

import java.util.List;

public class FaceImageAdapter extends RecyclerView.Adapter<FaceImageAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Each element is a drawable resource id. The list is stored by reference, so getItemCount
     * reads its current size on every call.
     */
    private List<Integer> mData;

    public FaceImageAdapter(Context mContext, List<Integer> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    @NonNull
    @Override
    public FaceImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View localView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_face, parent, false);
        return new FaceImageAdapter.ViewHolder(localView);
    }

    @Override
    public void onBindViewHolder(@NonNull FaceImageAdapter.ViewHolder holder, int position) {
        // The Integer unboxes to a resource id, so a null element throws NullPointerException.
        holder.iv_face.setImageResource(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_face)
        ImageView iv_face;

        public ViewHolder(View view) {
            super(view);
            // Only the image view is bound here; no click listener is attached to the row.
            ButterKnife.bind(this, view);
        }
    }
}
