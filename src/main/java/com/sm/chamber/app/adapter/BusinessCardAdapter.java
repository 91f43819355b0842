/*
 * Shows business cards in a RecyclerView, each card a Map of string keys to values, and reports
 * row actions to an OnBusinessListener. onCreateViewHolder inflates the row layout, and the
 * ViewHolder binds its views through ButterKnife and installs its listeners. onBindViewHolder then
 * copies map values into the text views and the default checkbox. Edit, delete and default-toggle
 * events carry the row's current adapter position and the matching Map from mData. The list is
 * held by reference, so whoever changes it must notify the adapter.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

public class BusinessCardAdapter extends RecyclerView.Adapter<BusinessCardAdapter.ViewHolder>{

    private Context mContext;
    private List<Map<String,Object>> mData;
    private OnBusinessListener mListener;

    public BusinessCardAdapter(Context mContext, List<Map<String, Object>> mData, OnBusinessListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_business_card, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Map<String,Object> map = mData.get(i);
        // Appending an empty string turns any value into text, so a missing key, whose value is
        // null, shows the word "null".
        viewHolder.tv_nick_name.setText(map.get("nick_name")+"");
        viewHolder.tv_name.setText(map.get("name")+"");
        viewHolder.tv_chamber_commerce.setText(map.get("chamber_commerce")+"");
        viewHolder.tv_area.setText(map.get("area")+"");
        viewHolder.tv_company_name.setText(map.get("company_name")+"");
        viewHolder.tv_position.setText(map.get("position")+"");

        viewHolder.tv_introduce.setText(map.get("introduce")+"");

        // binding is raised around setChecked so the checkbox listener ignores this change made in
        // code. Without it, binding a recycled row whose box state differs would send
        // onCheckDefault for a card the user never touched.
        viewHolder.binding = true;
        // The cast unboxes, so is_default must hold a Boolean; null or another type throws.
        viewHolder.cb_default.setChecked((boolean) map.get("is_default"));
        viewHolder.binding = false;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cb_default)
        CheckBox cb_default;

        @BindView(R.id.tv_nick_name)
        TextView tv_nick_name;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_chamber_commerce)
        TextView tv_chamber_commerce;

        @BindView(R.id.tv_area)
        TextView tv_area;

        @BindView(R.id.tv_company_name)
        TextView tv_company_name;

        @BindView(R.id.tv_position)
        TextView tv_position;

        @BindView(R.id.tv_introduce)
        TextView tv_introduce;

        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;

        @BindView(R.id.ll_edit)
        LinearLayout ll_edit;

        /**
         * True only while onBindViewHolder is setting cb_default.
         */
        boolean binding;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Installed after ButterKnife.bind, because that call is what assigns cb_default.
            cb_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    int pos = getAdapterPosition();
                    // NO_POSITION means the row is no longer tied to an item, for example during
                    // removal, so there is no mData entry to report.
                    if (binding || pos == RecyclerView.NO_POSITION) return;
                    mListener.onCheckDefault(b,pos,mData.get(pos));
                }
            });
        }

        @OnClick({R.id.ll_delete,R.id.ll_edit})
        public void onClick(View view){
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // Both layouts reach this one handler through the binding class; the clicked view's id
            // picks the callback.
            switch (view.getId()){
                case R.id.ll_delete:
                    mListener.onDeleteCard(pos,mData.get(pos));
                    break;
                case R.id.ll_edit:
                    mListener.onEditCard(pos,mData.get(pos));
                    break;
            }
        }

    }

    public interface OnBusinessListener {

        //编辑名片
        void onEditCard(int position,Map<String,Object> item);

        //删除名片
        void onDeleteCard(int position,Map<String,Object> item);

        //默认
        void onCheckDefault(boolean isChecked,int position,Map<String,Object> item);

        //名片详情
        void onItemClickListener(int position, Map<String, Object> item);

    }

}
