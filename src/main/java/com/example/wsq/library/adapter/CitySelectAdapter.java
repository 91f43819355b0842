/*
 * Lists CityInfoBean entries by name and shows a selection marker on entries flagged as selected.
 * Taps on a name go to an OnRecyclerListener with the current adapter position.
 * getPositionForSection lets an alphabet index jump to the first entry whose letter matches.
 */
package com.example.wsq.library.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.R;
import com.example.wsq.library.bean.CityInfoBean;
import com.example.wsq.library.listener.OnRecyclerListener;

import java.util.List;

public class CitySelectAdapter extends RecyclerView.Adapter<CitySelectAdapter.ViewHolder> {
    private Context mContext;
    private List<CityInfoBean> mData;
    private OnRecyclerListener mListener;

    public CitySelectAdapter(Context mContext, List<CityInfoBean> mData, OnRecyclerListener listener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_city, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CityInfoBean bean = mData.get(position);
        holder.tv_city_name.setText(bean.getName());
        holder.tv_address_select.setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);

        if (bean.isSelect()) {

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Scans from the top and compares the upper-cased first character of each entry's letter with
     * sectionIndex as a char code. Passing 'B' (66) returns the first entry whose letter starts
     * with b or B, and -1 means no entry matched. An entry with a null or empty letter ends the
     * scan at its own index, even before a later match.
     */
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetter();

            if (TextUtils.isEmpty(sortStr)) {
                return i;
            }

            char firstChar = sortStr.toUpperCase().charAt(0);

            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_city_name;
        private TextView tv_address_select;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_city_name = itemView.findViewById(R.id.tv_city_name);
            tv_address_select = itemView.findViewById(R.id.tv_address_select);

            tv_city_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects the current list rather
                    // than the position when the holder was bound.
                    mListener.onListener(getAdapterPosition(), itemView);
                }
            });
        }
    }
}
