/*
 * Shows TriangleBean names as a fixed-width popup list and reports the tapped bean through its own
 * PopupItemListener. The constructor stores the Activity, data and listener, inflates the layout,
 * attaches the adapter and then calls initPopup, which sizes the window from the item count at
 * that moment. Each TriangleBean carries an id and a name, and the rows display only the name.
 */
package com.example.wsq.library.view.popup;

import android.app.Activity;
import android.graphics.Color;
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

public class TrianglePopup extends BasePopupWindow {

    private String textColor = "#000000";
    private View popupView;

    private List<TriangleBean> mData;

    private PopupItemListener listener;

    /**
     * mContext is assigned before inflating because LayoutInflater.from, the adapter and
     * initPopup's dp conversions all read it.
     */
    public TrianglePopup(Activity context, List<TriangleBean> data, PopupItemListener listener) {
        this.mContext = context;
        this.mData = data;
        this.listener = listener;
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_default_triangle_popup, null);
        RecyclerView listView = (RecyclerView) popupView.findViewById(R.id.listview);
        listView.setHasFixedSize(true);
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        MyAdapter adapter = new MyAdapter();
        listView.setAdapter(adapter);
        initPopup();
    }

    public void initPopup() {
        setContentView(popupView);
        // Width is fixed at 150dp. Height is 40dp per row plus 20dp with no screen cap, so 3 rows
        // give 140dp.
        setWidth(DensityUtil.dp2px(mContext, 150));
        setHeight(DensityUtil.dp2px(mContext, mData.size() * 40 + 20));
        setFocusable(true);
        setAnimationStyle(R.style.popup_scale);
        ColorDrawable dw = new ColorDrawable(0);
        // With a background drawable set and outside touch enabled, a tap outside the focusable
        // popup can close it.
        setBackgroundDrawable(new BitmapDrawable());// 设置背景
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Returns false so content touches pass through to the row labels.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_default_popup_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tv_popup_name.setText(mData.get(position).getName());
            // Each bind restyles the row: white text at size 16, which TextView reads as sp, and a
            // #707070 divider, replacing the shared item layout's styling.
            holder.tv_popup_name.setTextColor(mContext.getResources().getColor(R.color.color_white));
            holder.tv_popup_name.setTextSize(16);
            // Only the last row hides its divider.
            holder.view_line.setVisibility(position+1==mData.size()?View.GONE:View.VISIBLE);
            holder.view_line.setBackgroundColor(Color.parseColor("#707070"));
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
                tv_popup_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the map-based list popups, this callback gets the bean itself and
                        // no position.
                        listener.onClickItemListener(TrianglePopup.this,mData.get(getAdapterPosition()));
                    }
                });

            }
        }
    }

    /**
     * Receives the popup along with the tapped bean so the caller can dismiss it after handling
     * the choice.
     */
    public interface PopupItemListener {
        void onClickItemListener(TrianglePopup popup, TriangleBean bean);

    }


    /**
     * Mutable id and name pair; the adapter reads only the name, and the id travels to the
     * listener with the bean.
     */
    public static class TriangleBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public TriangleBean(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
