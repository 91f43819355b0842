/*
 * Shows fee packages as selectable cards, each a string-keyed map, and tracks one selected index,
 * starting with the first row. A tap on a card's container stores that index, tells the optional
 * listener and rebinds every row. onBindViewHolder gives the highlight background only to the row
 * whose index equals the selection.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class FeeAdapter extends RecyclerView.Adapter<FeeAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;
    /**
     * Index of the highlighted row; starts at 0 and is replaced by every container tap.
     */
    private int mSelectPosition = 0;
    private int mItemWidth = 0;

    public FeeAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
        mItemWidth = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 20.0F)) / 3;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_platform_fee, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

        Map<String, Object> map = mData.get(i);

        holder.tv_money.setText("" + map.get("meal_money"));
        // meal_name is optional; without it the text is blank rather than "null".
        holder.tv_meal_type.setText(map.containsKey("meal_name") ? "" + map.get("meal_name") : "");
        holder.tv_desc.setText("" + map.get("meal_content"));

        // When meal_discount is present it must parse as a number, or binding throws
        // NumberFormatException; when it is absent it counts as 0.
        double dicount = map.containsKey("meal_discount") ? Double.parseDouble("" + map.get("meal_discount")) : 0;
        // A zero discount hides the tag. Any other value is shown as a double, so 8.5 shows "8.5"
        // and 8 shows "8.0".
        if (dicount == 0) {
            holder.tv_discount.setVisibility(View.GONE);
        } else {
            holder.tv_discount.setVisibility(View.VISIBLE);
            holder.tv_discount.setText("" + dicount);
        }
        // Checked against the stored selection on every bind, so after a refresh only the selected
        // row gets the highlight background.
        holder.rl_month_layout.setBackgroundResource(mSelectPosition == i ? R.mipmap.image_money_item_background : R.mipmap.image_meal_background);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_meal_type)
        TextView tv_meal_type;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_discount)
        TextView tv_discount;
        @BindView(R.id.rl_month_layout)
        RelativeLayout rl_month_layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.rl_month_layout})
        public void onClick(View view) {
            // getAdapterPosition can return NO_POSITION; then no row matches and none is
            // highlighted after the refresh.
            mSelectPosition = getAdapterPosition();
            if (mListener != null) {
                mListener.onListener(mSelectPosition, view);
            }
            // Rebinding every row is what removes the highlight from the previously selected card.
            notifyDataSetChanged();
        }
    }
}
