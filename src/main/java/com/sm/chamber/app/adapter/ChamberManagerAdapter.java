/*
 * Shows a list of chambers, each row with a name and a checkbox marking the default chamber. Two
 * indexes are shared by binds and clicks. mSelectPosition is the highlighted row, taken from the
 * first default row bound while unset and later from a name tap. mCheckedPosition is the row whose
 * is_default is 1. Tapping the name reports the row through onSetSlect and redraws all rows.
 * Tapping the checkbox rewrites is_default in the maps, reports through onSetDefaultChamber and
 * redraws the previous default row.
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

import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

public class ChamberManagerAdapter extends RecyclerView.Adapter<ChamberManagerAdapter.ViewHolder> {
    private List<Map<String, Object>> mData;
    private Context mContext;
    private OnListClickListener mListener;
    /**
     * -1 means no row is highlighted yet.
     */
    private int mSelectPosition = -1;
    /**
     * -1 means no default row is known. It is set while binding and after checkbox taps.
     */
    private int mCheckedPosition = -1;
    public interface OnListClickListener{
        void onSetDefaultChamber(int position, Map<String, Object> map, boolean isDefault);
        void onSetSlect(Map<String, Object> data);
    }

    public ChamberManagerAdapter(Context mContext, List<Map<String, Object>> mData, OnListClickListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_list,parent,false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(mData.get(position).get("name")+"");

        // Casts straight to int, so is_default must hold an Integer; a missing key throws
        // NullPointerException here.
        int isDefaultPosition =(int)mData.get(position).get("is_default");
        if(isDefaultPosition==1)
        {
            // Only rows that get bound update this, so the default stays unknown until its row has
            // been drawn.
            mCheckedPosition=position;
        }
        holder.cb_state.setText(isDefaultPosition==1?"默认" :"设为默认");
        // 初始状态为 未选择
        if(mSelectPosition ==-1)
        {
            // While nothing is selected, every bind runs this block. A default row becomes the
            // selection; otherwise it stays -1. onSetSlect fires only when a default row is
            // kept as the selection.
            mSelectPosition =isDefaultPosition==1 ?position :-1;
            if(mSelectPosition ==position)
            {
                mListener.onSetSlect(mData.get(position));
            }
        }
        // The check state comes from the map on every bind, overriding whatever the recycled
        // checkbox showed.
        holder.cb_state.setChecked(isDefaultPosition==1? true :false);

        // Background and both text colors switch together for the highlighted row only.
        holder.ll_background.setBackgroundResource(mSelectPosition==position  ? R.drawable.shape_theme_background_max : R.drawable.shape_wite_fr_bkg);
        holder.tv_name.setTextColor(mContext.getResources().getColor(mSelectPosition==position  ? R.color.color_white : R.color.default_color_gray_1));
        holder.cb_state.setTextColor(mContext.getResources().getColor(mSelectPosition==position  ? R.color.color_white : R.color.default_color_gray_1));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        @BindView(R.id.ll_background)
        LinearLayout ll_background;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled when this runs. The stored is_default and
                    // the isDefault passed to the listener both follow its new checked
                    // state.
                    mData.get(getAdapterPosition()).put("is_default",cb_state.isChecked()? 1 : 0);
                    // Example: row 2 is the default and row 5 gets checked. Row 5 gets 1, row 2
                    // gets 0 and is redrawn unchecked, and mCheckedPosition becomes 5. If row 5 is
                    // then unchecked, this line also writes 0 to row 5, and mCheckedPosition
                    // becomes -1.
                    if(mCheckedPosition!=-1)
                    {
                        mData.get(mCheckedPosition).put("is_default",0);
                    }
                    if(mListener!=null)
                    {
                        mListener.onSetDefaultChamber(getAdapterPosition(),mData.get(getAdapterPosition()),cb_state.isChecked());
                    }
                    cb_state.setText(cb_state.isChecked() ? "默认" : "设为默认");

                    // Redraws only the previous default row; the tapped checkbox already shows its
                    // new state and text.
                    notifyItemChanged(mCheckedPosition);

                    mCheckedPosition = cb_state.isChecked()?getAdapterPosition():-1;
                }
            });

            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null)
                    {
                        mListener.onSetSlect(mData.get(getAdapterPosition()));
                    }
                    // Any name tap moves the highlight. notifyDataSetChanged redraws every row, so
                    // the old highlight clears.
                    mSelectPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
