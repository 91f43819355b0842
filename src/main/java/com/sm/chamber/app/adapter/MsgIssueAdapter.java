/*
 * Shows a list of fee records, each a string-keyed map, as RecyclerView rows. onBindViewHolder
 * first restores the recycled row to the defaults its holder captured at creation. It then fills
 * in the name, payment date, term, fee and status text from the map, and restyles the whole row
 * for the unpaid state. Because of that reset, colours and backgrounds set for one record cannot
 * leak into another row that reuses the same views. Taps on tv_re_fee go through the holder's
 * onClick to mListener, together with the row's adapter position.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DateUtil;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.PredictTimeTools;

import java.util.List;
import java.util.Map;

public class MsgIssueAdapter extends RecyclerView.Adapter<MsgIssueAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    public MsgIssueAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        // The list is kept by reference. Changes the caller makes show only after a notify call,
        // and getItemCount reads its size directly.
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, but
        // leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_join, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        // Needed before binding. Example: a row bound with issue_state 0 gets white text and the
        // yellow button background. If it is recycled for a state 1 record without this reset,
        // that text would stay white.
        holder.resetViews();
        try {
            // Appending "" turns a missing name into the text "null" instead of throwing.
            holder.tv_chamber_name.setText(map.get("name") + "");
            String create_time = map.get("create_time") + "";
            // The null check uses the raw value, because the concatenation above turns null into
            // "null", which is never empty.
            if (map.get("create_time") == null || TextUtils.isEmpty(create_time)) {
                holder.tv_join_time.setText("缴纳时间: 还未缴纳");
                holder.tv_expire_time.setVisibility(View.GONE);
                holder.tv_renewal_time.setText("");
                holder.tv_chamber_fee.setText("");
            } else {
                // A "term" that is missing or not a number throws here. The catch below then
                // leaves the rest of this row at the layout defaults.
                int term = Integer.parseInt(map.get("term") + "");
                holder.tv_expire_time.setVisibility(View.VISIBLE);
                // The raw create_time goes to onExpireTime before the next line overwrites the
                // variable with the formatted date, so these two steps must stay in this order.
                holder.tv_expire_time.setText(PredictTimeTools.onExpireTime(create_time, term) + "后到期");
                create_time = DateUtil.onSecondForData(create_time + "", "yyyy-MM-dd");
                holder.tv_join_time.setText("缴纳时间: " + create_time);
                holder.tv_renewal_time.setText("会费期限：" + term + "月");
                // release_fee is appended unchanged, so a missing fee shows as "¥null".
                holder.tv_chamber_fee.setText("¥" + map.get("release_fee"));
            }

            // This is parsed after the date block. If it fails, the date texts stay set while the
            // status texts keep the layout defaults.
            int state = Integer.parseInt(map.get("issue_state") + "");
            // Made visible on every bind because state 1 hides it. A value outside 0–3 leaves the
            // status text at its default and the button visible with its default text.
            holder.tv_re_fee.setVisibility(View.VISIBLE);
            // Only state 0 restyles the row. The other states rely on resetViews for their colours
            // and backgrounds.
            if (state == 0) {
                holder.tv_chamber_state.setText("待支付");
                holder.tv_chamber_state.setTextColor(mContext.getResources().getColor(R.color.money_color));
                holder.ll_layout.setBackground(mContext.getDrawable(R.drawable.shape_theme_background_min));
                holder.tv_chamber_fee.setTextColor(mContext.getResources().getColor(R.color.money_color));
                holder.tv_re_fee.setBackground(mContext.getDrawable(R.drawable.shape_yellow_join));
                holder.tv_chamber_name.setTextColor(mContext.getResources().getColor(R.color.color_white));
                holder.tv_join_time.setTextColor(mContext.getResources().getColor(R.color.color_white));
                holder.tv_renewal_time.setTextColor(mContext.getResources().getColor(R.color.color_white));
                holder.tv_hfjn.setTextColor(mContext.getResources().getColor(R.color.color_white));
                holder.tv_state_name.setTextColor(mContext.getResources().getColor(R.color.color_white));
                holder.tv_expire_time.setTextColor(mContext.getResources().getColor(R.color.color_white));
                holder.tv_re_fee.setText("去支付");
            } else if (state == 1) {
                holder.tv_chamber_state.setText("正常");
                holder.tv_re_fee.setVisibility(View.GONE);
            } else if (state == 2) {
                holder.tv_chamber_state.setText("待续费");
                holder.tv_re_fee.setText("立即续费");
            } else if (state == 3) {
                holder.tv_chamber_state.setText("已过期");
            }
        } catch (Exception e) {
            // Parse errors are only logged. Views not set before the failure keep the layout defaults.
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
        @BindView(R.id.tv_chamber_fee)
        TextView tv_chamber_fee;
        @BindView(R.id.tv_chamber_state)
        TextView tv_chamber_state;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;
        @BindView(R.id.tv_re_fee)
        TextView tv_re_fee;
        @BindView(R.id.tv_hfjn)
        TextView tv_hfjn;
        @BindView(R.id.tv_state_name)
        TextView tv_state_name;

        /**
         * These arrays run in parallel: index i of each holds the default text colour, text and
         * visibility of defViews[i].
         */
        private TextView[] defViews;
        private ColorStateList[] defColors;
        private CharSequence[] defTexts;
        private int[] defVisibility;
        private Drawable defLayoutBg;
        private Drawable defReFeeBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Captured straight after binding and before any bind, so these values are the
            // inflated layout's own. ll_layout is left out because only its background changes,
            // and that is saved separately.
            defViews = new TextView[]{tv_chamber_name, tv_expire_time, tv_join_time, tv_renewal_time,
                    tv_chamber_fee, tv_chamber_state, tv_re_fee, tv_hfjn, tv_state_name};
            defColors = new ColorStateList[defViews.length];
            defTexts = new CharSequence[defViews.length];
            defVisibility = new int[defViews.length];
            for (int i = 0; i < defViews.length; i++) {
                defColors[i] = defViews[i].getTextColors();
                defTexts[i] = defViews[i].getText();
                defVisibility[i] = defViews[i].getVisibility();
            }
            defLayoutBg = ll_layout.getBackground();
            defReFeeBg = tv_re_fee.getBackground();
        }

        /**
         * Restores every captured text, colour and visibility, plus both backgrounds. That covers
         * each property onBindViewHolder changes.
         */
        private void resetViews() {
            for (int i = 0; i < defViews.length; i++) {
                defViews[i].setTextColor(defColors[i]);
                defViews[i].setText(defTexts[i]);
                defViews[i].setVisibility(defVisibility[i]);
            }
            ll_layout.setBackground(defLayoutBg);
            tv_re_fee.setBackground(defReFeeBg);
        }

        @OnClick({R.id.tv_re_fee})
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is being
            // removed or the data is changing. That value is passed on as it is.
            mListener.onListener(getAdapterPosition(), view);
        }
    }
}
