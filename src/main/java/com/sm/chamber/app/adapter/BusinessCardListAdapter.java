/*
 * Renders a list of business cards, each a Map, and sends every tap in a row to one
 * OnRecyclerListener with the row position and the tapped view. onBindViewHolder fills text and
 * images from the map. It uses the integer fields type, show_status and status to choose labels
 * and which action views are visible. The ViewHolder wires seven click targets, six buttons and
 * the whole row, to the same listener call, so the receiver tells them apart by the view it is
 * given. mData is read by position on each bind, so it must stay in step with the notifications
 * the adapter receives.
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

import com.example.wsq.library.listener.OnRecyclerListener;
import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

public class BusinessCardListAdapter extends RecyclerView.Adapter<BusinessCardListAdapter.ViewHolder>{

    private Context mContext;

    private List<Map<String,Object>> mData;

    private OnRecyclerListener mListener;

    private String status;

    public BusinessCardListAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener,String status) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
        this.status = status;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_business_card_list,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Map<String,Object> item = mData.get(i);
        // Image addresses reach ImageLoad as strings, so a missing key passes the text "null".
        ImageLoad.onImage(mContext,viewHolder.riv_image,item.get("background_image")+"");
        viewHolder.tv_user_name.setText(item.get("name")+"");
        viewHolder.tv_card_phone.setText(item.get("phone")+"");
        viewHolder.tv_user_job.setText(item.get("job")+"");
        viewHolder.tv_card_address.setText(item.get("address")+"");
        ImageLoad.setHeader(mContext,viewHolder.civ_header,item.get("avatar")+"");

        viewHolder.tv_start_time.setText(item.get("start_time")+"");
        viewHolder.tv_end_time.setText(item.get("end_time")+"");
        String card_type = "";
        // type must hold an Integer. Codes 1, 2 and 3 pick one of three edition labels, and any
        // other code leaves the label empty.
        switch ((int)item.get("type")){
            case 1:
                card_type = "基础版名片";
                break;
            case 2:
                card_type = "高级版名片";
                break;
            case 3:
                card_type = "订制版名片";
                break;
        }
        viewHolder.tv_card_type.setText(card_type);
        // show_status 1 puts 下架 on tv_delete, and any other value puts 上架; show_status must also
        // hold an Integer.
        viewHolder.tv_delete.setText((int) item.get("show_status") == 1 ? "下架" : "上架");

        // The name uses the bind position, counted from 1: the item at index 0 shows 名片1, and
        // index 4 shows 名片5.
        viewHolder.tv_card_name.setText("名片"+(i+1));
        int status = (int) item.get("status");
        int type = (int) item.get("type");
        // status 2 shows the status text and hides tv_delete; any other status does the reverse.
        // For example, status 1 hides the status text and shows tv_delete with its show_status
        // label.
        viewHolder.tv_card_status.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        viewHolder.tv_delete.setVisibility(status == 2 ? View.GONE : View.VISIBLE);

        // Only type 1 hides the renew button; types 2, 3 and any other code show it.
        viewHolder.tv_renew.setVisibility(type != 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_re_edit)
        TextView tv_re_edit; //修改名片

        @BindView(R.id.tv_delete)
        TextView tv_delete; //上架 下架

        @BindView(R.id.tv_renew)
        TextView tv_renew; //续费

        @BindView(R.id.tv_re_look)
        TextView tv_re_look; //预览名片

        @BindView(R.id.tv_card_name)
        TextView tv_card_name;

        @BindView(R.id.riv_image)
        RoundedImageView riv_image;

        @BindView(R.id.tv_card_type)
        TextView tv_card_type;

        @BindView(R.id.tv_start_time)
        TextView tv_start_time;

        @BindView(R.id.tv_end_time)
        TextView tv_end_time;

        @BindView(R.id.tv_user_name)
        TextView tv_user_name;

        @BindView(R.id.tv_user_job)
        TextView tv_user_job;

        @BindView(R.id.civ_header)
        CircleImageView civ_header;

        @BindView(R.id.tv_card_phone)
        TextView tv_card_phone;

        @BindView(R.id.tv_card_address)
        TextView tv_card_address;

        @BindView(R.id.tv_xcard)
        TextView tv_xcard; //到X卡名片

        @BindView(R.id.tv_qrcode)
        TextView tv_qrcode; //到二维码名片

        @BindView(R.id.tv_card_status)
        TextView tv_card_status;

        public ViewHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getAdapterPosition is read at tap time, not captured at bind, so the position stays
            // right after items above this row are inserted or removed.
            tv_re_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), v);
                }
            });
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), v);
                }
            });
            tv_re_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), v);
                }
            });
            tv_renew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), v);
                }
            });
            tv_xcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), v);
                }
            });
            tv_qrcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), v);
                }
            });
            // A row tap reports itemView itself, so the receiver can tell it from a button tap by
            // the view or its id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        mListener.onListener(getAdapterPosition(), itemView);
                    }
                }
            });
        }
    }

}
