/*
 * Draws letter headers over a contact RecyclerView. getItemOffsets reserves a band above each item
 * that starts a letter group, and onDraw paints a background and the letter into that band for
 * each visible such item. Both use isFirstOfGroup, so mData has to match the adapter's order, with
 * equal letters adjacent.
 */
package com.example.wsq.library.view.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.R;
import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.DensityUtil;

import java.util.List;

/**
 * 联系人列表的字母分组标题：每组第一项上方画出首字母
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private List<ContactBean> mData;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTitleHeight;
    private int mPadding;
    private int mBackground;
    private int mTextColor;

    public TitleItemDecoration(Context context, List<ContactBean> data) {
        mData = data;
        mTitleHeight = DensityUtil.dp2px(context, 30);
        mPadding = DensityUtil.dp2px(context, 15);
        mPaint.setTextSize(DensityUtil.dp2px(context, 14));
        mBackground = 0xFFF2F2F2;
        mTextColor = ContextCompat.getColor(context, R.color.default_color_gray_1);
    }

    private boolean isFirstOfGroup(int position) {
        // Out-of-range positions get no header, including the -1 that RecyclerView reports for a
        // view being removed.
        if (position < 0 || position >= mData.size()) return false;
        // String.valueOf turns a null letter into "null", so two null neighbours count as one
        // group instead of throwing.
        return position == 0 || !String.valueOf(mData.get(position).getLetters()).equals(String.valueOf(mData.get(position - 1).getLetters()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, isFirstOfGroup(parent.getChildAdapterPosition(view)) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isFirstOfGroup(position)) {
                int bottom = child.getTop();
                mPaint.setColor(mBackground);
                c.drawRect(parent.getPaddingLeft(), bottom - mTitleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, mPaint);
                mPaint.setColor(mTextColor);
                // The baseline centers the text in the band: with a 90px band, ascent -39 and
                // descent 10, it sits 30.5px above the item top, which puts the text's middle 45px
                // up.
                c.drawText(String.valueOf(mData.get(position).getLetters()), parent.getPaddingLeft() + mPadding,
                        bottom - (mTitleHeight + mPaint.ascent() + mPaint.descent()) / 2, mPaint);
            }
        }
    }
}
