/*
 * Shows a list of entries, each a string-keyed map, as rows with a thumbnail, title, date,
 * publisher and content. Taps on a row or on its two action buttons go to one OnRecyclerListener
 * together with the row's adapter position. The status string given at construction decides, for
 * every row, whether the edit/delete bar is shown. The list is stored by reference, not copied.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DateUtil;
import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

public class DJListEditAdapter extends RecyclerView.Adapter<DJListEditAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;
    /**
     * Compared with "0" on every bind: "0" hides the edit bar and any other value shows it.
     */
    private String status;

    public DJListEditAdapter(Context context, List<Map<String, Object>> list, OnRecyclerListener onRecyclerListener, String str) {
        this.mContext = context;
        this.mData = list;
        this.mListener = onRecyclerListener;
        this.status = str;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so that RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.layout_item_chamber_dj_list_edit, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Map<String, Object> map = this.mData.get(i);
        // 8 and 0 are View.GONE and View.VISIBLE, and every bind sets one of them, so a recycled
        // row never keeps the previous row's bar state.
        viewHolder.ll_edit.setVisibility(this.status.equals("0") ? 8 : 0);
        // The thumbnail is passed as text, so a missing "thumb" key is passed as the string
        // "null".
        ImageLoad.onImage(this.mContext, viewHolder.riv_image, "" + map.get("thumb"));
        // Concatenating with "" turns a missing key into the visible text "null" instead of
        // failing; the same holds for the fields below.
        viewHolder.tv_oppo_name.setText("" + map.get("title"));
        // create_time is turned into text and handed to DateUtil with a year-month-day pattern.
        viewHolder.tv_create_time.setText(DateUtil.onDateFormat("" + map.get("create_time"), "yyyy-MM-dd"));
        // The publisher value is shown after a fixed label.
        viewHolder.tv_create_people.setText("发布人：" + map.get("publisher"));
        viewHolder.tv_content.setText("" + map.get("content"));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_edit)
        LinearLayout ll_edit;
        @BindView(R.id.riv_image)
        RoundedImageView riv_image;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_create_people)
        TextView tv_create_people;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_oppo_name)
        TextView tv_oppo_name;
        @BindView(R.id.tv_re_edit)
        TextView tv_re_edit;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tv_re_edit.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view2) {
                    // Edit and delete call the same listener, and the caller tells them apart by
                    // the clicked view. The position is read at tap time and can be
                    // RecyclerView.NO_POSITION while the row is being removed.
                    DJListEditAdapter.this.mListener.onListener(ViewHolder.this.getAdapterPosition(), view2);
                }
            });
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view2) {
                    DJListEditAdapter.this.mListener.onListener(ViewHolder.this.getAdapterPosition(), view2);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view2) {
                    if (DJListEditAdapter.this.mListener != null) {
                        // A row tap passes the item view itself, which lets the listener tell it
                        // apart from the two button views.
                        DJListEditAdapter.this.mListener.onListener(ViewHolder.this.getAdapterPosition(), view);
                    }
                }
            });
        }
    }
}
