/*
 * Shows recommendation records, each a map with string keys, in a RecyclerView. The constructor
 * works out one shared button width from the screen width. onBindViewHolder uses the map's extra
 * and state values to pick the image height, time label, status text and colour, type badge and
 * visible buttons. The ViewHolder's click handler turns the tapped button into one of four
 * listener callbacks and passes the row position and its map. The list passed in is kept as the
 * same reference, so changes made by the caller show up here.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.utils.DateUtil;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ScreenUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

/**
 * 推介记录
 */
public class RecommendRecordsAdapter extends RecyclerView.Adapter<RecommendRecordsAdapter.ViewHolder>{
    private Context mContext;
    private List<Map<String,Object>> mData;
    /**
     * Width applied to each visible action button. It is fixed once in the constructor, so all
     * rows share it.
     */
    private int mItemBtnWidth = 0;  //控制按钮宽
    private int width = 0; //屏宽
    private OnItemMenuClickListener mListener;

    public interface OnItemMenuClickListener {
        void onLookDetails(int pos, Map<String,Object> map); //查看详情
        void onReCall(int pos, Map<String,Object> map); //撤回
        void onSoldOut(int pos, Map<String,Object> map);  //下架
        void onGoPay(int pos, Map<String,Object> map); //去支付

    }

    public RecommendRecordsAdapter(Context context, List<Map<String,Object>> data, OnItemMenuClickListener listener) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
        this.width = ScreenUtils.getScreenWidth(mContext);
        int offset40 = DensityUtil.dp2px(mContext,40);
        // Four buttons share the screen minus 40dp, less a quarter of 40dp each. For example, a
        // 1080px screen with 40dp = 120px gives (1080-120)/4 - 120/4 = 240 - 30 = 210px, using
        // integer division.
        mItemBtnWidth = (width-offset40)/4-offset40/4;   //按钮宽
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_records_recommend,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String,Object> currentMap = mData.get(position);

        //设置图片高
        LinearLayout.LayoutParams cardViewParams = (LinearLayout.LayoutParams) holder.iv_image.getLayoutParams();
        // The image height is the screen width divided by 2.5 and truncated. For example, 1080 /
        // 2.5 gives 432px.
        cardViewParams.height = (int)(width / 2.5);
        holder.iv_image.setLayoutParams(cardViewParams);
        ImageLoad.onImage(mContext,holder.iv_image, ""+currentMap.get("image_url"));

        // The (int) casts unbox the map values, so state and extra must be present as Integer. A
        // missing value throws a NullPointerException, and any other type throws a
        // ClassCastException.
        int state = (int) currentMap.get("state");  //0-待审核 1-待支付 2-排队中/显示中 3-不通过 4-下架
        int extra = (int) currentMap.get("extra");
        // Every button is hidden first because a recycled holder keeps the visibility from its
        // previous row. onSetBtnWidth then shows only the buttons this row needs.
        holder.tv_detail.setVisibility(View.GONE);
        holder.tv_recall.setVisibility(View.GONE);
        holder.tv_sold_out.setVisibility(View.GONE);
        holder.tv_go_pay.setVisibility(View.GONE);

        // The detail button is shown for every record, whatever its state.
        onSetBtnWidth(holder.tv_detail);
        // Badge colour for any type other than "1". It is never reassigned below.
        int typeColor = R.color.color_left_3;
        // When extra is 0, the row shows the application time and labels states 0 to 3. Otherwise
        // it shows the expiry time and labels only states 2 and 4.
        if(extra == 0) {
            holder.tv_time.setText("申请时间: "+DateUtil.onSecondForData(""+currentMap.get("create_time"),"yyyy-MM-dd HH:mm"));
            if(state == 0){        //0-待审核
                holder.tv_state.setText("待审核");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.color_left_1));
            }else if(state == 1){  //1-待支付
                holder.tv_state.setText("待支付");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.color_red));
                // Of these states, only pending payment (1) also shows the pay button.
                onSetBtnWidth(holder.tv_go_pay);
            }else if(state == 2){  //2-排队中
                holder.tv_state.setText("排队中");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.color_left_2));
            }else if(state == 3){  //3-不通过
                holder.tv_state.setText("不通过");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.color_left_3));
            }
        }else {
            holder.tv_time.setText("到期时间: "+DateUtil.onSecondForData(""+currentMap.get("end_time"),"yyyy-MM-dd HH:mm"));
            if(state == 2){  //2-显示中
                holder.tv_state.setText("显示中");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.color_theme));
            }else if(state == 4){  //4-下架
                holder.tv_state.setText("下架");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.color_left_4));
            }
        }
        // The type is compared as text, so an Integer 1 and a String "1" both match. Type 1 shows
        // 商 on the theme colour, and anything else shows 链 on typeColor.
        holder.tv_issue_type.setText("1".equals(""+currentMap.get("type")) ? "商":"链");
        int typeColor1 = "1".equals(""+currentMap.get("type")) ? R.color.color_theme : typeColor;
        holder.tv_issue_type.setBackgroundResource(typeColor1);
        holder.tv_sence_chamber.setText("所属商会:  "+currentMap.get("name"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * This is an inner, non-static class, so onClick can read the adapter's mData and mListener
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_issue_type)
        TextView tv_issue_type;
        @BindView(R.id.tv_sence_chamber)
        TextView tv_sence_chamber;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.tv_recall)
        TextView tv_recall;
        @BindView(R.id.tv_sold_out)
        TextView tv_sold_out;
        @BindView(R.id.tv_go_pay)
        TextView tv_go_pay;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_detail, R.id.tv_recall, R.id.tv_sold_out, R.id.tv_go_pay})
        public void onClick(View view){
            try {
                // The position is read at click time rather than bind time, so it follows later
                // insertions and removals. While a row is being removed it can be NO_POSITION
                // (-1), and then mData.get throws. The catch below absorbs that, and it also
                // absorbs a null listener.
                int pos = getAdapterPosition();
                Map<String,Object> map = mData.get(pos);
                switch (view.getId()) {
                    case R.id.tv_detail:   mListener.onLookDetails(pos,map); break;
                    case R.id.tv_recall:   mListener.onReCall(pos,map); break;
                    case R.id.tv_sold_out: mListener.onSoldOut(pos,map); break;
                    case R.id.tv_go_pay:   mListener.onGoPay(pos,map); break;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void onSetBtnWidth(TextView textView){
        // This cast requires the button's parent to be a LinearLayout. Width and visibility are
        // set together, so a button shown through this method always has the shared width.
        LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        btnParams.width = mItemBtnWidth;
        textView.setLayoutParams(btnParams);
        textView.setVisibility(View.VISIBLE);
    }
}
