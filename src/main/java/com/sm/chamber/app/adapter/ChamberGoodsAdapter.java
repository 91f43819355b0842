/*
 * Lays out goods rows from a list of maps, showing an image, title, price and a collect check box
 * whose state comes from each map's collect value. The OnRecyclerListener given to the constructor
 * handles taps on the whole row. The OnCollectStateChangeListener, set later, handles check box
 * toggles after the holder has written the new state back into the row's map. Holders are created
 * unrecyclable, so RecyclerView does not put them in its pool for reuse.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.itheima.roundedimageview.RoundedImageView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

public class ChamberGoodsAdapter extends RecyclerView.Adapter<ChamberGoodsAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private boolean isSquare = false;

    public ChamberGoodsAdapter(Context context, List<Map<String, Object>> data, OnRecyclerListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }
    /**
     * May be set at any time, because it is read on each check box click and need not exist when
     * holders are built.
     */
    private OnCollectStateChangeListener stateChange;
    public void setOnStateChangeListener(OnCollectStateChangeListener listener) {
        stateChange = listener;
    }

    /**
     * Read once in each ViewHolder constructor, so holders built while it is null get no row click
     * handler.
     */
    private OnRecyclerListener mListener ;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_home_goods, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Keeps this holder out of RecyclerView's recycle pool, so a change such as the image
        // height at position 1 stays with the holder it was made on.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, Object> item = mData.get(position);
        try {
            // Only the second row gets a fixed image height of 460 pixels; other rows keep the
            // height from the layout.
            if (position == 1) {
                ViewGroup.LayoutParams layoutParams = holder.riv_image.getLayoutParams();
                layoutParams.height = 460;
                holder.riv_image.setLayoutParams(layoutParams);
            }
            ImageLoad.onImage(mContext, holder.riv_image, "" + item.get("thumb"));
            holder.tv_oppo_name.setText("" + item.get("title"));
            // The collect value is compared as text, so both the string "1" and the integer 1
            // count as collected, while 1.0 becomes "1.0" and does not.
            holder.cb_state.setChecked("1".equals("" + item.get("collect")));
            holder.cb_state.setText(holder.cb_state.isChecked() ? "取消" : "收藏");
            holder.tv_oppo_price.setText("￥" + item.get("lowest_price"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setSquare(boolean square) {
        isSquare = square;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_image)
        RoundedImageView riv_image;
        @BindView(R.id.tv_oppo_name)
        TextView tv_oppo_name;
        @BindView(R.id.cb_state)
        CheckBox cb_state;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;
        @BindView(R.id.tv_oppo_price)
        TextView tv_oppo_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The constructor assigns mListener before any holder exists, so this check sees the
            // value passed in.
            if (mListener!= null){
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onListener(getAdapterPosition(), itemView);
                    }
                });
            }
        }

        @OnClick(R.id.cb_state)
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.cb_state:
                    // Without a state listener the box still toggles on screen, but neither the
                    // map nor the label changes.
                    if (stateChange!= null){
                        // The map is updated before the callback, so the listener already sees
                        // collect as "1" or "0" to match the box.
                        mData.get(getAdapterPosition()).put("collect", cb_state.isChecked() ? "1" : "0");
                        stateChange.onStateChange(getAdapterPosition(), cb_state.isChecked());
                        cb_state.setText(cb_state.isChecked() ? "取消" : "收藏");
                    }
                    break;
            }
        }
    }

    public interface OnCollectStateChangeListener {
        void onStateChange(int position, boolean isChecked);
    }
}
