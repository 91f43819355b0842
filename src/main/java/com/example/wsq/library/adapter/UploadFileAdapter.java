/*
 * Shows FileInfBean entries with name, formatted size, creation time and path. A progress bar and
 * percentage appear while progress is non-zero. Tapping the remove control passes the adapter
 * position to the optional OnClickListener. The adapter removes nothing itself, so the caller must
 * change the list and notify the adapter.
 */
package com.example.wsq.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.R;
import com.example.wsq.library.bean.FileInfBean;
import com.example.wsq.library.utils.FileSizeUtil;

import java.util.List;

public class UploadFileAdapter extends RecyclerView.Adapter<UploadFileAdapter.ViewHolder> {
    private Context mContext;
    private List<FileInfBean> mData;

    public UploadFileAdapter(Context context, List<FileInfBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_file, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FileInfBean bean = mData.get(position);
        holder.tv_file_name.setText(bean.getFile_name());
        holder.tv_file_size.setText(FileSizeUtil.FormetFileSize(bean.getFile_size()));
        holder.tv_create_time.setText(bean.getCreate_time());
        holder.tv_file_dir.setText(bean.getFile_path());

        // Progress 0 hides the whole progress area. Any other value, e.g. 45, shows "45%" and sets
        // the bar to 45, and 100 stays visible.
        if (bean.getProgress() == 0) {
            holder.rl_progress.setVisibility(View.GONE);
        } else {
            holder.rl_progress.setVisibility(View.VISIBLE);
            holder.tv_progress.setText(bean.getProgress() + "%");
            holder.rb_progress.setProgress(bean.getProgress());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_file_name;
        private TextView tv_file_size;
        private TextView tv_create_time;
        private TextView tv_file_dir;
        private TextView tv_progress;
        private RelativeLayout rl_progress;
        private ProgressBar rb_progress;
        private TextView tv_remove;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_file_name = itemView.findViewById(R.id.tv_file_name);
            tv_file_size = itemView.findViewById(R.id.tv_file_size);
            tv_create_time = itemView.findViewById(R.id.tv_create_time);
            tv_file_dir = itemView.findViewById(R.id.tv_file_dir);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            rl_progress = itemView.findViewById(R.id.rl_progress);
            rb_progress = itemView.findViewById(R.id.rb_progress);
            tv_remove = itemView.findViewById(R.id.tv_remove);

            // 移除
            tv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The position is read at tap time and can be RecyclerView.NO_POSITION
                        // (-1) if the list is changing.
                        mListener.onDelete(getAdapterPosition());
                    }
                }
            });
        }
    }


    public interface OnClickListener {
        void onDelete(int position);
    }

    /**
     * Null until setOnClickListener is called; remove taps are ignored until then.
     */
    private OnClickListener mListener;

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }
}
