/*
 * Draws alphabetical section headers for a RecyclerView whose rows are the CityInfoBean entries in
 * mData, looked up by layout position. getItemOffsets opens a gap of mTitleHeight above each row
 * that starts a new letter, and onDraw paints the header into that gap. onDrawOver then paints a
 * pinned header for the first visible row. All three methods share one Paint and one Rect, and
 * mData must stay in step with the adapter's positions. The parent must use a LinearLayoutManager,
 * because onDrawOver casts to it.
 */
package com.sm.chamber.app.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.bean.CityInfoBean;

import java.util.List;

public class AddressTitleItemDecoration extends RecyclerView.ItemDecoration {


    private static final String TAG = "TitleItemDecoration";
    private Context mContext;
    private Paint mPaint;
    private Rect mBounds;
    /**
     * Header height in pixels: 40dp converted by display density, for example 80 px at density
     * 2.0.
     */
    private int mTitleHeight;

    private static int TITLE_BG_COLOR = Color.parseColor("#FFFFFF");
    private static int TITLE_TEXT_COLOR =  Color.parseColor("#151515");
    /**
     * Because this is static, each construction overwrites the value for every instance.
     */
    private static int mTitleTextSize;

    private List<CityInfoBean> mData;

    public AddressTitleItemDecoration(Context context, List<CityInfoBean> data) {
        mData = data;
        mContext = context;

        mPaint = new Paint();
        mBounds = new Rect();

        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics());
        mTitleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, mContext.getResources().getDisplayMetrics());

        mPaint.setAntiAlias(true);
        mPaint.setTextSize(mTitleTextSize);
    }

    @Override
    public void onDraw(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int itemPosition = params.getViewLayoutPosition();
            // A view with no layout position reports -1 and gets no header.
            if (itemPosition > -1) {
                // Position 0 always gets a header, because there is no previous row to compare
                // with.
                if (itemPosition == 0) {
                    drawTitle(c, left, right, child, params, itemPosition);
                } else {
                    if (mData.get(itemPosition).getLetter() != null
                            && !mData.get(itemPosition).getLetter().equals(mData.get(itemPosition - 1).getLetter())) {
                        // first item of a new letter group gets a letter header
                        drawTitle(c, left, right, child, params, itemPosition);
                    }
                }
            }
        }
    }

    private void drawTitle(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        mPaint.setColor(TITLE_BG_COLOR);
        // The background fills the gap that getItemOffsets reserved, running from mTitleHeight
        // above the child's top margin down to that margin.
        c.drawRect(left, child.getTop() - params.topMargin - mTitleHeight, right, child.getTop() - params.topMargin, mPaint);
        mPaint.setColor(TITLE_TEXT_COLOR);
        mPaint.getTextBounds(mData.get(position).getLetter(), 0, mData.get(position).getLetter().length(), mBounds);
        // The baseline sits mTitleHeight/2 minus half the text height above the gap's bottom,
        // which centres the letter. With an 80 px header and 30 px text, the baseline is 25 px
        // above the gap's bottom.
        c.drawText(mData.get(position).getLetter(), child.getPaddingLeft() + mTitleHeight / 2, child.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
    }


    @Override
    public void onDrawOver(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        // The pinned header shows the letter of the topmost visible row, even when that row is not
        // the first of its group.
        int position = manager.findFirstVisibleItemPosition();
        // Nothing is pinned for an empty list or for a row without a letter.
        if (position == RecyclerView.NO_POSITION || mData.get(position).getLetter() == null) {
            return;
        }
        String tag = mData.get(position).getLetter();
        View child = parent.findViewHolderForLayoutPosition(position).itemView;
        // Records whether the canvas was saved, so restore runs only after a matching save.
        boolean flag = false;

        // push the sticky header up when the next letter group reaches it
        if ((position + 1) < mData.size() && tag != null && !tag.equals(mData.get(position + 1).getLetter())) {

            // The header shifts only when the row's bottom rises above the header height. With an
            // 80 px header, a 100 px row at top -40 has its bottom at 60, so the header moves up
            // by 20 px.
            if ((child.getHeight() + child.getTop()) < mTitleHeight) {
                c.save();
                flag = true;

                c.translate(0, child.getHeight() + child.getTop() - mTitleHeight);
            }
        }
        mPaint.setColor(TITLE_BG_COLOR);

        // The header is drawn at the parent's top padding regardless of scroll, so it stays fixed
        // over the list content until translated.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, mPaint);
        mPaint.setColor(TITLE_TEXT_COLOR);

        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawText(tag, child.getPaddingLeft() + mTitleHeight / 2, parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
        // Undoes the translation so later drawing is not shifted.
        if (flag) {
            c.restore();
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int itemPosition = params.getViewLayoutPosition();
        // Rows without a layout position keep whatever offsets the superclass set.
        if (itemPosition > -1) {
            if (itemPosition == 0) {

                // Only the top inset is set; left, right and bottom stay zero.
                outRect.set(0, mTitleHeight, 0, 0);
            } else {
                if (mData.get(itemPosition).getLetter() != null
                        && !mData.get(itemPosition).getLetter().equals(mData.get(itemPosition - 1).getLetter())) {
                    // leave room for the letter header
                    outRect.set(0, mTitleHeight, 0, 0);
                } else {
                    // Rows inside a group, and rows with a null letter, get no extra space. onDraw
                    // uses the same letter comparison, so headers land only in reserved gaps.
                    outRect.set(0, 0, 0, 0);
                }

            }
        }
    }

}
