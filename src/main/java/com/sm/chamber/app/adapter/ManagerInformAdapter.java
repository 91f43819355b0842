/*
 * Shows notices as RecyclerView rows. Each notice is a map of server values, and a row shows its
 * publish date, publisher, title, chamber, image, a type label, a feedback status badge for one
 * notice type, and an unread dot. Every row is inflated from one layout, and onBindViewHolder
 * turns each value into text by string concatenation, so a missing key shows as the text "null". A
 * click on a row passes the holder's adapter position and the row view to the listener given at
 * construction. The adapter keeps the caller's list itself, so the caller must notify the adapter
 * after changing that list.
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

import com.example.wsq.library.listener.OnRecyclerListener;
import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ManagerInformAdapter extends RecyclerView.Adapter<ManagerInformAdapter.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_chamber_name)
        TextView tv_chamber_name;

        @BindView(R.id.tv_people)
        TextView tv_people;

        @BindView(R.id.tv_type)
        TextView tv_type;

        @BindView(R.id.tv_type_red)
        TextView tv_type_red;

        @BindView(R.id.tv_type_text)
        TextView tv_type_text;

        @BindView(R.id.riv_image)
        RoundedImageView riv_image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null, and then clicks do nothing. getAdapterPosition can
                    // be NO_POSITION (-1) while a row is being removed, and that value is passed
                    // on unchanged.
                    if (mListener != null) {
                        mListener.onListener(getAdapterPosition(), itemView);
                    }
                }
            });
        }
    }

    private OnRecyclerListener mListener;
    /**
     * Each map is one notice. The keys read are create_time, publisher, message_title,
     * chamber_name, notice_image, notice_type, status and is_read.
     */
    private List<Map<String, Object>> mData;
    private Context mContext;

    public ManagerInformAdapter(Context context, List<Map<String, Object>> data, OnRecyclerListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_manager_inform, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and must lie inside mData.
        Map<String, Object> item = mData.get(position);
        //格式化时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // create_time must match yyyy-MM-dd HH:mm:ss. A missing value becomes "null", and any
            // mismatch leaves date null, so the time is shown empty.
            date = format.parse(item.get("create_time") + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Only the date part is shown, so the time of day parsed from create_time is dropped.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());


        // When parsing failed, the label is still shown, with an empty value after it.
        holder.tv_time.setText("发布时间：" + (date == null ? "" : format1.format(date)));
        holder.tv_people.setText("发布人：" + item.get("publisher"));
        holder.tv_title.setText(item.get("message_title") + "");
        holder.tv_chamber_name.setText("商会：" + item.get("chamber_name"));

        ImageLoad.onImage(mContext, holder.riv_image, item.get("notice_image") + "");
        // notice_type is compared as text. An Integer 1 and the String "1" both become "1", but a
        // Double 1.0 becomes "1.0", which matches no case and ends in the default branch.
        String noticeType = item.get("notice_type") + "";
        String text = "数据反馈";
        String msg = "";
        // These are defaults. text stays "数据反馈" only for type 3 (notice_type "4"), because that
        // case never replaces it. textIColor is a resolved color value, while textBkgColor is a
        // resource id, since it is later passed to setBackgroundResource.
        int type = -1, textIColor = mContext.getResources().getColor(R.color.color_theme), textBkgColor = R.color.inform_adapter_bkg_color_1;

        // Maps "1" to "4" onto 0 to 3. Any other value leaves type at -1, which the next switch
        // sends to the default branch and shows with an empty label.
        switch (noticeType) {
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
            case "4":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                holder.tv_type_text.setVisibility(View.GONE);
                text = "系统通知";
                break;
            case 1:
                holder.tv_type_text.setVisibility(View.GONE);
                text = "审核通知";
                break;
            case 2:
                holder.tv_type_text.setVisibility(View.GONE);
                text = "商会通知";
                break;
            case 3:
                // Only this type shows the status badge. Every other branch hides it.
                holder.tv_type_text.setVisibility(View.VISIBLE);
                String status = item.get("status") + "";
                int state = -1;
                //信息反馈(0-未反馈，1-已反馈，2-已确认，3-已驳回)
                switch (status) {
                    case "0":
                        state = 0;
                        break;
                    case "1":
                        state = 1;
                        break;
                    case "2":
                        state = 2;
                        break;
                    case "3":
                        state = 3;
                        break;
                }
                switch (state) {
                    case 0:
                        msg = "未反馈";
                        textIColor = mContext.getResources().getColor(R.color.inform_adapter_color);
                        textBkgColor = R.color.inform_adapter_bkg_color_2;
                        break;
                    case 1:
                        msg = "已反馈";
                        textIColor = mContext.getResources().getColor(R.color.inform_adapter_color_chamber);
                        textBkgColor = R.color.inform_adapter_bkg_color_3;
                        break;
                    case 2:
                        msg = "已确认";
                        textIColor = mContext.getResources().getColor(R.color.color_theme);
                        break;
                    case 3:
                        msg = "已驳回";
                        textIColor = mContext.getResources().getColor(R.color.inform_adapter_color_num);
                        textBkgColor = R.color.inform_adapter_bkg_color_4;
                        break;
                }
                break;
            default:
                holder.tv_type_text.setVisibility(View.GONE);
                text = "";
                break;
        }
        holder.tv_type.setText(text);
        // The badge's color, background and text are set in every case, even when it is hidden, so
        // a recycled holder never shows an older row's badge.
        holder.tv_type_text.setTextColor(textIColor);
        holder.tv_type_text.setBackgroundResource(textBkgColor);
        holder.tv_type_text.setText(msg);

        // The red dot shows only when is_read turns into exactly "0". A missing key gives "null",
        // and the dot is hidden.
        holder.tv_type_red.setVisibility((item.get("is_read") + "").equals("0") ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


}
