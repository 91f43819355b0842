/*
 * Lists shared files in the message-list row layout. It reuses the layout's image for a type icon,
 * its name for the file name and its content line for the upload time, and hides the layout's time
 * and count views. Row clicks report the position and the item view to the listener.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DateUtil;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）共享文件列表：按 file_type（0 图片 1 视频 其他文件）显示图标、文件名、上传时间
 */
public class ShareFileAdapter extends RecyclerView.Adapter<ShareFileAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    public ShareFileAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        // Comparing as a string accepts the type as either a number or text. "0" picks the picture
        // icon, "1" the video icon, and anything else, including a missing key that becomes
        // "null", the generic file icon.
        String type = "" + map.get("file_type");
        holder.iv_image.setImageResource(type.equals("0") ? R.mipmap.image_file_picture : type.equals("1") ? R.mipmap.image_file_video : R.mipmap.image_file);
        holder.tv_name.setText("" + map.get("file_name"));
        // Only the date formatting is guarded, so a bad create_time leaves the icon and name set
        // and affects only the content line.
        try {
            holder.tv_content.setText(DateUtil.onSecondForData("" + map.get("create_time"), "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_name;
        TextView tv_content;

        public ViewHolder(final View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            // These views belong to the message list layout and are not used for files.
            itemView.findViewById(R.id.tv_time).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_count).setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onListener(getAdapterPosition(), itemView);
                    }
                }
            });
        }
    }
}
