/*
 * Shows a RecyclerView list of picture groups, each row with a name, a formatted time, and up to
 * four thumbnails from its "picture" list. The constructor works out one thumbnail row height from
 * the screen width, and every bind applies that height and a fixed margin to the image row. Rows
 * alternate background colours by position, and each holder's click listener reports the current
 * adapter position to OnRecyclerListener.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DateUtil;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ScreenUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.List;
import java.util.Map;

public class PersonalImagesAdapter extends RecyclerView.Adapter<PersonalImagesAdapter.ViewHolder> {
    private List<Map<String, Object>> mData;
    private Context mContext;
    private OnRecyclerListener mListener;

    /**
     * Computed once, so it does not follow later changes in screen width.
     */
    private int imageHeight;
    private int marginWidth;

    public PersonalImagesAdapter(Context mContext, List<Map<String, Object>> mData, OnRecyclerListener onRecyclerListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = onRecyclerListener;
        // Screen width minus dp2px(50), split four ways with integer division; with a 1080 px
        // screen and dp2px returning 150, this is (1080 - 150) / 4 = 232.
        imageHeight = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 50)) / 4;
        marginWidth = DensityUtil.dp2px(mContext, 10);
    }

    @Override
    public PersonalImagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_personal_images, parent, false);
        return new PersonalImagesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonalImagesAdapter.ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        holder.tv_name.setText("" + map.get("group_name"));
        // "time" is passed as a string to DateUtil.onSecondForData with the pattern yyyy-MM-dd
        // HH:mm.
        holder.tv_time.setText(DateUtil.onSecondForData("" + map.get("time"), "yyyy-MM-dd HH:mm"));

        // New layout params are built on every bind, giving the image row full width, the
        // precomputed height and an equal margin on all four sides.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
        lp.setMargins(marginWidth, marginWidth, marginWidth, marginWidth);
        holder.ll_image_layout.setLayoutParams(lp);

        // Even positions get the white colour resource and odd positions #EEEEEE; the divider
        // takes default_backgroud_color on even rows and white on odd rows.
        holder.ll_item_layout.setBackgroundColor(position % 2 == 0 ? mContext.getResources().getColor(R.color.color_white) : Color.parseColor("#EEEEEE"));
        holder.v_line.setBackgroundColor(mContext.getResources().getColor(position % 2 == 0 ? R.color.default_backgroud_color : R.color.color_white));

        // "picture" must be a List of strings; only its first four entries are shown.
        List<String> mChild = (List<String>) map.get("picture");
        for (int k = 0; k < 4; k++) {
            // The test is true exactly when k is below the list size. With two pictures, slots 0
            // and 1 load images and slots 2 and 3 become INVISIBLE, which unlike GONE keeps their
            // space so the shown thumbnails keep their width.
            if (mChild.size() - 1 >= k) {
                // a recycled holder may have hidden this slot before
                holder.iv_image[k].setVisibility(View.VISIBLE);
                ImageLoad.onImage(mContext, holder.iv_image[k], mChild.get(k));
            } else
                holder.iv_image[k].setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_layout)
        LinearLayout ll_item_layout;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.v_line)
        View v_line;
        @BindViews({R.id.iv_image_1, R.id.iv_image_2, R.id.iv_image_3, R.id.iv_image_4})
        ImageView[] iv_image;
        @BindView(R.id.ll_image_layout)
        LinearLayout ll_image_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Added once per holder; the position is read when clicked, so rebinding needs no new
            // listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onListener(getAdapterPosition(), v);
                    }
                }
            });
        }
    }
}
