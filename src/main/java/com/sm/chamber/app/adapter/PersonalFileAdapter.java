/*
 * Shows a RecyclerView list of folders, each with an icon, a name and a count badge taken from the
 * maps in mData. Each holder gets one click listener when it is created; the listener reads the
 * adapter position at click time and passes it with the clicked view to OnRecyclerListener.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

/**
 * 个人文件夹适配器
 */

public class PersonalFileAdapter extends RecyclerView.Adapter<PersonalFileAdapter.ViewHolder> {
    private List<Map<String, Object>> mData;
    private Context mContext;
    private OnRecyclerListener mListener;

    public PersonalFileAdapter(Context context, List<Map<String, Object>> data, OnRecyclerListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves all rows; viewType is ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_personal_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // "image" must hold an Integer drawable resource id and "count" an Integer; any other type
        // fails the cast, and a missing key fails when null is unboxed.
        holder.iv_image.setImageResource((int) mData.get(position).get("image"));
        holder.tv_name.setText("" + mData.get(position).get("name"));
        int count = (int) mData.get(position).get("count");
        holder.tv_count.setText(count + "");
        // A count of zero hides the badge; any other value shows it, so recycled rows never keep a
        // stale badge.
        holder.tv_count.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_count)
        TextView tv_count;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder; getAdapterPosition returns the row's current position, or
            // RecyclerView.NO_POSITION (-1) if it has just been removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onListener(getAdapterPosition(), v);
                }
            });
        }
    }
}
