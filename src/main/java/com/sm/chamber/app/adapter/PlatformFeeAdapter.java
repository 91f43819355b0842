/*
 * Lists fee plans as RecyclerView rows, each showing the amount, plan name, description, an
 * optional discount and a check box. At most one row, the one at mSelectPosition, shows as
 * checked. Tapping a row's rl_month_layout area moves the selection, tells the listener and
 * redraws every row so the old check clears. Row data comes from the maps in mData, read again on
 * each bind.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

public class PlatformFeeAdapter extends RecyclerView.Adapter<PlatformFeeAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first row shows as checked before any tap.
     */
    private int mSelectPosition = 0;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;
    private Context mContext;
    private int mItemWidth = 0;

    public PlatformFeeAdapter(Context context, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = context;
        this.mData = mData;
        this.mListener = mListener;
        mItemWidth = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 20)) / 3;
    }

    @Override
    public PlatformFeeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_platform_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlatformFeeAdapter.ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        holder.tv_money.setText("" + map.get("meal_money"));
        // Unlike the other fields, a missing meal_name gives empty text rather than "null".
        holder.tv_meal_type.setText(map.containsKey("meal_name") ? ("" + map.get("meal_name")) : "");
        holder.tv_desc.setText("" + map.get("meal_content"));
        // The box cannot toggle itself on touch, so its checked state comes only from
        // mSelectPosition below.
        holder.cb_fee.setClickable(false);
        double discount = 0.0;
        if (map.containsKey("meal_discount")) {
            // The value is parsed from its string form, so a non-numeric value throws
            // NumberFormatException. "8.5" shows as 8.5 and "8" shows as 8.0, while 0 or a missing
            // key hides the label.
            discount = Double.parseDouble("" + map.get("meal_discount"));
        }
        if (discount == 0) {
            holder.tv_discount.setVisibility(View.GONE);
        } else {
            holder.tv_discount.setVisibility(View.VISIBLE);
            holder.tv_discount.setText("" + discount);
        }
        holder.cb_fee.setChecked(mSelectPosition == position);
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
        LinearLayout rl_month_layout;
        @BindView(R.id.cb_fee)
        CheckBox cb_fee;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.rl_month_layout})
        public void onClick(View v) {
            // The listener is called after the new position is stored, so it sees the new
            // selection. notifyDataSetChanged then rebinds all rows, leaving only this one
            // checked.
            mSelectPosition = getAdapterPosition();
            if (mListener != null) {
                mListener.onListener(mSelectPosition, v);
            }
            notifyDataSetChanged();
        }
    }
}
