/*
 * Shows a list of maps as a tappable dropdown popup over an Activity, labelling each row with its
 * "category_name" entry, with an optional footer row whose click goes to a caller's handler.
 * Construction stores the inputs, runs onInitView to wire the RecyclerView and footer, and then
 * runs initPopup to size the window from mData as it is at that moment. The popup is at most half
 * the screen height. showAtLocation and showAsDropDown(View) dim the host window to half opacity,
 * and dismiss undoes this through backgroundAlpha(1f); onShowAsDropDown leaves the window
 * undimmed.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.R;
import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.utils.DensityUtil;

import java.util.List;
import java.util.Map;

public class List_c_Popup extends PopupWindow {

    private String textColor = "#000000";
    /**
     * Width in pixels; 0, which the constructors without a width argument leave in place, makes
     * initPopup use the screen width.
     */
    private int mWidth = 0;//自定义宽度
    private View popupView;

    private Activity mContext;

    private List<Map<String,Object>> mData;

    private PopupItemListener listener;
    /**
     * Footer click handler; whether it is null decides both the footer's visibility and the extra
     * 40dp of height.
     */
    private View.OnClickListener mListener;

    /**
     * Fixed-width variant; mListener stays null, so there is no footer and the soft input mode is
     * not changed.
     */
    public List_c_Popup(Activity context, List<Map<String,Object>> data, int mWidth, PopupItemListener listener) {
        this.mWidth = mWidth;
        this.mContext = context;
        this.mData = data;
        this.listener = listener;
        onInitView();
    }

    /**
     * Screen-wide variant; passing a non-null handler shows the footer row.
     */
    public List_c_Popup(Activity context, List<Map<String,Object>> data, PopupItemListener listener, View.OnClickListener mListener) {
        this.mContext = context;
        this.mData = data;
        this.listener = listener;
        this.mListener = mListener;
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        onInitView();
    }

    /**
     * Same as the four-argument constructor with no footer handler.
     */
    public List_c_Popup(Activity context, List<Map<String,Object>> data, PopupItemListener listener) {
        this(context, data, listener, null);
    }

    private void onInitView() {
        popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_view_recycler, null);
        RecyclerView listView = (RecyclerView) popupView.findViewById(R.id.rv_RecyclerView);
        final LinearLayout ll_more_chamber = (LinearLayout) popupView.findViewById(R.id.ll_more_chamber);
        listView.setHasFixedSize(true);
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        // Without a handler the footer is set to GONE, and the list's params become match-parent
        // width, wrap-content height and a zero bottom margin.
        if (mListener == null) {
            ll_more_chamber.setVisibility(View.GONE);
            RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param1.bottomMargin = 0;
            listView.setLayoutParams(param1);
        } else {
            ll_more_chamber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss runs first, so the host window is restored before the caller's
                    // handler executes.
                    dismiss();
                    mListener.onClick(ll_more_chamber);
                }
            });
        }

        MyAdapter adapter = new MyAdapter();
        listView.setAdapter(adapter);
        // 1 tells initPopup to reserve one extra 40dp row for the footer.
        initPopup(mListener == null ? 0 : 1);
    }

    public void initPopup(int size) {
        setContentView(popupView);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        setWidth(mWidth == 0 ? screenWidth : mWidth);//设置宽度
        // Each row counts as 40dp: 8 rows plus the footer give 360dp. If that exceeds half the
        // screen height in pixels, the next lines clamp it, and the rows scroll.
        int h = DensityUtil.dp2px(mContext, mData.size() * 40);//每个item的高度是40dp，转换成px
        if (size == 1)
            h += DensityUtil.dp2px(mContext, 40);//更多通道高度是40
        h = screenHeight / 2 <= h ? screenHeight / 2 : h;//最多为屏幕高度的一半
        setHeight(h);
        // Focus, a background drawable and outside touchability together let an outside tap close
        // the popup.
        setFocusable(true);
        setAnimationStyle(R.style.popup_scale);
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(new BitmapDrawable());// 设置背景
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Returning false leaves content touches unconsumed, so item clicks still work.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Shows the popup, then sets the host window's alpha to 0.5.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.5f);
    }

    public void showAsDropDown(View parent) {
        super.showAsDropDown(parent);
        backgroundAlpha(0.5f);
    }

    /**
     * Plain dropdown display with no dimming of the host window.
     */
    public void onShowAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    public void dismiss() {
        super.dismiss();
        backgroundAlpha(1f);
    }

    /**
     * A value of 1 only clears FLAG_DIM_BEHIND. Other values set the flag and apply lp with the
     * new alpha to the Activity's window.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(lp);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_default_popup_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Shows the "category_name" entry as text through string concatenation, so a missing
            // entry reads as null.
            holder.tv_popup_name.setText(mData.get(position).get("category_name")+"");
            // The last row has no divider below it.
            holder.view_line.setVisibility(position+1==mData.size()?View.GONE:View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_popup_name;
            View view_line;

            public ViewHolder(View inflate) {
                super(inflate);
                tv_popup_name = inflate.findViewById(R.id.tv_popup_name);
                view_line = inflate.findViewById(R.id.view_line);
                // Clicks on the label report this popup, the adapter position and that row's map
                // to the item listener.
                tv_popup_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClickItemListener(List_c_Popup.this, getAdapterPosition(),mData.get(getAdapterPosition()));
                    }
                });

            }
        }
    }


}
