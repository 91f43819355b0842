/*
 * Shows one rounded image for each entry of a shared list of maps, loading it through ImageLoad
 * from the entry's "image" value. Holders bind their image view with ButterKnife when they are
 * created, and no click handling is set up. The list is held by reference, so the rows follow the
 * caller's list once the adapter is notified.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

public class ChamberBannerSortAdapter extends RecyclerView.Adapter<ChamberBannerSortAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Entries must be non-null, because onBindViewHolder reads from each map without a check.
     */
    private List<Map<String, Object>> mData;

    public ChamberBannerSortAdapter(Context c, List<Map<String, Object>> data) {
        mContext = c;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_banner_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, Object> hashmap = mData.get(position);
        // The value is passed as text; a missing key becomes the string "null".
        ImageLoad.onImage(mContext, holder.riv_image, "" + hashmap.get("image"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_image)
        RoundedImageView riv_image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
