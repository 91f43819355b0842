/*
 * Lets the user pick a province, then a city, then a district from one table loaded from a local
 * SQLite database. The constructor inflates the layout, wires the tab clicks, opens the database,
 * sets up the window and loads the data, in that order. All rows sit in mData. mCurData holds only
 * the level being shown and is the list the adapter displays. curType marks that level: a tap
 * stores the row in curProvince, curCity or curCounty and moves down one level, and a district tap
 * hands all three to the callback and closes.
 */
package com.example.wsq.library.view.city;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.R;
import com.example.wsq.library.adapter.CitySelectAdapter;
import com.example.wsq.library.bean.CityInfoBean;
import com.example.wsq.library.db.DBManager;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.AppManager;
import com.example.wsq.library.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：  城市前三级选择
 */
public class CitySelectPopup extends PopupWindow {

    /**
     * The host Activity; it is used to inflate the layout and to change the alpha of its window
     * while the popup shows.
     */
    private Activity mContext;
    private View popupView;
    private LinearLayout ll_province, ll_city, ll_district;

    private TextView tv_provice, tv_city, tv_district;
    private RecyclerView recyclerView;
    private CitySelectAdapter mAdapter;
    private DBManager dbManager;
    private SQLiteDatabase db;
    //查询到当前数据库的所有数据
    private List<CityInfoBean> mData;
    //查询到当前数据库省级数据
    private List<CityInfoBean> fData;
    //当前操作的数据
    private List<CityInfoBean> mCurData;

    //当前选中的省
    private CityInfoBean curProvince;
    //当前选中的城市
    private CityInfoBean curCity;
    //当前选中的区、县
    private CityInfoBean curCounty;
    //当前操作数据
    private int curType = 0;
    /**
     * Receives the final province, city and district once a district is tapped.
     */
    private OnCityResultCallBack mCallBack;

    /**
     * Any of the three starting beans may be null or carry id 0; onInitData reads them to choose
     * the first level to show.
     */
    public CitySelectPopup(Activity mContext, CityInfoBean curProvince, CityInfoBean curCity, CityInfoBean curCounty, int curType, OnCityResultCallBack mCallBack) {
        this.mContext = mContext;
        this.curProvince = curProvince;
        this.curCity = curCity;
        this.curCounty = curCounty;
        this.mCallBack = mCallBack;
        popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_city_select, null, false);
        ll_province = popupView.findViewById(R.id.ll_province);
        ll_city = popupView.findViewById(R.id.ll_city);
        ll_district = popupView.findViewById(R.id.ll_district);
        recyclerView = popupView.findViewById(R.id.recyclerView);
        tv_provice = popupView.findViewById(R.id.tv_provice);
        tv_city = popupView.findViewById(R.id.tv_city);
        tv_district = popupView.findViewById(R.id.tv_district);
        // Listeners are attached before the adapter exists; they only run on a tap, after
        // onInitData has built it.
        onClick();
        dbManager = new DBManager(this.mContext);
        // This handle is read once in onInitData and closed there.
        db = dbManager.DBManager(AppManager.getAppPackageName());
        initPopup();
        // Must run last, because it needs both the views and the open database.
        onInitData();
    }

    public void initPopup() {
        int w = mContext.getResources().getDisplayMetrics().widthPixels;
        int h = mContext.getResources().getDisplayMetrics().heightPixels;
        this.setContentView(popupView);
        this.setWidth(w);
        // The popup spans the full screen width and leaves 150dp of the height uncovered.
        this.setHeight(h - DensityUtil.dp2px(mContext, 150));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体的动画
        this.setAnimationStyle(R.style.style_pop);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A background drawable is set together with outside touch, since a PopupWindow on older
        // Android releases only closes on an outside touch when it has a background.
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setOutsideTouchable(true);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Returning false does not consume the touch, so child views still receive it.
                return false;
            }
        });
    }

    //显示弹窗后黑背景
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the host window to half alpha while the popup is visible.
        backgroundAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The close button and outside touches both go through this override, so the host alpha
        // returns to 1 on either path.
        backgroundAlpha(1f);
    }

    //设置屏幕透明度
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // At exactly 1 the dim flag is cleared; any other value keeps the flag and applies lp with
        // the new alpha.
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(lp);
        }
    }


    private void onClick() {
        popupView.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭
                dismiss();
            }
        });
        //点击切换省
        ll_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curType = 0;
                // The province list is rebuilt and the earlier province stays highlighted, because
                // curProvince is not reset.
                onProvince();
            }
        });
        //点击切换市
        ll_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curType = 1;
                //城市
                onGetCityData(curProvince.getId());
            }
        });
        //点击切换区、县
        ll_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curType = 2;
                // Relies on curCity being set before the district tab is tapped.
                onGetCountyData(curCity.getId());
            }
        });
    }

    private void onInitData() {
        mData = new ArrayList<>();
        fData = new ArrayList<>();
        mCurData = new ArrayList<>();
        //数据
        mData.addAll(dbManager.getData(db, 1));
        // Closing the database here means later level switches never query it again.
        db.close();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given the mCurData list itself, which is why the load methods clear and
        // refill it instead of assigning a new list.
        mAdapter = new CitySelectAdapter(mContext, mCurData, new OnRecyclerListener() {
            @Override
            public void onListener(int position, View view) {
                // position indexes mCurData, which holds the current level, so the tapped row goes
                // into the field for that level.
                switch (curType) {
                    case 0:
                        curProvince = mCurData.get(position);
                        break;
                    case 1:
                        curCity = mCurData.get(position);
                        break;
                    case 2:
                        curCounty = mCurData.get(position);
                        break;
                }
                onShowAddress();
            }
        });
        recyclerView.setAdapter(mAdapter);

        //初始省数据
        if (curCity != null && curCity.getId() != 0) {
            // A known city opens straight on its districts; curProvince must also be non-null
            // here, because its name is displayed.
            curType = 2;
            //赋值
            tv_provice.setText(this.curProvince.getName());
            tv_city.setText(this.curCity.getName());
            onGetCountyData(curCity.getId());
        } else if (curProvince != null && curProvince.getId() != 0) {
            //如果市没有数据 查找省数据
            curType = 1;
            tv_provice.setText(this.curProvince.getName());
            onGetCityData(curProvince.getId());
        } else {
            //都没有值 直接查询省数据
            curType = 0;
            onProvince();
        }

        // At level 0 the tabs keep their visibility from the layout; otherwise the province and
        // city tabs show, and the district tab shows only when starting on districts.
        if (curType != 0) {
            ll_province.setVisibility(View.VISIBLE);
            ll_city.setVisibility(View.VISIBLE);
            ll_district.setVisibility(curType == 2 ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Example: at curType 0 a tap on a province shows its name, blanks the lower labels, lists
     * that province's cities and sets curType to 1.
     */
    private void onShowAddress() {
        switch (curType) {
            case 0:
                //显示省、市
                ll_province.setVisibility(View.VISIBLE);
                ll_city.setVisibility(View.VISIBLE);
                ll_district.setVisibility(View.GONE);
                tv_provice.setText(curProvince.getName());
                // Changing the province makes the shown city and district labels stale, so they
                // are cleared.
                tv_city.setText("");
                tv_district.setText("");
                //切换到城市
                onGetCityData(curProvince.getId());
                curType = 1;
                break;
            case 1:
                ll_province.setVisibility(View.VISIBLE);
                ll_city.setVisibility(View.VISIBLE);
                ll_district.setVisibility(View.VISIBLE);
                tv_city.setText(curCity.getName());
                tv_district.setText("");
                //切换到县
                onGetCountyData(curCity.getId());
                curType = 2;
                break;
            case 2:
                ll_province.setVisibility(View.VISIBLE);
                ll_city.setVisibility(View.VISIBLE);
                ll_district.setVisibility(View.VISIBLE);
                tv_district.setText(curCounty.getName());
                // Type 1 is the three-level result described in the callback interface; the extra
                // bean is null in this mode.
                mCallBack.onCallBack(curProvince, curCity, curCounty, 1, null);
                dismiss();
                break;
        }
    }

    /**
     * 查询省 并显示
     */
    private void onProvince() {
        // Provinces are the rows whose parent_id is 1.
        mCurData.clear();
        int position = 0;
        for (int i = 0; i < mData.size(); i++) {
            CityInfoBean infoBean = mData.get(i);
            if (infoBean.getParent_id() == 1) {
                // The select flag is written on the shared bean in mData, and every other row at
                // this level is reset, so flags left from an earlier pass are overwritten.
                if (curProvince != null && curProvince.getId() != 0 && curProvince.getId() == infoBean.getId()) {
                    infoBean.setSelect(true);
                    // The size before the add is the index the row will get; for example, a match
                    // as the third province gives 2.
                    position = mCurData.size();
                } else {
                    infoBean.setSelect(false);
                }
                mCurData.add(infoBean);
            }
        }
        mAdapter.notifyDataSetChanged();
        // Scrolls to the highlighted row, or to the top when nothing matched.
        recyclerView.smoothScrollToPosition(position);
    }


    /**
     * 根据id找到指定市
     *
     * @param id
     */
    private void onGetCityData(int id) {
        // Same filter as for provinces, keeping only the direct children of id.
        mCurData.clear();
        int position = 0;
        for (int i = 0; i < mData.size(); i++) {
            CityInfoBean infoBean = mData.get(i);
            if (infoBean.getParent_id() == id) {
                // The row is highlighted only when curCity is one of these children, so a city
                // left from another province marks nothing.
                if (curCity != null && curCity.getId() != 0 && curCity.getId() == infoBean.getId()) {
                    infoBean.setSelect(true);
                    position = mCurData.size();
                } else {
                    infoBean.setSelect(false);
                }
                mCurData.add(infoBean);
            }
        }
        mAdapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * 根据id找到指定县
     *
     * @param id
     */
    private void onGetCountyData(int id) {
        // Same pattern again, filtering the children of the given city id and matching them
        // against curCounty.
        mCurData.clear();
        int position = 0;
        for (int i = 0; i < mData.size(); i++) {
            CityInfoBean infoBean = mData.get(i);
            if (infoBean.getParent_id() == id) {
                if (curCounty != null && curCounty.getId() != 0 && curCounty.getId() == infoBean.getId()) {
                    infoBean.setSelect(true);
                    position = mCurData.size();

                } else {
                    infoBean.setSelect(false);
                }
                mCurData.add(infoBean);
            }
        }
        mAdapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(position);
    }

}
