/*
 * Displays one statistics row per map, with a name, a percentage text and a progress bar recolored
 * per row. onBindViewHolder sets the texts, rebuilds the bar's background and progress layers from
 * the row's color through onProgress, and then sets the progress value.
 */
package com.sm.chamber.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wsq.library.utils.DensityUtil;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.ViewHolder> {

    private Context mContext;
    private List<Map<String, Object>> mData;

    public StatisticsAdapter(Context context, List<Map<String, Object>> data) {
        mContext = context;
        mData = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_statistics, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, Object> data = mData.get(position);

        holder.tv_industry_name.setText(data.get("name") + "");
        holder.tv_percentage.setText(data.get("percentage") + "");

        // The color is a hex string without "#". onProgress also prefixes "11" for the background,
        // so only a six-digit value parses in both places; any other value makes Color.parseColor
        // throw IllegalArgumentException.
        onProgress(holder.pb_scale, data.get("color") + "");
        // Setting 0 first makes the next call a real change even when the value equals the old
        // one, so the bar refreshes with the layers just installed.
        holder.pb_scale.setProgress(0);
        // The progress value must be stored as an Integer: the cast throws ClassCastException for
        // a string or another number type, and a missing key gives null, which fails to unbox.
        holder.pb_scale.setProgress((int) data.get("progress"));

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_industry_name)
        TextView tv_industry_name;
        @BindView(R.id.pb_scale)
        ProgressBar pb_scale;
        @BindView(R.id.tv_percentage)
        TextView tv_percentage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void onProgress(ProgressBar progressBar, String color) {
        // The cast requires a LayerDrawable, whose layers are then replaced by their android.R.id
        // ids.
        LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
        GradientDrawable drawable_progress = new GradientDrawable();
        float radius = DensityUtil.dp2px(mContext, 15f);
        float strokeWidth = DensityUtil.dp2px(mContext, 0.5f);
        // 设置圆角和描边
        drawable_progress.setCornerRadius(radius);
        drawable_progress.setStroke((int)strokeWidth, Color.parseColor("#" + color));
        // 设置背景颜色，为文本色加上 0x11 的透明度
        drawable_progress.setColor(Color.parseColor("#11" + color));
        // 设置Drawable的id，此处设置背景，指定ID为background
        // 背景的id要使用android.R.id
        layerDrawable.setDrawableByLayerId(android.R.id.background, drawable_progress);

        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setCornerRadius(radius);
        //定义颜色，
        gradientDrawable1.setColor(Color.parseColor("#" + color));

        //创建缩放的Drawable， gradity:缩放的方向，
        ScaleDrawable scaleDrawable = new ScaleDrawable(gradientDrawable1, Gravity.START, 1, 1);

        //定义ClipDrawable 的Drawable
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setCornerRadius(radius);
        gradientDrawable2.setColor(Color.parseColor("#" + color));
        // The ClipDrawable shows its shape horizontally from the start edge in proportion to the
        // level the ProgressBar sets, which is how the filled part tracks progress.
        ClipDrawable clipDrawable = new ClipDrawable(gradientDrawable2, Gravity.START, ClipDrawable.HORIZONTAL);

        //创建出progressDrawable
        Drawable[] progressDrawable = new Drawable[]{scaleDrawable, clipDrawable};

        //创建 LayerDrawable对象 ， setId,
        LayerDrawable layerDrawable1 = new LayerDrawable(progressDrawable);
        // The scaled and the clipped shapes are stacked in one progress layer, so the same color
        // fills the bar up to the current progress.
        layerDrawable.setDrawableByLayerId(android.R.id.progress, layerDrawable1);
    }

}
