/*
 * Popup that shows a list of strings in one horizontal row, separated by white 1dp dividers, and
 * reports a tapped item to the listener given at construction. The constructor builds the view and
 * adapter, then initPopup applies the window settings. As a BasePopupWindow it dims the activity
 * while shown through showAtLocation and undims on dismiss.
 */
package com.example.wsq.library.view.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.R;
import com.example.wsq.library.tools.RecyclerViewDivider;
import com.example.wsq.library.utils.DensityUtil;

import java.util.List;

public class BubblePopup extends BasePopupWindow {
    private List<String> mData;
    private BubblePopup.PopupItemListener listener;
    private View popupView;

    /**
     * mContext is set first because the inherited dimming code and the adapter's inflation both
     * read it; mList is kept by reference and read on every bind and click.
     */
    public BubblePopup(Activity mContext, List<String> mList, BubblePopup.PopupItemListener listener){
        this.mContext = mContext;
        this.mData = mList;
        this.listener = listener;
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_bubble, null);
        RecyclerView recyclerView = (RecyclerView)popupView.findViewById(R.id.rv_RecyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, 1, DensityUtil.dp2px(mContext, 1),
                ContextCompat.getColor(mContext, R.color.color_white)));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new MyAdapter());
        initPopup();
    }

    /**
     * Public, and also run by the constructor. Wrap-content size follows the row's measured size;
     * focus, outside touch and a non-null background together let a tap outside close the popup.
     */
    public void initPopup(){
        setContentView(popupView);
        //设置基本参数
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popup_scale);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Returning false leaves touches unconsumed, so they still reach the child views.
        popupView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * aViewID receives the adapter position of the tapped item, and text the string at that
     * position.
     */
    public interface PopupItemListener{
        void onClickItemListener(BubblePopup popup, int aViewID,String text);
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{
        @Override
        public BubblePopup.MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_bubble, parent, false);
            return new BubblePopup.MyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BubblePopup.MyAdapter.ViewHolder holder, int position) {
            // Concatenating with an empty string shows a null entry as the text null.
            holder.tv_view_text.setText(""+mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            TextView tv_view_text;
            public ViewHolder(View inflate) {
                super(inflate);
                tv_view_text = (TextView) inflate.findViewById(R.id.tv_view_text);
                // Only the text view is clickable, not the whole item. The listener is called
                // without a null check, so one must be supplied; the position is read at click
                // time.
                tv_view_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击接口回调
                        listener.onClickItemListener(BubblePopup.this,getAdapterPosition(),mData.get(getAdapterPosition()));
                    }
                });
            }
        }
    }
}
