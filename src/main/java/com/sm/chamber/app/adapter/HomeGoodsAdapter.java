/*
 * Binds goods maps into cells with a cover image loaded through ImageLoad, the name, and the
 * lowest price after a yuan sign. The cb_state view is hidden when isSquare is true, but that
 * choice is made in the ViewHolder constructor, so setSquare must be called before the list
 * creates holders. Row clicks report the position and the whole item view to the
 * OnRecyclerListener.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

/**
 * （Adapter）商品/服务瀑布流：封面、名称、最低价；广场模式不显示收藏
 */
public class HomeGoodsAdapter extends RecyclerView.Adapter<HomeGoodsAdapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mData;
    private OnRecyclerListener mListener;
    /**
     * Defaults to false, which leaves the cb_state checkbox visible.
     */
    private boolean isSquare = false;

    public HomeGoodsAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamber_home_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        // Any exception is printed and swallowed, so one malformed row does not stop the list.
        // Setters after the failing one are skipped for that row.
        try {
            ImageLoad.onImage(mContext, holder.riv_image, "" + map.get("thumb_icon"));
            holder.tv_oppo_name.setText("" + map.get("oppo_name"));
            holder.tv_oppo_price.setText("￥" + map.get("lowest_price"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setSquare(boolean square) {
        // Only read when holders are built. Holders that already exist keep their checkbox
        // visibility.
        isSquare = square;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView riv_image;
        TextView tv_oppo_name;
        TextView tv_oppo_price;

        public ViewHolder(final View itemView) {
            super(itemView);
            riv_image = itemView.findViewById(R.id.riv_image);
            tv_oppo_name = itemView.findViewById(R.id.tv_oppo_name);
            tv_oppo_price = itemView.findViewById(R.id.tv_oppo_price);
            itemView.findViewById(R.id.cb_state).setVisibility(isSquare ? View.GONE : View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onListener(getAdapterPosition(), itemView);
                    }
                }
            });
        }
    }
}
