/*
 * Shows a list of records, each a string-keyed map, as rows of text, an image and action buttons.
 * One adapter-wide state set through onSetType decides the status label and which buttons every
 * row shows, and each row's "oppo_state" value refines that choice. A tap on a row button goes
 * through the holder's onClick, which looks up the row's map by adapter position and calls the
 * matching OnOperateListener method. The adapter keeps the caller's list, so later changes to it
 * show up only after the caller notifies the adapter.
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
import butterknife.OnClick;

import com.example.wsq.library.utils.DateUtil;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ScreenUtils;
import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

public class OppoRecordAdapter extends RecyclerView.Adapter<OppoRecordAdapter.ViewHolder>{
    private Context mContext;
    /**
     * Read by position when binding and on a click; getItemCount uses its size.
     */
    private List<Map<String, Object>> mData;
    private OnOperateListener mListener;
    private int mItemBtnWidth = 0;
    /**
     * -1 matches no branch in onBindViewHolder, so rows bound before onSetType show no buttons and
     * leave tv_state empty.
     */
    private int mState = -1;

    /**
     * The listener is not checked for null; a null one makes every tap throw inside onClick's try,
     * where the error is only logged.
     */
    public OppoRecordAdapter(Context context, List<Map<String, Object>> data, OnOperateListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;

        int width = ScreenUtils.getScreenWidth(context);
        int padding = DensityUtil.dp2px(mContext, 40);
        mItemBtnWidth = (width - padding) / 4 - padding / 4;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent so it gets the parent's layout params, but it is not
        // attached, because RecyclerView adds it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_issue_records, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position must be inside mData; a list changed without notifying the adapter can throw
        // here, outside the try.
        Map<String, Object> map = mData.get(position);
        try {
            // Appending "" turns a missing key into the text "null", so a map without "name" shows
            // "null" rather than failing.
            ImageLoad.onImage(mContext, holder.riv_image, map.get("thumb_icon") + "");
            holder.tv_issue_title.setText(map.get("oppo_name") + "");
            holder.tv_issue_content.setText(map.get("oppo_describe") + "");
            holder.tv_chamber.setText(map.get("name") + "");
            // An exception in the date formatting skips the reset below, so a recycled holder
            // keeps the previous row's buttons and state text.
            holder.tv_submit_time.setText("创建时间: " + DateUtil.onSecondForData(map.get("create_time") + "", "yyyy-MM-dd HH:mm"));
            holder.tv_end_time.setText("到期时间: " + DateUtil.onSecondForData(map.get("end_time") + "", "yyyy-MM-dd HH:mm"));
            // Holders are recycled, so every button and the end time are hidden first and each
            // state branch reveals only its own set.
            holder.tv_detail.setVisibility(View.GONE);
            holder.tv_recall_edit.setVisibility(View.GONE);
            holder.tv_re_edit.setVisibility(View.GONE);
            holder.tv_sold_out.setVisibility(View.GONE);
            holder.tv_apply_recommend.setVisibility(View.GONE);
            holder.tv_issue.setVisibility(View.GONE);
            holder.tv_submit_check.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.GONE);
            holder.tv_reason.setVisibility(View.GONE);
            holder.tv_renew.setVisibility(View.GONE);
            holder.tv_end_time.setVisibility(View.GONE);
            // The text is cleared for the same reason; the colour is not reset here, and each
            // branch that sets a label also sets its colour.
            holder.tv_state.setText("");

            // The value must be a boxed Integer. A null throws NullPointerException and any other
            // boxed type throws ClassCastException. Either is caught, so the row keeps all buttons
            // hidden and tv_state stays empty.
            int oppoState = (int) map.get("oppo_state");

            // State 1: oppoState 0 gets the first label in theme colour and any other value the
            // second label in red. Detail and recall-edit are shown, with the recall-edit text
            // chosen the same way, and the reason button appears only for 4. For example, 3 gives
            // the red label and the second button text, with no reason button.
            if (mState == 1) {
                holder.tv_state.setText(oppoState == 0 ? "审核中" : "已拒绝");
                holder.tv_state.setTextColor(oppoState == 0 ? mContext.getResources().getColor(R.color.color_theme) :
                        mContext.getResources().getColor(R.color.color_red));
                onSetBtnWidth(holder.tv_detail);
                onSetBtnWidth(holder.tv_recall_edit);
                holder.tv_recall_edit.setText(oppoState == 0 ? "撤回编辑" : "重新编辑");
                if (oppoState == 4)
                    onSetBtnWidth(holder.tv_reason);

            } else if (mState == 2)  {
                // State 2 uses one label for every row, shows detail, re-edit, sold-out, renew and
                // the end time, and adds apply-recommend only when oppoState is 2.
                holder.tv_state.setText("展示中");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.color_theme));
                onSetBtnWidth(holder.tv_detail);
                onSetBtnWidth(holder.tv_re_edit);
                onSetBtnWidth(holder.tv_sold_out);
                onSetBtnWidth(holder.tv_renew);
                onSetBtnWidth(holder.tv_end_time);
                if (oppoState == 2) {
                    onSetBtnWidth(holder.tv_apply_recommend);
                }

            }  else if (mState == 3)  {
                // State 3: oppoState 6 gets the first label and shows the end time and issue. Any
                // other value gets the second label and shows re-edit, plus reason for 5 or issue
                // for 7. For example, 5 shows reason, re-edit and detail.
                holder.tv_state.setText(oppoState == 6 ? "过期" : "下架");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.color_red));
                if (oppoState == 6) {
                    onSetBtnWidth(holder.tv_end_time);
                    holder.tv_re_edit.setVisibility(View.GONE);
                    onSetBtnWidth(holder.tv_issue);
                } else {
                    if (oppoState == 5)
                        onSetBtnWidth(holder.tv_reason);
                    else if (oppoState == 7)
                        onSetBtnWidth(holder.tv_issue);
                    onSetBtnWidth(holder.tv_re_edit);
                    holder.tv_end_time.setVisibility(View.GONE);
                }
                // Detail is shown in state 3 whichever sub-case ran.
                onSetBtnWidth(holder.tv_detail);
            } else if (mState == 4) {
                // State 4 shows one fixed label with detail and re-edit.
                holder.tv_state.setText("待发布");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.color_left_5));
                onSetBtnWidth(holder.tv_detail);
                onSetBtnWidth(holder.tv_re_edit);
            }
        } catch (Exception e) {
            // Any failure leaves the row partly bound, and only a stack trace records it.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * An inner class, not static, so onClick can read the adapter's mData and mListener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_image)
        RoundedImageView riv_image;
        @BindView(R.id.tv_issue_title)
        TextView tv_issue_title;
        @BindView(R.id.tv_issue_content)
        TextView tv_issue_content;
        @BindView(R.id.tv_submit_time)
        TextView tv_submit_time;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.tv_re_edit)
        TextView tv_re_edit;
        @BindView(R.id.tv_recall_edit)
        TextView tv_recall_edit;
        @BindView(R.id.tv_sold_out)
        TextView tv_sold_out;
        @BindView(R.id.tv_apply_recommend)
        TextView tv_apply_recommend;
        @BindView(R.id.tv_issue)
        TextView tv_issue;
        @BindView(R.id.tv_submit_check)
        TextView tv_submit_check;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_chamber)
        TextView tv_chamber;
        @BindView(R.id.tv_reason)
        TextView tv_reason;
        @BindView(R.id.tv_renew)
        TextView tv_renew;
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields and wires the clicks through the binding class, which
            // must happen before onBindViewHolder touches any field.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_recall_edit, R.id.tv_detail, R.id.tv_re_edit,
                R.id.tv_sold_out, R.id.tv_delete, R.id.tv_issue,
                R.id.tv_submit_check, R.id.tv_apply_recommend, R.id.tv_reason,
                R.id.tv_renew})
        public void onClick(View view) {
            try {
                // This returns -1 when the holder is not bound to a current item, for example
                // during a removal; mData.get then throws, the catch logs it and the tap does
                // nothing.
                int position = getAdapterPosition();
                Map<String, Object> map = mData.get(position);
                // Each listed id maps to exactly one callback; an id from the annotation without a
                // case here would be ignored silently.
                switch (view.getId()) {
                    case R.id.tv_recall_edit:
                        mListener.onReCallEdit(position, map);
                        break;
                    case R.id.tv_detail:
                        mListener.onLookDetails(position, map);
                        break;
                    case R.id.tv_re_edit:
                        mListener.onReEdit(position, map);
                        break;
                    case R.id.tv_sold_out:
                        mListener.onSoldOut(position, map);
                        break;
                    case R.id.tv_delete:
                        mListener.onDeleteRecords(position, map);
                        break;
                    case R.id.tv_issue:
                        mListener.onIssue(position, map);
                        break;
                    case R.id.tv_submit_check:
                        mListener.onSubmitCheck(position, map);
                        break;
                    case R.id.tv_apply_recommend:
                        mListener.onApplyRecommed(position, map);
                        break;
                    case R.id.tv_reason:
                        mListener.onShowReason(position, map);
                        break;
                    case R.id.tv_renew:
                        mListener.onRenew(position, map);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Only makes the button visible; the width is left as laid out.
    private void onSetBtnWidth(TextView view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * This only stores the state and does not rebind anything, so rows already on screen keep
     * their old buttons until the caller notifies the adapter.
     */
    public void onSetType(int state) {
        mState = state;
    }

    /**
     * Each callback gets the adapter position and the row's map element taken from mData.
     */
    public interface OnOperateListener {
        void onReCallEdit(int position,  Map<String, Object> map);
        void onReEdit(int position,  Map<String, Object> map);
        void onDeleteRecords(int position,  Map<String, Object> map);
        void onLookDetails(int position, Map<String, Object> map);
        void onApplyRecommed(int position, Map<String, Object> map);
        void onSubmitCheck(int position, Map<String, Object> map);
        void onSoldOut(int position, Map<String, Object> map);
        void onIssue(int position, Map<String, Object> map);
        void onShowReason(int position, Map<String, Object> map);
        void onRenew(int position, Map<String, Object> map);

    }
}
