/*
 * Renders a mixed feed from a shared list of maps. A "data_type" of 1 selects one group, tagged by
 * "type" 1 to 4 and showing date and publisher; any other integer selects a second group, "type" 1
 * to 3, showing a price, a description, or city and trade. Each bind hides all optional views
 * first and then shows only those the item needs, and adds a coloured text tag to the title. Item
 * taps go to an OnRecyclerListener. Collect-checkbox taps write "collect" back into the map before
 * notifying an OnCollectStateChangeListener, so a later bind shows the new state.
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
import com.example.wsq.library.utils.DateUtil;
import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.view.text.view.TagTextView;

import java.util.List;
import java.util.Map;

public class ChamberAllAdapter extends RecyclerView.Adapter<ChamberAllAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private boolean isSquare = false;
    private OnRecyclerListener mListener;
    /**
     * Set after construction through setOnStateChangeListener. While it is null, a checkbox tap
     * still toggles the box, but neither the map nor the label is updated.
     */
    private OnCollectStateChangeListener stateChange;

    public ChamberAllAdapter(Context c, List<Map<String, Object>> data, OnRecyclerListener listener) {
        mContext = c;
        mData = data;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_all_list, parent, false);
        viewHolder = new ViewHolder(view);
        // Holders are kept out of RecyclerView's reuse pool, so a fresh view is inflated for each
        // holder the list needs.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, Object> hashmap = mData.get(position);
        // Any exception, such as a non-numeric data_type in parseInt, is printed, and the rest of
        // the bind is skipped. The row is left as far as it had got.
        try {
            ImageLoad.onImage(mContext, holder.riv_image, "" + hashmap.get("thumb"));
            holder.tv_oppo_name.setText("" + hashmap.get("title"));
            // Two lines is the default; the supply-and-demand and promotion cases lower it to one
            // to make room for the description.
            holder.tv_oppo_name.setMaxLines(2);
            // The box is checked only when the text form of "collect" is "1", from either a String
            // or the Integer 1. A missing key gives "null" and leaves it unchecked.
            holder.cb_state.setChecked("1".equals("" + hashmap.get("collect")));
            // The label follows the checked state; onClick relabels the box the same way after a
            // tap.
            holder.cb_state.setText(holder.cb_state.isChecked() ? "取消" : "收藏");
            // Everything optional is hidden first, so each branch below only has to show the views
            // it uses.
            holder.tv_create_time.setVisibility(View.GONE);
            holder.tv_create_people.setVisibility(View.GONE);
            holder.tv_describe.setVisibility(View.GONE);
            holder.tv_oppo_price.setVisibility(View.GONE);
            holder.ll_tag.setVisibility(View.GONE);
            // The date is formatted even though the view is hidden; it becomes visible only for
            // data_type 1.
            holder.tv_create_time.setText(DateUtil.onDateFormat("" + hashmap.get("create_time"),"yyyy-MM-dd"));
            // A null publisher becomes empty text rather than the word "null".
            String publisher = hashmap.get("publisher") == null ? "" : "" + hashmap.get("publisher");
            // Names longer than three characters are cut to their first three plus an ellipsis.
            // Example: "ABCDE" shows "ABC…", while "ABC" shows in full.
            if (publisher.length() > 3){
                String pb = publisher.substring(0,3);
                holder.tv_create_people.setText("发布人：" + pb + "…");
            }else {
                holder.tv_create_people.setText("发布人：" + publisher);
            }
            // One TagConfig is styled per bind. It is added only when "type" matches a case, so an
            // unknown type gets no tag.
            TagConfig config = new TagConfig(Type.TEXT);
            config.setMarginRight(10);
            config.setRadius(10.0F);
            // The text form is parsed, so a missing data_type ("null") throws
            // NumberFormatException, which the catch below handles.
            if (Integer.parseInt("" + hashmap.get("data_type")) == 1){
                holder.tv_create_time.setVisibility(View.VISIBLE);
                holder.tv_create_people.setVisibility(View.VISIBLE);
                // No default case: an unmatched type shows only the image, the title, the
                // checkbox, the time and the publisher.
                switch ("" + hashmap.get("type")) {
                    case "4":
                        config.setText("党建");
                        config.setTextColor(mContext.getResources().getColor(R.color.dj_tag_text_color));
                        config.setBackgroundColor(mContext.getResources().getColor(R.color.dj__tag_bkg_color));
                        holder.tv_oppo_name.addTag(config);
                        break;
                    case "3":
                        config.setText("政策");
                        config.setTextColor(mContext.getResources().getColor(R.color.zc_tag_text_color));
                        config.setBackgroundColor(mContext.getResources().getColor(R.color.zc__tag_bkg_color));
                        holder.tv_oppo_name.addTag(config);
                        break;
                    case "2":
                        config.setText("活动");
                        config.setTextColor(mContext.getResources().getColor(R.color.activity_tag_text_color));
                        config.setBackgroundColor(mContext.getResources().getColor(R.color.activity__tag_bkg_color));
                        holder.tv_oppo_name.addTag(config);
                        break;
                    case "1":
                        config.setText("热点");
                        config.setTextColor(mContext.getResources().getColor(R.color.hot_tag_text_color));
                        config.setBackgroundColor(mContext.getResources().getColor(R.color.hot__tag_bkg_color));
                        holder.tv_oppo_name.addTag(config);
                        break;
                }
            }else {
                // In this group the time and publisher stay hidden, and each case shows its own
                // extra views.
                switch ("" + hashmap.get("type")) {
                    case "3"://商品/服务
                        holder.tv_oppo_price.setVisibility(View.VISIBLE);
                        // The price row shows "lowest_price" after a yuan sign.
                        holder.tv_oppo_price.setText("￥"+hashmap.get("lowest_price"));
                        config.setText("商品/服务");
                        config.setTextColor(mContext.getResources().getColor(R.color.sp_tag_text_color));
                        config.setBackgroundColor(mContext.getResources().getColor(R.color.sp__tag_bkg_color));
                        holder.tv_oppo_name.addTag(config);
                        break;
                    case "2"://企业宣传
                        holder.tv_oppo_name.setMaxLines(1);
                        holder.tv_describe.setVisibility(View.VISIBLE);
                        holder.tv_describe.setText(""+hashmap.get("remark"));
                        config.setText("企业宣传");
                        config.setTextColor(mContext.getResources().getColor(R.color.xc_tag_text_color));
                        config.setBackgroundColor(mContext.getResources().getColor(R.color.xc__tag_bkg_color));
                        holder.tv_oppo_name.addTag(config);
                        break;
                    case "1"://供需
                        holder.ll_tag.setVisibility(View.VISIBLE);
                        // The city and trade name sit inside ll_tag, which this case makes visible
                        // above.
                        holder.tv_city.setText(""+hashmap.get("project_city"));
                        holder.tv_oppo_type.setText(""+hashmap.get("trade_name"));
                        holder.tv_oppo_name.setMaxLines(1);
                        holder.tv_describe.setVisibility(View.VISIBLE);
                        holder.tv_describe.setText(""+hashmap.get("remark"));
                        config.setText("供需合作");
                        config.setTextColor(mContext.getResources().getColor(R.color.gx_tag_text_color));
                        config.setBackgroundColor(mContext.getResources().getColor(R.color.gx__tag_bkg_color));
                        holder.tv_oppo_name.addTag(config);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnStateChangeListener(OnCollectStateChangeListener stateChangeListener) {
        stateChange = stateChangeListener;
    }

    public void setSquare(boolean square) {
        isSquare = square;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.riv_image)
        com.itheima.roundedimageview.RoundedImageView riv_image;
        @BindView(R.id.tv_oppo_name)
        com.view.text.view.TagTextView tv_oppo_name;
        @BindView(R.id.tv_describe)
        TextView tv_describe;
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;
        @BindView(R.id.tv_create_people)
        TextView tv_create_people;
        @BindView(R.id.tv_oppo_price)
        TextView tv_oppo_price;
        @BindView(R.id.ll_tag)
        LinearLayout ll_tag;
        @BindView(R.id.tv_oppo_type)
        TextView tv_oppo_type;
        @BindView(R.id.tv_city)
        TextView tv_city;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // mListener is assigned only in the adapter constructor, so checking it once here
            // decides for the holder's whole life.
            if (mListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // itemView is the view the listener is set on, so it is the same as the
                        // clicked view v.
                        mListener.onListener(getAdapterPosition(), itemView);

                    }
                });
            }
        }

        @OnClick({R.id.cb_state})
        public void onClick(View v) {
            if (v.getId() == R.id.cb_state) {
                if (stateChange != null) {//点击收藏或取消
                    // CheckBox toggles its own checked state before the click listener runs, so
                    // isChecked() here is already the new state. Example: tapping an unchecked row
                    // stores "1", reports true, and switches the label to the checked text.
                    mData.get(getAdapterPosition()).put("collect", cb_state.isChecked() ? "1" : "0");
                    stateChange.onStateChange(getAdapterPosition(), cb_state.isChecked());
                    cb_state.setText(cb_state.isChecked() ? "取消" : "收藏");
                }
            }
        }
    }

    /**
     * Receives the adapter position and the box's new checked state after the map has been
     * updated.
     */
    public interface OnCollectStateChangeListener {
        void onStateChange(int position, boolean isChecked);
    }
}
