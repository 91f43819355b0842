/*
 * Shows a list of attached files as rows, each read from a map holding "type", "file_path" and
 * "name", with a thumbnail, a name and a delete label. The caller owns the list and the listener.
 * Taps on the delete label or the thumbnail go to the listener with the row's current adapter
 * position and the tapped view, so the caller tells the two apart by view id. A feedback state of
 * 1 or 2 hides the delete label on every row.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

public class FileSelectAdapter extends RecyclerView.Adapter<FileSelectAdapter.ViewHolder> {

    private List<Map<String, Object>> mData;
    private Context mContext;
    private OnRecyclerListener mListener;
    /**
     * Set once in the constructor; 1 and 2 hide tv_del, and any other value shows it.
     */
    private int feedBackstate;

    public FileSelectAdapter(Context context, List<Map<String, Object>> datas, int feed, OnRecyclerListener listener) {
        this.mContext = context;
        this.mData = datas;
        this.feedBackstate = feed;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_files, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        if (map != null) {
            // The type is compared as text, so an Integer 2 and a String "2" both pick the bundled
            // default file image. Any other type, or no type key at all, loads file_path through
            // Glide.
            if (map.containsKey("type") && "2".equals(map.get("type") + "")) {
                BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_default_file));
                holder.r_logo.setImageDrawable(drawable);
            } else {
                RequestOptions options = new RequestOptions();
                options.error(null);
                // A missing file_path becomes the text "null" through the string concatenation and
                // is handed to Glide as that text.
                Glide.with(mContext).load(map.get("file_path") + "").apply(options).into(holder.r_logo);
            }
            // The name is concatenated the same way, so a missing key shows "null".
            holder.tv_name.setText(map.get("name") + "");

            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep the previous row's state.
            if (feedBackstate == 1 || feedBackstate == 2) {
                holder.tv_del.setVisibility(View.GONE);
            } else {
                holder.tv_del.setVisibility(View.VISIBLE);
            }

        } else {
            // A null map only clears the thumbnail; the name and the delete label keep whatever
            // the recycled holder last showed.
            holder.r_logo.setImageBitmap(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.r_logo)
        RoundedImageView r_logo;
        @BindView(R.id.rl_item_layout)
        LinearLayout rl_item_layout;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_del)
        TextView tv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            // Listeners are attached once per holder, not on each bind, so they read the position
            // at tap time through getAdapterPosition.
            ButterKnife.bind(this, itemView);
            tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onListener(getAdapterPosition(), view);
                    }
                }
            });
            r_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onListener(getAdapterPosition(), view);
                    }
                }
            });
        }
    }
}
