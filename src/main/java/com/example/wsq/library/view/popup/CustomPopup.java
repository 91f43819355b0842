/*
 * Bottom sheet popup that lists one tappable row per string, with a separate "取消" row at the
 * bottom. Each item row passes its index and text to PopupItemListener, and the cancel row uses
 * the given click listener. The popup spans the screen width and wraps its content height.
 */
package com.example.wsq.library.view.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.wsq.library.R;
import com.example.wsq.library.utils.DensityUtil;

import java.util.List;

/**
 * 底部选项弹窗：每项一行，最下方为"取消"。点击不会自动关闭，由监听调用 dismiss。
 */
public class CustomPopup extends BasePopupWindow {

    public CustomPopup(Activity context, final List<String> items, View.OnClickListener cancelListener, final PopupItemListener listener) {
        // Must be set before any onAddItem call, because that method builds its views from
        // mContext.
        this.mContext = context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // This colour shows through the gaps between rows, drawing the thin separators and the
        // wider band above "取消".
        layout.setBackgroundColor(0xFFF2F2F2);
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so each click listener reports its own row index.
            final int position = i;
            // A top margin of 1 raw pixel, not dp, gives the hairline between rows.
            onAddItem(layout, items.get(i), 1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickItemListener(position, items.get(position));
                }
            });
        }
        // The cancel row's 8 dp margin sets it apart from the items.
        onAddItem(layout, "取消", DensityUtil.dp2px(context, 8)).setOnClickListener(cancelListener);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Fully transparent colour, so only the rows' own backgrounds are visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.style_pop);
    }

    private TextView onAddItem(LinearLayout layout, String text, int marginTop) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.default_color_gray_1));
        textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white));
        // Each row is full width and 50 dp tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 50));
        params.topMargin = marginTop;
        layout.addView(textView, params);
        return textView;
    }

    public interface PopupItemListener {
        void onClickItemListener(int position, String text);
    }
}
