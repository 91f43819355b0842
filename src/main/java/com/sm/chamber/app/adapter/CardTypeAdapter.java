/*
 * Lists card options built from maps with "name" and "price" entries, each with a checkbox, and
 * keeps a single selected position. Only a tap on an item's month layout changes the selection.
 * The holder's tap handler stores the new position, tells the OnRecyclerListener, and then redraws
 * every row, so only the row at the stored position shows a check.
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
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ScreenUtils;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

public class CardTypeAdapter extends RecyclerView.Adapter<CardTypeAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    /**
     * Index of the checked row. It starts at 0, so the first item shows as selected before any
     * tap; with an empty list no row matches.
     */
    private int mSelectPosition = 0;
    private int mItemWidth = 0;
    private OnRecyclerListener mListener;

    public CardTypeAdapter(Context c, List<Map<String, Object>> data, OnRecyclerListener listener) {
        mContext = c;
        mData = data;
        mListener = listener;
        // A third of the screen width minus 20dp, using integer division. Example: 1080 px wide at
        // density 3 gives (1080 − 60) / 3 = 340 px.
        mItemWidth = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 20.0F)) / 3;
    }

    @Override
    public CardTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_card_type, parent, false);
        CardTypeAdapter.ViewHolder vh = new CardTypeAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, Object> hashmap = mData.get(position);
        holder.tv_name.setText("" + hashmap.get("name"));
        // The price is shown after a yuan sign. Concatenation accepts numeric and text prices
        // alike.
        holder.tv_price.setText("￥" + hashmap.get("price"));
        // The checkbox is made non-clickable so it cannot toggle on its own; its state comes only
        // from mSelectPosition.
        holder.cb_card.setClickable(false);
        holder.cb_card.setChecked(mSelectPosition == position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.rl_month_layout)
        LinearLayout rl_month_layout;
        @BindView(R.id.cb_card)
        CheckBox cb_card;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick({R.id.rl_month_layout})
        public void onClick(View v) {
            // If the holder is detached this can be NO_POSITION (-1); after the redraw no row is
            // then checked.
            mSelectPosition = getAdapterPosition();
            if (mListener != null) {
                mListener.onListener(mSelectPosition, v);
            }
            // Every row is redrawn because the previous selection's index has just been
            // overwritten; this unchecks the old row and checks the new one.
            notifyDataSetChanged();
        }
    }
}
