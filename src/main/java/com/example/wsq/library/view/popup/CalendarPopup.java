/*
 * Month calendar popup laid out as a 7-column grid, with buttons that page one month back or
 * forward. curYear and curMonth (1 to 12) hold the shown month. Each page change clears the shared
 * mData list in place and refills it through onGetData, which notifies the CalendarAdapter that
 * holds the same list. mSelectType limits paging: type 2 cannot go before the current month, and
 * type 1 cannot go past it. Showing through showAtLocation dims the activity, and dismiss undoes
 * it.
 */
package com.example.wsq.library.view.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.R;
import com.example.wsq.library.adapter.CalendarAdapter;
import com.example.wsq.library.bean.CalendarBean;
import com.example.wsq.library.utils.CalendarUtils;
import com.example.wsq.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarPopup extends PopupWindow {
    private Activity mContext;
    int screenWidth;
    private View popupView;
    private TextView tv_date;
    private List<CalendarBean> mData;
    private CalendarAdapter mAdapter;
    private ImageView iv_triangle_left;
    private ImageView iv_triangle_right;
    private PopupItemListener listener;
    private int curYear;
    private int curMonth;
    private String textColor = "#000000";
    private int mSelectType = 0;
    /**
     * rightArrow 0 shows the left triangle image and any other value shows the right one; listener
     * is handed to the adapter, which raises the callbacks.
     */
    public CalendarPopup(Activity mContext, int rightArrow, int mSelectType, PopupItemListener listener){
        this.mContext = mContext;
        this.listener = listener;
        this.mSelectType = mSelectType;
        mData = new ArrayList<>();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_calendar, null);
        tv_date = (TextView) popupView.findViewById(R.id.tv_date);
        iv_triangle_left = (ImageView) popupView.findViewById(R.id.iv_triangle_left);
        iv_triangle_right = (ImageView) popupView.findViewById(R.id.iv_triangle_right);
        iv_triangle_left.setVisibility(rightArrow == 0?View.VISIBLE:View.GONE);
        iv_triangle_right.setVisibility(rightArrow == 0?View.GONE:View.VISIBLE);
        popupView.findViewById(R.id.ll_calendar_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With type 2, paging back from the current month is refused with a toast and no
                // change of state.
                if (mSelectType==2 && CalendarUtils.getMonth() == curMonth && CalendarUtils.getYear()==curYear){
                    ToastUtils.onToast("不能选择已过期日期！");
                    return;
                }
                // January steps back to December of the previous year; other months just decrease
                // by one.
                if (curMonth>1){
                    curMonth = curMonth - 1;
                } else {
                    curYear = curYear - 1;
                    curMonth = 12;
                }
                // The header is year, dash, month, with no zero padding.
                tv_date.setText(curYear+ "-" +curMonth);
                mData.clear();
                onGetData(true);
            }
        });
        popupView.findViewById(R.id.ll_calendar_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging forward from December wraps to January of the next year. For type 1 this
                // is refused when curYear is the current year or later.
                if(curMonth == 12) {
                    if (mSelectType==1 && CalendarUtils.getYear()<=curYear){
                        ToastUtils.onToast("已经到最后！");
                       return;
                    }
                    curMonth = 1;
                    curYear = curYear +1;
                }else {
                    // Non-December case for type 1: refused only when curYear is the current year
                    // and curMonth has reached or passed the current month.
                    if (mSelectType==1 && CalendarUtils.getYear()==curYear && CalendarUtils.getMonth()<=curMonth){
                        ToastUtils.onToast("已经到最后！");
                        return;
                    }
                    curMonth = curMonth+1;
                }
                tv_date.setText(curYear+ "-" +curMonth);
                mData.clear();
                onGetData(true);
            }
        });
        RecyclerView recyclerView = (RecyclerView)popupView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        // Starts at the current month. onGetData runs with false here because mAdapter is only
        // assigned afterwards, so notifying would dereference null.
        curYear = CalendarUtils.getYear();
        curMonth = CalendarUtils.getMonth();
        tv_date.setText(curYear+ "-" +curMonth);
        onGetData(false);
        mAdapter = new CalendarAdapter(mContext, this, mData, mSelectType, listener);
        recyclerView.setAdapter(mAdapter);
        initPopup();
    }

    public void initPopup(){
        setContentView(popupView);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // Width is 80% of the display width in pixels, for example 1080 gives 864; height wraps
        // the content.
        setWidth((int) (screenWidth*0.8));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        popupView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        backgroundAlpha(1f);
    }

    /**
     * Same logic as in BasePopupWindow: 1 only clears the dim flag, and other values are written
     * to the activity window attributes with dimming on.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(lp);
        }
    }

    /**
     * Appends to mData rather than replacing it, so callers clear it first; the constructor starts
     * from an empty list.
     */
    private void onGetData(boolean isNoti){
        List<CalendarBean> list = CalendarUtils.onGetDay(curYear, curMonth);
        // Called with curMonth - 1; startDay - 1 leading cells are added, numbered from 1 and
        // tagged -1.
        int startDay = CalendarUtils.onFirstWeek(curYear, curMonth - 1);
        for (int i = 1; i<startDay; i++){
            mData.add(new CalendarBean(i, -1));
        }
        mData.addAll(list);
        // Pads with cells tagged 1 up to a whole number of weeks. 33 cells give 33 % 7 = 5, so end
        // = 2; 35 cells give end = 0 and nothing is added.
        int end = (7 - (mData.size()%7)) % 7;
        if (end != 0){
            for (int i = 1; i<(end+1); i++){
                mData.add(new CalendarBean(i, 1));
            }
        }
        if (isNoti){
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Index 0 holds the shown year and index 1 the shown month, from 1 to 12.
     */
    public Integer[] onGetCurDate (){
        return new Integer[]{curYear, curMonth};
    }

    public interface PopupItemListener{
        void onClickItemListener(CalendarPopup popup, int itemID, int left, int right);
    }
}
