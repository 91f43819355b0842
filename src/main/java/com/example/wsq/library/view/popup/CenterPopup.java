/*
 * Popup showing a vertical list of strings at a fixed 120dp width, with each row tap reported by
 * adapter position to an optional listener. Its size is fixed when the constructor runs, from the
 * list length at that time. Dimming on showAtLocation and undimming on dismiss come from
 * BasePopupWindow.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.R;
import com.example.wsq.library.utils.DensityUtil;

import java.util.List;

public class CenterPopup extends BasePopupWindow {
    private OnItemClickListener mListener;
    private List<String> mData;

    private View popupView;

    /**
     * mContext is assigned before inflation because the layout inflater, the size conversions and
     * the inherited dimming all use it; mData is kept by reference.
     */
    public CenterPopup(Activity mContext, List<String> mData){
        this.mContext = mContext;
        this.mData = mData;

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupView = LayoutInflater.from(this.mContext).inflate(R.layout.layout_include_rv, null);

        RecyclerView include_rv = popupView.findViewById(R.id.rv_RecyclerView);
        include_rv.setLayoutManager(new LinearLayoutManager(this.mContext));
        include_rv.setAdapter(new MyAdapter());
        initPopup();
    }

    private void initPopup() {
        setContentView(popupView);
        //设置基本参数
        setWidth(DensityUtil.dp2px(mContext, 120));
        // Height allows 40dp per row: 3 items give 120dp, and an empty list gives 0. Later changes
        // to the list do not resize the popup.
        setHeight(DensityUtil.dp2px(mContext, 40*mData.size()));
        setFocusable(true);
        setAnimationStyle(R.style.popup_scale);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Returning false leaves touch events unconsumed.
        popupView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Receives the adapter position of the tapped row, an index into the list given to the
     * constructor.
     */
    public interface OnItemClickListener{
        void onItem(int adapterPosition);
    }

    /**
     * Can be called at any time, including after showing; clicks made before a listener is set are
     * ignored.
     */
    public void setOnClickLisener(OnItemClickListener mListener){
        this.mListener = mListener;
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_center, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tv_name.setText(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            ViewHolder(View view) {
                super(view);
                tv_name = view.findViewById(R.id.tv_name);
                // The whole row is the click target. The position is read at click time and passed
                // on without the string.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mListener !=null){
                            mListener.onItem(getAdapterPosition());
                        }
                    }
                });
            }
        }
    }
}
