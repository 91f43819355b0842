/*
 * Lists chat records as rows with a title and a check box, for choosing which records to forward.
 * The check box writes straight back into the shared ChatRecordBean list. The caller therefore
 * reads the chosen records from the same list it passed in, with no callback involved.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sm.chamber.app.R;
import com.sm.chamber.app.bean.ChatRecordBean;

import java.util.List;

public class ForwordConversationAdapter extends RecyclerView.Adapter<ForwordConversationAdapter.ViewHolder> {

    private List<ChatRecordBean> mData;
    private Context mContext;

    public ForwordConversationAdapter(Context mContext, List<ChatRecordBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public ForwordConversationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_forward, parent, false));
    }

    @Override
    public void onBindViewHolder(ForwordConversationAdapter.ViewHolder holder, int position) {
        holder.tv_name.setText(mData.get(position).getTitle());
        // Restores the stored selection so a recycled row does not keep the previous row's tick.
        holder.cb_state.setChecked(mData.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cb_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The bean at the holder's current position records the new checked state;
                    // this is the only place in the adapter where a selection changes.
                    mData.get(getAdapterPosition()).setSelected(b);
                }
            });
        }
    }
}
