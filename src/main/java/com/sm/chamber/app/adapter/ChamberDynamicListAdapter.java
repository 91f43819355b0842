/*
 * Shows a list of posts, each a Map of server fields, as rows with an image, title, content,
 * publisher, creation date, status label and four action buttons. onBindViewHolder copies one map
 * into the row and uses its status to pick whether the sold-out or the issue button appears. The
 * holder's onClick turns a button press into a call on OnOperateListener with the row position and
 * its map. The adapter reads the caller's mData list directly, so the caller must use
 * RecyclerView's notify methods after changing that list.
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

import com.example.wsq.library.utils.DateUtil;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ScreenUtils;
import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

//  商会说的动态列表适配器
public class ChamberDynamicListAdapter extends RecyclerView.Adapter<ChamberDynamicListAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnOperateListener mListener;
    /**
     * Width for one of four buttons across a row, computed once in the constructor from the screen
     * width.
     */
    private int mItemBtnWidth = 0;
    private int mState = -1;

    public ChamberDynamicListAdapter(Context context, List<Map<String, Object>> data, OnOperateListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int btnWidth = DensityUtil.dp2px(mContext, 40);
        // Four buttons share the screen width minus 40dp, and each then loses a quarter of 40dp:
        // on a 1080px screen where 40dp is 120px, (1080 - 120) / 4 - 120 / 4 = 240 - 30 = 210px,
        // with integer division rounding each term down.
        mItemBtnWidth = (screenWidth - btnWidth) / 4 - btnWidth / 4;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_dynamic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This lookup sits outside the try, so an out-of-range position throws to the caller.
        Map<String, Object> item = mData.get(position);
        try {
            // Each value becomes text through "" + ..., so a missing key shows as the word null
            // instead of failing.
            ImageLoad.onImage(mContext, holder.riv_image, "" + item.get("thumb"));
            holder.tv_dynamic_title.setText("" + item.get("title"));
            holder.tv_dynamic_content.setText("" + item.get("content"));
            holder.tv_chamber.setText("" + item.get("publisher"));
            holder.tv_submit_time.setText("创建时间: " + DateUtil.onDateFormat("" + item.get("create_time"), "yyyy-MM-dd"));
            // status must be boxed as an Integer; if it is absent or of another type such as Long
            // or Double, the cast throws, the catch logs it, and the state label and both buttons
            // keep whatever a previous row left in this reused holder.
            int state = (int) item.get("status");
            // Status 1 shows the row as on display with the sold-out button, and any other value
            // shows it as withdrawn with the issue button, so exactly one of the two buttons is
            // visible.
            holder.tv_state.setText(state == 1 ? "展示中" : "已下架");
            holder.tv_sold_out.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            holder.tv_issue.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * ButterKnife.bind fills the fields in the constructor, and as an inner class the holder reads
     * the adapter's mData and mListener at click time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_image)
        RoundedImageView riv_image;
        @BindView(R.id.tv_dynamic_title)
        TextView tv_dynamic_title;
        @BindView(R.id.tv_dynamic_content)
        TextView tv_dynamic_content;
        @BindView(R.id.tv_submit_time)
        TextView tv_submit_time;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_re_edit)
        TextView tv_re_edit;
        @BindView(R.id.tv_sold_out)
        TextView tv_sold_out;
        @BindView(R.id.tv_issue)
        TextView tv_issue;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_chamber)
        TextView tv_chamber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_delete, R.id.tv_sold_out, R.id.tv_issue, R.id.tv_re_edit})
        public void onClick(View view) {
            try {
                // Position is read when the click happens rather than stored at bind time, so a
                // row that moved reports its current index; a holder no longer in the adapter
                // gives -1, mData.get throws, and the catch swallows the click.
                int position = getAdapterPosition();
                Map<String, Object> item = mData.get(position);
                // The cases match the four ids in the annotation, and a null mListener throws
                // inside the try, so the click is lost without a crash.
                switch (view.getId()) {
                    case R.id.tv_re_edit:  // 编辑
                        mListener.onReEdit(position, item);
                        break;
                    case R.id.tv_sold_out: // 下架
                        mListener.onSoldOut(position, item);
                        break;
                    case R.id.tv_delete: // 删除
                        mListener.onDeleteRecords(position, item);
                        break;
                    case R.id.tv_issue:  // 发布
                        mListener.onIssue(position, item);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callbacks receive the row's own map from mData, not a copy, so any change made to item shows
     * once the adapter is notified.
     */
    public interface OnOperateListener {
        void onReEdit(int position, Map<String, Object> item);

        void onSoldOut(int position, Map<String, Object> item);

        void onDeleteRecords(int position, Map<String, Object> item);

        void onIssue(int position, Map<String, Object> item);
    }

    private void onSetBtnWidth(TextView view) {
        view.setVisibility(View.VISIBLE);
    }

    public void onSetType(int state) {
        mState = state;
    }
}
