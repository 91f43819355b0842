/*
 * Lists chamber membership records, one row per map in mData. Each row shows the name, expiry, fee
 * year, payment state and role, read from the chamber_name, end_time, year, fee_state and
 * role_name keys. Views are attached by ButterKnife.bind in the ViewHolder constructor. Taps on
 * the fee or history view report the adapter position and the tapped view to the
 * OnRecyclerListener.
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
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.SharedTools;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

public class ChamberJoinAdapter extends RecyclerView.Adapter<ChamberJoinAdapter.ViewHolder> {

    private List<Map<String, Object>> mData;
    private Context mContext;
    private OnRecyclerListener mListener;
    private String cur_user="";

    public ChamberJoinAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener){
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
        // Read once at construction from the stored user_id int and kept as a string.
        cur_user=SharedTools.getInstance(mContext).onGetInt("user_id")+"";

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_join_msg,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A raw Map, so values are read as plain objects and concatenated into text; a missing key
        // shows as "null".
        Map map = mData.get(position);


        try {
            holder.tv_chamber_name.setText(map.get("chamber_name") + "");
            holder.tv_expire_time.setText(map.get("end_time") + " 到期");
            holder.tv_join_time.setText("会费年度: " + map.get("year"));
            // Concatenation turns the value into text, so an Integer 1 or a String "1" both count
            // as paid; anything else, including a missing key, counts as unpaid. For example,
            // fee_state 1 shows 已缴纳 in the theme color and hides tv_re_fee.
            String fee_state = "" + map.get("fee_state");

            holder.tv_renewal_time.setText("1".equals(fee_state) ? "已缴纳" : "未缴纳");

            holder.tv_renewal_time.setTextColor("1".equals(fee_state) ? mContext.getResources().getColor(R.color.color_theme) : mContext.getResources().getColor(R.color.color_red));
            holder.tv_chamber_state.setText(map.get("role_name") + "");

            // The fee view appears only on unpaid rows.
            holder.tv_re_fee.setVisibility("1".equals(fee_state) ? View.GONE : View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chamber_name)
        TextView tv_chamber_name;
        @BindView(R.id.tv_expire_time)
        TextView tv_expire_time;
        @BindView(R.id.tv_join_time)
        TextView tv_join_time;
        @BindView(R.id.tv_renewal_time)
        TextView tv_renewal_time;
        @BindView(R.id.tv_chamber_state)
        TextView tv_chamber_state;
        @BindView(R.id.tv_re_fee)
        TextView tv_re_fee;
        @BindView(R.id.tv_re_history)
        TextView tv_re_history;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;
        @BindView(R.id.tv_state_name)
        TextView tv_state_name;
        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }


        @OnClick({R.id.tv_re_fee, R.id.tv_re_history})
        public void onClick(View view) {
            // The position is passed on unchanged, so it can be NO_POSITION (-1) if the row is
            // being removed.
            mListener.onListener(getAdapterPosition(), view);
        }
    }

}
