/*
 * Lists trade names from a list of maps as check boxes, one per row, and reports each check box
 * tap to an OnRecyclerListener with the row position and the check box view.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

public class ChamberIndutryAdapter extends RecyclerView.Adapter<ChamberIndutryAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;

    public ChamberIndutryAdapter(Context context, List<Map<String, Object>> data, OnRecyclerListener listener) {
        mData = data;
        mContext = context;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_industry_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the label is set, so the checked state stays as the check box widget holds it, and
        // a map without trade_name shows the text null.
        holder.cb_state.setText("" + mData.get(position).get("trade_name"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_state)
        CheckBox cb_state;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder and reads the position at click time, so it
            // matches the row the holder currently shows; mListener is checked on each click, so a
            // null listener simply ignores taps.
            cb_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ( mListener != null){
                        mListener.onListener(getAdapterPosition(), view);
                    }
                }
            });

        }
    }
}
