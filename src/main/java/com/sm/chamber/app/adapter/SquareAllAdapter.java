/*
 * Shows a list of rows, each a string-keyed map, and picks one of two row layouts by the row's
 * promotion_type: value 4 gets the route layout with generated tag chips, and any other value gets
 * the general card with image, collect checkbox and type icon. getItemViewType parses the type,
 * onCreateViewHolder picks the holder, and onBindViewHolder branches on the holder class to fill
 * it. Row clicks go to the OnRecyclerListener given at construction. Checkbox clicks write the new
 * collect flag back into the row map and then notify the listener set by setOnStateChangeListener.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 对接广场(广场)
 */
public class SquareAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The constructor stores the caller's list itself, and the checkbox handler writes "collect"
     * into these maps, so the caller sees the change.
     */
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    /**
     * Null until setOnStateChangeListener is called; while it is null, a checkbox tap toggles the
     * box but leaves the map and the label untouched.
     */
    private OnCollectStateChangeListener stateChange;
    private boolean isSquare = false;

    public SquareAllAdapter(Context context, List<Map<String, Object>> data, OnRecyclerListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Concatenating with "" turns any stored type into text, but a missing key becomes "null"
        // and Integer.parseInt then throws NumberFormatException.
        return Integer.parseInt(mData.get(position).get("promotion_type") + "");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 拓展枚举值，若需添加类型在此添加
        if (viewType == 4) { // 4为航线
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_square_line, parent, false);
            return new LineHolder(view);
        }
        // 其他
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_square_all, parent, false);
        // Every other type, including 1, 2 and 3 handled in the bind switch, shares this card
        // layout.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Map<String, Object> data = mData.get(position);

        // 拓展枚举值，若需添加类型在此添加
        if (holder instanceof LineHolder) {
            labels = new ArrayList<>();
            labels.clear();

            LineHolder lineHolder = (LineHolder) holder;
            // A recycled holder still has the previous row's chips, so the container is emptied
            // before this row's chips are added.
            lineHolder.container.removeAllViews();


            // The label value is split on commas, one chip per piece; for example "A,B" gives two
            // chips. An empty value still gives one empty chip, and a missing one gives a chip
            // reading "null".
            labels = Arrays.stream((data.get("label") + "").split(",")).collect(Collectors.toList());

            // 标签布局
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // One params object is shared by all chips in the row; margins and padding here are in
            // raw pixels.
            params.setMargins(20, 0, 0, 0);
            for (String label : labels) {
                TextView textView = new TextView(mContext);
                textView.setText(label);
                textView.setTextSize(11);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_theme));
                textView.setPadding(10, 4, 10, 4);
                textView.setBackgroundResource(R.drawable.shape2_line_bkg);
                textView.setLayoutParams(params);
                lineHolder.container.addView(textView);
            }

            lineHolder.tv_line_name.setText(data.get("oppo_name") + "");

            // Only a value whose text is exactly "1" counts as a fixed schedule; anything else,
            // including a missing key, shows the non-fixed text.
            String scheduleTypeText = (data.get("schedule_type") + "").equals("1") ? "固定班期" : "非固定班期";
            // A missing port counts as empty, so this branch runs when both ports are missing or
            // empty strings.
            if ((data.get("start_port_name") == null || TextUtils.isEmpty(data.get("start_port_name") + "")) && (data.get("end_port_name") == null || TextUtils.isEmpty(data.get("end_port_name") + ""))) {
                lineHolder.tv_content.setText(scheduleTypeText);
            } else {
                // Shown when at least one port is present; a missing one prints as "null", so
                // start "A" with no end gives "A→null|" followed by the schedule text.
                lineHolder.tv_content.setText(data.get("start_port_name") + "→" + data.get("end_port_name") + "|" + scheduleTypeText);
            }
            lineHolder.tv_line_time.setText("运输时长：" + data.get("transit_time"));

            // Starts empty, so an unknown or missing service_type shows only the prefix.
            String serviceTypeText = "";
            switch (data.get("service_type") + "") {
                case "1":
                    serviceTypeText = "拼箱";
                    break;
                case "2":
                    serviceTypeText = "整柜";
                    break;
                case "3":
                    serviceTypeText = "综合订舱";
                    break;
            }
            lineHolder.tv_line_service.setText("服务类型：" + serviceTypeText);

            // 空运海运圈
            switch (data.get("transportation_mode") + "") {
                // Any other mode clears the background left by the row this view last showed.
                case "1":
                    lineHolder.tv_line_type.setBackgroundResource(R.mipmap.img_line_1);
                    break;
                case "2":
                    lineHolder.tv_line_type.setBackgroundResource(R.mipmap.img_line_3);
                    break;
                case "3":
                    lineHolder.tv_line_type.setBackgroundResource(R.mipmap.img_line_2);
                    break;
                default:
                    lineHolder.tv_line_type.setBackgroundResource(0);
                    break;
            }

        } else {
            // Any exception in this branch is printed and swallowed, so a row can stay partly
            // bound and still show values from the holder's previous row.
            try {
                ImageLoad.onImage(mContext, ((ViewHolder) holder).riv_image, data.get("thumb_icon") + "");
                ((ViewHolder) holder).tv_oppo_name.setText(data.get("oppo_name") + "");
                ((ViewHolder) holder).tv_oppo_describe.setText(data.get("oppo_describe") + "");
                ((ViewHolder) holder).tv_city.setText(data.get("project_city") + "");
                ((ViewHolder) holder).tv_oppo_type.setText(data.get("trade_name") + "");
                ((ViewHolder) holder).cb_state.setChecked("1".equals(data.get("collect") + ""));
                ((ViewHolder) holder).cb_state.setText(((ViewHolder) holder).cb_state.isChecked() ? "取消" : "收藏");

                // The type is read again as text: ll_type is visible only for type 1 and the price
                // tag only for type 3.
                String promotionType = data.get("promotion_type") + "";
                ((ViewHolder) holder).ll_type.setVisibility(promotionType.equals("1") ? View.VISIBLE : View.GONE);
                // 机会类型icon
                switch (promotionType) {
                    // Other types clear the left icon left from an earlier bind.
                    case "1":
                        ((ViewHolder) holder).tv_oppo_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.img_left_service), null, null, null);
                        ((ViewHolder) holder).tv_oppo_name.setCompoundDrawablePadding(10);
                        break;
                    case "2":
                        ((ViewHolder) holder).tv_oppo_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.img_left_company), null, null, null);
                        ((ViewHolder) holder).tv_oppo_name.setCompoundDrawablePadding(10);
                        break;
                    case "3":
                        ((ViewHolder) holder).tv_oppo_name.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.img_left_goods), null, null, null);
                        ((ViewHolder) holder).tv_oppo_name.setCompoundDrawablePadding(10);
                        break;
                    default:
                        ((ViewHolder) holder).tv_oppo_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        break;
                }
                // 价格标签
                ((ViewHolder) holder).tv_oppo_price.setVisibility("3".equals(promotionType) ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).tv_oppo_price.setText("￥" + data.get("lowest_price"));


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so any change to it must be followed by the matching
        // notify call before the next layout.
        return mData.size();
    }


    /**
     * Holder for the card layout of every type except 4; as an inner class its handlers can reach
     * mData, mListener and stateChange.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.riv_image)
        RoundedImageView riv_image;
        @BindView(R.id.tv_oppo_name)
        TextView tv_oppo_name;
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;
        @BindView(R.id.tv_oppo_describe)
        TextView tv_oppo_describe;
        @BindView(R.id.tv_city)
        TextView tv_city;
        @BindView(R.id.tv_oppo_type)
        TextView tv_oppo_type;
        @BindView(R.id.ll_type)
        LinearLayout ll_type;
        @BindView(R.id.tv_oppo_price)
        TextView tv_oppo_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields and attaches the cb_state click listener
            // that calls onClick.
            ButterKnife.bind(this, itemView);
            // The row click listener is attached only if a listener was given at construction, so
            // with none, taps on the card do nothing.
            if (mListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition can return NO_POSITION (-1) while the list is being
                        // updated, and the value is passed on unchecked.
                        mListener.onListener(getAdapterPosition(), itemView);
                    }
                });
            }
        }

        @OnClick({R.id.cb_state})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cb_state:
                    if (stateChange != null) {
                        // This runs after the CheckBox has toggled itself, so isChecked is the new
                        // state. It is written into the row map before the listener is notified,
                        // so a later rebind of this position shows the same state.
                        mData.get(getAdapterPosition()).put("collect", cb_state.isChecked() ? "1" : "0");
                        stateChange.onStateChange(getAdapterPosition(), cb_state.isChecked());
                        // The label follows the same rule as onBindViewHolder: checked shows the
                        // cancel text, unchecked shows the collect text.
                        cb_state.setText(cb_state.isChecked() ? "取消" : "收藏");
                    }
                    break;
            }
        }

    }

    /**
     * Holder for type 4 route rows; unlike ViewHolder it always attaches the row click listener
     * and checks mListener only when tapped.
     */
    class LineHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_line_type)
        TextView tv_line_type;
        @BindView(R.id.tv_line_name)
        TextView tv_line_name;
        @BindView(R.id.tv_line_time)
        TextView tv_line_time;
        @BindView(R.id.tv_line_service)
        TextView tv_line_service;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.container)
        LinearLayout container;

        public LineHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onListener(getAdapterPosition(), itemView);
                    }
                }
            });
        }
    }

    /**
     * Reassigned on every route-row bind; only the chip loop reads it.
     */
    List<String> labels;

    /**
     * Called after a checkbox tap with the row's position and its new checked state.
     */
    public interface OnCollectStateChangeListener {
        void onStateChange(int position, boolean state);
    }

    public void setOnStateChangeListener(OnCollectStateChangeListener stateChange){
        this.stateChange = stateChange;
    }

    public void setSquare(boolean square) {
        isSquare = square;
    }
}
