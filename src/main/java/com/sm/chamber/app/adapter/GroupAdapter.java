/*
 * Shows a row of selectable day options, one map with a "text" value per option, and highlights
 * the option the user last tapped. Tapping an option stores its position as selected and tells the
 * listener. It then redraws every row, which removes the old highlight and draws the new one.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ScreenUtils;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {
    private List<Map<String, Object>> mData;
    private Context mContext;
    private int mSelectPosition = 0; // 被选中的Item的Position，选中的Item背景色会与其它不同
    private OnRecyclerListener mListener;
    private int mItemWidth = 0;


    public GroupAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
        // Takes a third of the screen width after subtracting 20dp. For example, on a 1080px
        // screen where 20dp converts to 60px, each item is (1080 - 60) / 3 = 340px.
        mItemWidth = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 20f)) / 3;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_group, parent, false);

        return new ViewHolder(view);
    }

    /**
     * 绑定View
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String,Object> map = mData.get(position);
        // Position 4 shows its text unchanged, and every other position gets the "天" suffix, so
        // text 7 becomes "7天".
        if (position==4){
            holder.rb_expiry.setText(map.get("text")+"");
        }else {
            holder.rb_expiry.setText(map.get("text")+"天");
        }
        // Background and text color are both chosen from mSelectPosition on each bind, which lets
        // a refresh move the highlight. The selected row gets the theme background with white
        // text, and the other rows get the white background with near-black text.
        holder.rb_expiry.setBackgroundResource(mSelectPosition == position?R.drawable.shape_theme_day_bkg:R.drawable.shape_wite_day_bkg);
        holder.rb_expiry.setTextColor(mSelectPosition == position?0xffffffff:0xff151515);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_expiry)
        TextView rb_expiry;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rb_expiry})
        public void onClick(View view) {
            mSelectPosition = getAdapterPosition();
            if (mListener != null) {
                mListener.onListener(mSelectPosition, view);
            }
            // A full refresh is used because both the old and the new selected rows have to
            // redraw.
            notifyDataSetChanged();
        }
    }
}
