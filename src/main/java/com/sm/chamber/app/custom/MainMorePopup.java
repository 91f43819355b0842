/*
 * Shows a full-width popup with three radio tabs over a data map; each tab picks a key whose list
 * of maps fills a four-column grid of name cells. Switching tabs sets the shared curKey, refills
 * mCurData from mData, and re-runs initPopup. Tapping a cell records its adapter position under
 * curKey in onSelectPosition, so each tab remembers its own pick. Confirm hands that whole
 * selection map to the listener, and cancel dismisses. Showing the popup dims the host activity
 * window, and dismissing restores it.
 */
package com.sm.chamber.app.custom;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.tools.ViewSize;
import com.sm.chamber.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainMorePopup extends PopupWindow implements View.OnClickListener {

    private Activity mContext;
    /**
     * Read under the keys "industry", "order" and "time"; each value is cast to a list of maps
     * whose "name" entry labels one grid cell.
     */
    private Map<String, Object> mData;
    /**
     * The adapter's backing list; it is cleared and refilled on each tab change rather than
     * replaced, so the adapter keeps the same reference.
     */
    private List<Map<String, Object>> mCurData;
    private View popupView;
    private RecyclerView rv_RecyclerView;
    private MyAdapter mAdapter;
    private RadioGroup rg_menu_type;
    private RadioButton rb_industry, rb_time, rb_order;
    private TextView tv_cancel, tv_affirm;
    /**
     * Key of the checked tab, read by the binder and the cell click handler and written only by
     * the tab listener.
     */
    private String curKey;
    /**
     * Maps a tab key to the adapter position picked in that tab; a new tap overwrites the old one,
     * so each key holds at most one position.
     */
    private Map<String, Integer> onSelectPosition;

    private PopupItemListener listener;

    public MainMorePopup(Activity context, Map<String, Object> data, PopupItemListener Listener) {
        this.mContext = context;
        this.mData = data;
        this.listener = Listener;
        onSelectPosition = new HashMap<>();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mCurData = new ArrayList<>();
        popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_main_more, null);
        rv_RecyclerView = popupView.findViewById(R.id.rv_RecyclerView);
        rg_menu_type = popupView.findViewById(R.id.rg_menu_type);
        rb_industry = popupView.findViewById(R.id.rb_industry);
        rb_time = popupView.findViewById(R.id.rb_time);
        rb_order = popupView.findViewById(R.id.rb_order);
        tv_cancel = popupView.findViewById(R.id.tv_cancel);
        tv_affirm = popupView.findViewById(R.id.tv_affirm);
        ViewSize.onSetRadioButtonRightSize(mContext, rb_industry, R.mipmap.image_down_black, 15, 8);
        ViewSize.onSetRadioButtonRightSize(mContext, rb_time, R.mipmap.image_down_black, 15, 8);
        ViewSize.onSetRadioButtonRightSize(mContext, rb_order, R.mipmap.image_down_black, 15, 8);
        tv_cancel.setOnClickListener(this);
        tv_affirm.setOnClickListener(this);
        rv_RecyclerView.setHasFixedSize(true);
        rv_RecyclerView.setNestedScrollingEnabled(false);
        rv_RecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new MyAdapter();
        rv_RecyclerView.setAdapter(mAdapter);
        // Each tab change swaps the grid contents to that tab's list and redraws its saved pick.
        rg_menu_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_industry:
                        try {
                            curKey = "industry";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rb_order:
                        try {
                            curKey = "order";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rb_time:
                        try {
                            curKey = "time";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                // mData must hold a list under every tab key, because addAll on the null that get
                // returns for a missing key throws.
                mCurData.clear();
                mCurData.addAll((List<Map<String, Object>>) mData.get(curKey));
                mAdapter.notifyDataSetChanged();
                // Runs on every tab change; the first run comes from the default check at the end
                // of the constructor, so the popup is configured before the constructor returns.
                initPopup();
            }
        });
        // Checking the first tab fires the listener above, which fills the grid and sets the
        // content view; without it the popup would open empty.
        rb_industry.setChecked(true);// 默认选中第一个
    }

    /**
     * Configures the window as wide as the screen in pixels, with a wrap-content height, and makes
     * it focusable so it takes touches and key input.
     */
    public void initPopup() {
        if (mCurData == null) {
            return;
        }
        setContentView(popupView);
        setWidth(mContext.getResources().getDisplayMetrics().widthPixels);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popup_scale);
        ColorDrawable dw = new ColorDrawable(0x0);
        setBackgroundDrawable(new BitmapDrawable());
        // Combined with the background drawable set above, a touch outside the popup closes it.
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Returning false leaves touches on the popup view to its children and default handling.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the host window to half opacity after the popup appears.
        backgroundAlpha(0.5f);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        backgroundAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // PopupWindow also closes itself through dismiss(), for example on an outside touch, so
        // full opacity is restored on those paths too.
        backgroundAlpha(1f);
    }

    /**
     * Writes the alpha into the host window's attributes. Only values other than 1 are applied
     * with setAttributes, so 0.5 makes the activity half transparent behind the popup. At 1 the
     * method just clears FLAG_DIM_BEHIND.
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

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_affirm:
                    // Confirm does not close the popup; the listener gets this popup, index 0 and
                    // the live selection map, and it may dismiss the popup itself.
                    listener.onClickItemListener(this, 0, onSelectPosition);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders mCurData as name cells and highlights the one whose position is stored for curKey.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_popup_more, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Concatenating with an empty string turns a missing name into the text "null" instead
            // of throwing.
            holder.tv_popup_name.setText("" + mCurData.get(position).get("name"));
            // containsKey is checked first because unboxing a null Integer from get would throw; a
            // tab with no pick shows every cell unselected.
            if (onSelectPosition.containsKey(curKey) && position == onSelectPosition.get(curKey)) {
                holder.tv_popup_name.setBackgroundResource(R.drawable.shape_theme);
                holder.tv_popup_name.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                holder.tv_popup_name.setBackgroundResource(R.drawable.shape_border_no_radius);
                holder.tv_popup_name.setTextColor(mContext.getResources().getColor(R.color.default_color_gray_1));
            }
        }

        @Override
        public int getItemCount() {
            return mCurData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tv_popup_name;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_popup_name = itemView.findViewById(R.id.tv_popup_name);
                tv_popup_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pick is stored only for the active tab; for example, tapping the
                        // third cell on the time tab stores time→2. A full refresh then redraws
                        // both the old and the new highlighted cell.
                        onSelectPosition.put(curKey, getAdapterPosition());
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
