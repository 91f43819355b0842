/*
 * Lists files as rows with a name, a source group, a creation time and a readable size, each taken
 * from a string-keyed map, and reports row taps with the tapped position to an optional listener.
 * The binding body is wrapped in a catch, so a bad value in one row is printed rather than ending
 * the app.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DateUtil;
import com.example.wsq.library.utils.FileSizeUtil;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

public class DocumentFileAdapter extends RecyclerView.Adapter<DocumentFileAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    public DocumentFileAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public DocumentFileAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_document_file, parent, false);
        return new DocumentFileAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentFileAdapter.ViewHolder holder, int position) {
        try {
            Map<String, Object> map = mData.get(position);
            // Missing keys show as "null", because values are concatenated rather than checked.
            holder.tv_title.setText("" + map.get("file_name"));
            // The group name is shown after a fixed source label.
            holder.tv_source.setText("来源： " + map.get("group_name"));
            // create_time is handed to DateUtil as text, with a year-month-day hour:minute
            // pattern.
            holder.tv_time.setText(DateUtil.onSecondForData("" + map.get("create_time"), "yyyy-MM-dd HH:mm"));
            // file_size must parse as a number. A missing key becomes "null", which throws
            // NumberFormatException; that is caught below, and the size text is left empty.
            holder.tv_file_size.setText("");
            Double fileSize = Double.parseDouble("" + map.get("file_size"));
            // The stored size is scaled by 1024 before formatting: file_size 2.5 becomes 2560.0
            // passed to FormetFileSize.
            final double size = fileSize * 1024;
            holder.tv_file_size.setText(FileSizeUtil.FormetFileSize(size));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_source)
        TextView tv_source;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_file_size)
        TextView tv_file_size;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The position is read at tap time and can be NO_POSITION while the row is
                        // being removed.
                        mListener.onListener(ViewHolder.this.getAdapterPosition(), view);
                    }
                }
            });
        }
    }
}
