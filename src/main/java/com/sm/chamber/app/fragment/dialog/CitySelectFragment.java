/*
 * Dialog docked to the bottom of the screen with three linked WheelViews for picking a province, a
 * city and a county from rows loaded from the local database. initView reads every row into mData
 * once. Each wheel then shows the rows of mData whose parent_id equals the id picked in the wheel
 * above it, and the province wheel shows rows whose parent_id is 1. Changing a wheel refills the
 * wheels below it, resets them to their first entry and updates the cur fields, which OK reports
 * to the base class's listener under the tag "city".
 */
package com.sm.chamber.app.fragment.dialog;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.wsq.library.bean.CityInfoBean;
import com.example.wsq.library.db.DBManager;
import com.example.wsq.library.utils.AppManager;
import com.example.wsq.library.utils.ScreenUtils;
import com.example.wsq.library.view.city.CityWheelAdapter;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <li>描述:       城市选择
 */
public class CitySelectFragment extends BaseDialogFragment {

    public static final String TAG = CitySelectFragment.class.getName();

    public static CitySelectFragment getInstance() {
        return new CitySelectFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_select_city;
    }

    @BindView(R.id.wv_province)
    WheelView wv_province;
    @BindView(R.id.wv_city)
    WheelView wv_city;
    @BindView(R.id.wv_county)
    WheelView wv_county;

    private DBManager dbManager;
    private SQLiteDatabase db;

    /**
     * All rows are held in memory and the wheels are filled by filtering this list, so the
     * database is read only once.
     */
    private List<CityInfoBean> mData;
    private List<CityInfoBean> mProvinceList;
    private List<CityInfoBean> mCityList;
    private List<CityInfoBean> mCountyList;

    /**
     * Current pick of each wheel, read when OK is pressed; curCity and curCounty become null when
     * the level above has no children.
     */
    private CityInfoBean curProvince;
    private CityInfoBean curCity;
    private CityInfoBean curCounty;

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        mProvinceList = new ArrayList<>();
        mCityList = new ArrayList<>();
        mCountyList = new ArrayList<>();

        wv_province.setCyclic(false);
        wv_city.setCyclic(false);
        wv_county.setCyclic(false);

        dbManager = new DBManager(getActivity());
        // Opens the database through DBManager, copies everything getData(db, 1) returns into
        // mData and closes it at once, so later filtering never touches the database.
        db = dbManager.DBManager(AppManager.getAppPackageName());
        mData.addAll(dbManager.getData(db, 1));
        db.close();
        onSelectChangeListener();
//        初始化城市数据
        onInitCity();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel://取消
                dismiss();
                break;
            case R.id.tv_ok://确定
                // City and county may be null here when the picked province or city has no
                // children, so a listener must allow for that.
                Map<String, Object> mResultMap = new HashMap<>();
                mResultMap.put("province", curProvince);
                mResultMap.put("city", curCity);
                mResultMap.put("county", curCounty);

                if (mDialogListener != null) {
                    mDialogListener.onClick("city", mResultMap);
                }

                dismiss();
                break;
        }
    }

    /**
     * Cascades first entries downward: the first province, then its first city, then that city's
     * first county. Each get(0) needs a match, so without a province that has a city with a county
     * this throws IndexOutOfBoundsException.
     */
    private void onInitCity() {
        mProvinceList.addAll(onGetChildData(mData, 1));
        curProvince = mProvinceList.get(0);
        wv_province.setAdapter(new CityWheelAdapter(mProvinceList));
        mCityList.addAll(onGetChildData(mData, curProvince.getId()));
        curCity = mCityList.get(0);
        wv_city.setAdapter(new CityWheelAdapter(mCityList));
        mCountyList.addAll(onGetChildData(mData, curCity.getId()));
        curCounty = mCountyList.get(0);
        wv_county.setAdapter(new CityWheelAdapter(mCountyList));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window after super.onStart so that it spans the full screen width, is as tall
        // as its content and is anchored at the bottom.
        Dialog dialog = getDialog();
        int width = ScreenUtils.getScreenWidth(getActivity());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
    }


    /**
     * Linear scan that keeps input order and returns an empty list when nothing matches. With
     * parentId 7 and rows whose parent ids are 1, 7, 7 and 3, the second and third rows come back.
     */
    private List<CityInfoBean> onGetChildData(List<CityInfoBean> input, int parentId) {
        List<CityInfoBean> mTempList = new ArrayList<>();
        for (CityInfoBean item : input) {
            if (item.getParent_id() == parentId) {
                mTempList.add(item);
            }
        }
        return mTempList;
    }

    private void onSelectChangeListener() {
        wv_province.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                curProvince = mProvinceList.get(index);
                onSetCity(curProvince.getId());
                // When the province has no cities, onSetCity leaves curCity null and has already
                // emptied the county wheel, so no county refresh is needed.
                if (curCity != null) {
                    onSetCounty(curCity.getId());
                }

            }
        });
        wv_city.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                curCity = mCityList.get(index);
                onSetCounty(curCity.getId());
            }
        });
        wv_county.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                curCounty = mCountyList.get(index);
            }
        });
    }

    /**
     * Refills the city wheel with parentId's children and selects the first. When there are none,
     * the county level is cleared too, so no county from the previous province stays selected.
     */
    private void onSetCity(int parentId) {
        mCityList.clear();
        mCityList.addAll(onGetChildData(mData, parentId));
        if (mCityList.size() > 0) {
            curCity = mCityList.get(0);
            wv_city.setAdapter(new CityWheelAdapter(mCityList));
            wv_city.setCurrentItem(0);
        } else {
            curCity = null;
            mCityList.clear();
            wv_city.setAdapter(new CityWheelAdapter(mCityList));
            curCounty = null;
            mCountyList.clear();
            wv_county.setAdapter(new CityWheelAdapter(mCountyList));
        }
    }

    private void onSetCounty(int parentId) {
        mCountyList.clear();
        mCountyList.addAll(onGetChildData(mData, parentId));
        if (mCountyList.size() > 0) {
            curCounty = mCountyList.get(0);
            wv_county.setAdapter(new CityWheelAdapter(mCountyList));
            wv_county.setCurrentItem(0);
        } else {
            curCounty = null;
            mCountyList.clear();
            wv_county.setAdapter(new CityWheelAdapter(mCountyList));
        }
    }
}
