/*
 * Shows a popup list of chambers with a checkbox per row. The row whose chamber_id equals the
 * current id is checked, and taps are reported to a PopupItemListener. Each constructor stores
 * data and listeners, then onInitView inflates the layout, wires the optional "more" row and the
 * adapter, and initPopup sizes the window. The inner adapter reads and writes the popup's id,
 * selection fields and is_default, so a tap both moves the check and calls back with that row's
 * map. showAtLocation and showAsDropDown dim the host Activity until dismiss.
 */
package com.sm.chamber.app.weight;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.utils.DensityUtil;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ChamberManagerAdapter;

import java.util.List;
import java.util.Map;

public class ChamberListPopup extends PopupWindow {
    private Activity mContext;
    private View popupView;
    private List<Map<String, Object>> mData;
    private ChamberManagerAdapter.OnListClickListener mListeners;
    private String textColor = "#000000";
    private int mWidth = 0;

    /**
     * Set by the first bound row that matches id and by every tap. A value of -1 means nothing has
     * been chosen yet.
     */
    private int mSelectPosition = -1;
    /**
     * After binding, holds the last bound row that matches id. After a tap, holds the tapped row
     * if its checkbox reads checked, and -1 otherwise.
     */
    private int mCheckedPosition = -1;  //当前选中的
    /**
     * The chamber id whose row is checked. It is compared as a string with each row's chamber_id
     * and replaced on every tap.
     */
    private String id;
    /**
     * Scratch flag shared across bind calls: 1 when the row being bound matches id, and -1
     * otherwise.
     */
    int is_default = -1;
    private PopupItemListener listener;
    private View.OnClickListener mListener;

    public ChamberListPopup(Activity context, String id, List<Map<String, Object>> mData, PopupItemListener listener) {
        this(context, id, mData, listener, null);
    }

    /**
     * A non-zero mWidth fixes the popup width. id stays null, so no row starts checked. mListener
     * stays null, so the "more" row is hidden. The soft input mode is not set on this path.
     */
    public ChamberListPopup(Activity context, List<Map<String, Object>> mData, int mWidth, PopupItemListener listener) {
        this.mWidth = mWidth;
        this.mContext = context;
        this.mData = mData;
        this.listener = listener;
        onInitView();
    }

    /**
     * A null listener1 hides the "more" row. A non-null one shows it and is called after the popup
     * closes.
     */
    public ChamberListPopup(Activity context, String id, List<Map<String, Object>> mData, PopupItemListener listener, View.OnClickListener listener1) {
        this.mContext = context;
        this.mData = mData;
        this.listener = listener;
        this.mListener = listener1;
        this.id = id;
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//解决遮盖输入框，键盘
        onInitView();
    }

    private void onInitView() {
        popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_view_popup_chamber, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_RecyclerView);
        LinearLayout ll_more_chamber = popupView.findViewById(R.id.ll_more_chamber);
        recyclerView.setHasFixedSize(true); // 设置固定大小
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With no "more" handler, the row is hidden and the list gets new RelativeLayout params:
        // full width, wrapped height and no bottom margin.
        if (mListener == null) {
            ll_more_chamber.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 0;
            recyclerView.setLayoutParams(layoutParams);
        } else {
            ll_more_chamber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing first lifts the dim on the host window before the caller's handler
                    // runs.
                    dismiss();
                    mListener.onClick(ll_more_chamber);
                }
            });
        }
        recyclerView.setAdapter(new MyAdapter());
        initPopup(mListener == null ? 0 : 1);
    }

    /**
     * size is 1 when the "more" row is shown and 0 otherwise. The width is mWidth when it is set,
     * or else the full screen width. The height always matches the parent.
     */
    public void initPopup(final int size) {
        setContentView(popupView);
        int mScreenWidth = this.mContext.getResources().getDisplayMetrics().widthPixels;
        int mScreenHeight = this.mContext.getResources().getDisplayMetrics().heightPixels;
        setWidth(this.mWidth == 0 ? mScreenWidth : mWidth);
        int rvHeight = DensityUtil.dp2px(this.mContext, mData.size() * 40);
        if (size == 1) {
            DensityUtil.dp2px(mContext, 40.0F);
        }
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        setHeight(height);
        this.setFocusable(true); //popWindow设置获取焦点 给popupwindow设置背景
        this.setAnimationStyle(R.style.popup_scale);//设置动画
        ColorDrawable dw = new ColorDrawable(0x000000);
        // A background together with outside-touchable lets a tap outside close the popup through
        // dismiss.
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置点击外部去取消pop
        this.setOutsideTouchable(true);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Both this method and showAsDropDown dim the Activity behind the popup to half opacity.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.5f);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        backgroundAlpha(0.5f);
    }

    /**
     * Shows the popup under anchor without dimming. dismiss still calls backgroundAlpha(1f) later.
     */
    public void onShowAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        backgroundAlpha(1f);
    }

    /**
     * Below 1, the alpha is written to the Activity window and the dim-behind flag is set. At
     * exactly 1, only the flag is cleared.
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


    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_chamberpopu_list, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        /**
         * Labels the row with its name. It checks the row when chamber_id, turned into text by
         * concatenation, equals id. For example, id "7" matches an Integer 7 but not a Double 7.0,
         * which becomes "7.0". Each bind rewrites the checkbox from id, so after a refresh only
         * matching rows are checked.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tv_popup_name.setText(mData.get(position).get("name") + "");
            if ((mData.get(position).get("chamber_id") + "").equals(id)) {//默认会所
                is_default = 1;
            } else {
                is_default = -1;
            }
            if (is_default == 1) {
                mCheckedPosition = position;
            }
            // Only the first matching bind fills mSelectPosition. Later binds leave a value that
            // is already set alone.
            if (mSelectPosition == -1) {
                mSelectPosition = is_default == 1 ? position : -1;
            }
            holder.cb_state.setChecked(is_default == 1 ? true : false);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tv_popup_name;
            CheckBox cb_state;
            LinearLayout ll_background;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_popup_name = itemView.findViewById(R.id.tv_popup_name);
                cb_state = itemView.findViewById(R.id.cb_state);
                ll_background = itemView.findViewById(R.id.ll_background);
                // Checkbox and row taps run the same steps. They store the tapped chamber_id as
                // id, record the position, and refresh every row so the check moves to it. Then
                // they pass this popup, the position and the row map to listener. The popup is not
                // closed here, so listener can close it itself.
                cb_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        id = mData.get(getAdapterPosition()).get("chamber_id") + "";
                        mSelectPosition = getAdapterPosition();
                        MyAdapter.this.notifyDataSetChanged();
                        mCheckedPosition = cb_state.isChecked() ? mSelectPosition : -1;
                        listener.onClickItemListener(ChamberListPopup.this, mSelectPosition, mData.get(mSelectPosition));
                    }
                });
                ll_background.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        id = mData.get(getAdapterPosition()).get("chamber_id") + "";
                        mSelectPosition = getAdapterPosition();
                        MyAdapter.this.notifyDataSetChanged();
                        mCheckedPosition = cb_state.isChecked() ? mSelectPosition : -1;
                        System.out.println(mData.size());
                        System.out.println(getAdapterPosition());
                        listener.onClickItemListener(ChamberListPopup.this, mSelectPosition, mData.get(mSelectPosition));
                    }
                });
            }
        }
    }
}
