/*
 * Lets the user pick a mainland province, city and county in three steps, or a single overseas
 * country, and reports the choice through a callback. At construction it reads both lists from a
 * local SQLite database once and closes it. Each step then filters the mainland list by parent id
 * into one shared display list, which the adapter and the section-title decoration both read. A
 * tap stores the item for the current level and moves to the next level. The third level, or any
 * overseas tap, fires the callback and dismisses the popup. Showing the popup dims the host
 * activity's window, and dismissing it restores the window.
 */
package com.sm.chamber.app.weight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.wsq.library.adapter.CitySelectAdapter;
import com.example.wsq.library.bean.CityInfoBean;
import com.example.wsq.library.db.DBManager;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.AppManager;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.view.city.OnCityResultCallBack;
import com.example.wsq.library.view.index.WaveSideBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.sm.chamber.app.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator;

/**
 * Also acts as the side-bar letter listener, so touching a letter scrolls the list to that
 * letter's section.
 */
public class CitySelectPopupNew extends PopupWindow implements WaveSideBar.OnTouchLetterChangeListener {
    private EasyRecyclerView recyclerView;
    private TextView tv_provice;
    private TextView tv_city;
    private TextView tv_district;
    private LinearLayout ll_province;
    private LinearLayout ll_city;
    private LinearLayout ll_district;

    private Activity mContext;
    private View popupView;
    /**
     * Taps read this to decide which selection field to set, and onShowAddress moves it forward
     * after each tap.
     */
    private int curType=0;//当前的选择类型, 0: 省份  // 1：市   // 2：县
    private CitySelectAdapter mAdapter;
    /**
     * Every mainland row is kept in one flat list; levels are told apart only by parent_id, and
     * provinces are the rows whose parent_id is 1.
     */
    private List<CityInfoBean> mData;
    private OnCityResultCallBack mCallBack;
    private CityInfoBean curProvince,curCity,curCounty;//当前已选择的省,市,区
    private CityInfoBean curNation;//当前已选择的国家
    /**
     * The adapter and the title decoration hold this same list instance, so the loaders clear and
     * refill it in place; assigning a new list would leave both of them showing old rows.
     */
    private List<CityInfoBean> mCurData;//当前显示的数据

    private DBManager dbManager;
    private SQLiteDatabase db;
    private int status=1;//1:大陆  2:海外
    RadioGroup rg_issue_state;
    RadioButton rb_issue_check;
    RadioButton rb_issue_draft;

    private List<CityInfoBean> fData;//存放海外集合
    private WaveSideBar ws_sideBar;//索引
    private LinearLayoutManager manager;
    private View view_background;
    AddressTitleItemDecoration addressTitleItemDecoration;


    public CitySelectPopupNew(Activity context, CityInfoBean curProvince, CityInfoBean curCity, CityInfoBean curCounty,
                              int status, CityInfoBean curNation,
                              OnCityResultCallBack mCallBack) {
        this.mContext = context;
        this.curProvince=curProvince;
        this.curCity=curCity;
        this.curCounty=curCounty;
        this.mCallBack=mCallBack;
        this.status=status;
        this.curNation=curNation;
        // initView picks the starting level from the fields set above, so they must be assigned
        // before it runs.
        initView();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        popupView= LayoutInflater.from(mContext).inflate(R.layout.layout_popup_city_select_new,null,false);
        ll_province=popupView.findViewById(R.id.ll_province);
        ll_city=popupView.findViewById(R.id.ll_city);
        ll_district=popupView.findViewById(R.id.ll_district);

        recyclerView=popupView.findViewById(R.id.recyclerView);
        tv_provice=popupView.findViewById(R.id.tv_provice);
         tv_city=popupView.findViewById(R.id.tv_city);
         tv_district=popupView.findViewById(R.id.tv_district);

        rg_issue_state=popupView.findViewById(R.id.rg_issue_state);
        rb_issue_check=popupView.findViewById(R.id.rb_issue_check);
        rb_issue_draft=popupView.findViewById(R.id.rb_issue_draft);
        ws_sideBar=popupView.findViewById(R.id.ws_sideBar);
        // Must follow the findViewById calls, because the click handlers are attached to the
        // layouts found there.
        onClick();

        dbManager=new DBManager(mContext);
        db = dbManager.DBManager(AppManager.getAppPackageName());
        // onInitData creates mAdapter, so it must run before the radio listener is registered and
        // triggered below, since that listener reloads the list through the adapter.
        initPopup();
        onInitData();


        // Switching back to mainland resumes at the deepest level already chosen, using the same
        // rule as onInitData.
        rg_issue_state.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int position) {
                if (position == R.id.rb_issue_check) {
                    status=2;//海外
                    onGetForeign();
                } else if (position == R.id.rb_issue_draft) {
                    status=1;//大陆
                    if (curCity != null && curCity.getId() != 0) {
                        curType=2;
                        tv_provice.setText(curProvince.getName());
                        tv_city.setText(curCity.getName());
                        onGetCountyData(curCity.getId());

                    } else if (curProvince != null && curProvince.getId() != 0) {
                        curType=1;
                        tv_provice.setText(curProvince.getName());
                        onGetCityData(curProvince.getId());
                    } else {
                        curType=0;
                        onProvince();
                    }
                }
            }
        });

        // Checking a button fires the listener above when the checked state changes. This is how
        // the overseas list gets loaded for status 2, because onInitData fills no list in that
        // case.
        if (status == 1) {
            rb_issue_draft.setChecked(true);
        } else {
            rb_issue_check.setChecked(true);
        }

        // The manager is kept in a field so onLetterChange can scroll with an offset.
        manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        ws_sideBar.setOnTouchLetterChangeListener(this);
    }


    /**
     * 设置popupwindow属性
     */
    public void initPopup(){
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        setContentView(popupView);
        setWidth(screenWidth);
        // The popup's height is the screen height less 150dp, converted to pixels by DensityUtil.
        setHeight(screenHeight- DensityUtil.dp2px(mContext,150));
        setFocusable(true);
        setAnimationStyle(R.style.style_pop);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        Drawable drawable=new BitmapDrawable();
        setBackgroundDrawable(drawable);
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Returning false leaves each touch to the views' normal handling.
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
        //设置背景半透明
        backgroundAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //恢复背景不透明
        backgroundAlpha(1f);
    }

    /**
     * For 1f only the dim flag is cleared. For any other value the flag is added and the changed
     * attributes are applied, so 0.5f fades the host activity while the popup is shown.
     */
    private void backgroundAlpha(float bgAlpha) {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha; // 0.0 完全透明,1.0完全不透明
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (bgAlpha == 1f) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(lp);
        }
    }

    /**
     * The tabs jump back to a level and highlight its title. The city and district handlers read
     * curProvince and curCity, so they depend on those being chosen already; onInitData and
     * onShowAddress make these tabs visible only as each level is reached.
     */
    private void onClick(){
        popupView.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ll_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                curType=0;
                onProvince();
                tv_provice.setTextColor(mContext.getResources().getColor(R.color.color_theme));
                tv_city.setTextColor(mContext.getResources().getColor(R.color.default_color_gray_1));
                tv_district.setTextColor(mContext.getResources().getColor(R.color.default_color_gray_1));
            }
        });
        ll_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                curType=1;
                tv_provice.setTextColor(mContext.getResources().getColor(R.color.default_color_gray_1));
                tv_city.setTextColor(mContext.getResources().getColor(R.color.color_theme));
                tv_district.setTextColor(mContext.getResources().getColor(R.color.default_color_gray_1));
                onGetCityData(curProvince.getId());
            }
        });
        ll_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                curType=2;
                tv_provice.setTextColor(mContext.getResources().getColor(R.color.default_color_gray_1));
                tv_city.setTextColor(mContext.getResources().getColor(R.color.default_color_gray_1));
                tv_district.setTextColor(mContext.getResources().getColor(R.color.color_theme));
                onGetCountyData(curCity.getId());
            }
        });
    }


    /**
     * Both datasets are read here and the database is closed right away, so every later change of
     * level only filters these lists in memory.
     */
    private void onInitData(){
        mData=new ArrayList<>();
        fData=new ArrayList<>();
        mCurData=new ArrayList<>();

        mData.addAll(dbManager.getData(db, 1));//国内数据
        fData.addAll(dbManager.getData(db, 2));//海外数据
        db.close();
        System.out.println(fData);
        // A tap stores the tapped row in the field for the current level, or as the nation when
        // overseas; onShowAddress then decides whether to move down a level or finish.
        mAdapter=new CitySelectAdapter(mContext, mCurData, new OnRecyclerListener() {
            @Override
            public void onListener(int position, View view) {
                if(status==1) {
                    switch (curType) {
                        case 0://省
                            curProvince = mCurData.get(position);
                            break;
                        case 1://市
                            curCity = mCurData.get(position);
                            break;
                        case 2://县
                            curCounty = mCurData.get(position);
                            break;
                    }
                }else if(status==2){
                    curNation = mCurData.get(position);
                }
                onShowAddress();
            }
        });
        recyclerView.setAdapter(mAdapter);
        // The decoration gets the same displayed list, so its section titles follow each refill.
        addressTitleItemDecoration=new AddressTitleItemDecoration(mContext , mCurData);
        recyclerView.addItemDecoration(addressTitleItemDecoration);

        recyclerView.setItemAnimator(new ScaleInBottomAnimator(new OvershootInterpolator(1f)));

        //级别
        if(status==1) {
            if (curCity != null && curCity.getId() != 0) {
                curType=2;
                tv_provice.setText(curProvince.getName());
                tv_city.setText(curCity.getName());
                onGetCountyData(curCity.getId());

            } else if (curProvince != null && curProvince.getId() != 0) {
                curType=1;
                tv_provice.setText(curProvince.getName());
                onGetCityData(curProvince.getId());
            } else {
                curType=0;
                onProvince();
            }
            // Tabs are shown only when resuming past the province level; the district tab is shown
            // only when resuming at counties.
            if(curType!=0) {
                ll_province.setVisibility(View.VISIBLE);
                ll_city.setVisibility(View.VISIBLE);
                ll_district.setVisibility(curType==2?View.VISIBLE:View.GONE);
            }
        }else if(status==2){
            ll_city.setVisibility(View.GONE);
            ll_district.setVisibility(View.GONE);
            if(curNation!=null) {
                tv_provice.setText(curNation.getName());
            }
        }
    }

    /**
     * Advances the selection. At level 0 it shows the province, clears the lower titles, loads
     * that province's cities and moves to level 1. At level 1 it loads the city's counties and
     * moves to level 2. At level 2 it returns all three choices and closes. An overseas tap
     * returns null for the mainland fields plus the nation, then closes.
     */
    private void onShowAddress(){
        if(status==1) {
            switch (curType) {
                case 0:
                    ll_province.setVisibility(View.VISIBLE);
                    ll_city.setVisibility(View.VISIBLE);
                    ll_district.setVisibility(View.GONE);
                    tv_provice.setText(curProvince.getName());
                    tv_city.setText("");
                    tv_district.setText("");
                    onGetCityData(curProvince.getId());
                    curType = 1;
                    break;
                case 1:
                    ll_province.setVisibility(View.VISIBLE);
                    ll_city.setVisibility(View.VISIBLE);
                    ll_district.setVisibility(View.VISIBLE);
                    tv_city.setText(curCity.getName());
                    tv_district.setText("");
                    onGetCountyData(curCity.getId());
                    curType = 2;
                    break;
                case 2:
                    ll_province.setVisibility(View.VISIBLE);
                    ll_city.setVisibility(View.VISIBLE);
                    ll_district.setVisibility(View.VISIBLE);
                    tv_district.setText(curCounty.getName());
                    // The callback runs before dismiss, so the receiver gets the result while the
                    // popup is still open.
                    mCallBack.onCallBack(curProvince, curCity, curCounty,status, curNation);
                    dismiss();
                    break;
            }
        }else if(status==2){
            ll_province.setVisibility(View.VISIBLE);
            ll_city.setVisibility(View.GONE);
            ll_district.setVisibility(View.GONE);
            tv_provice.setText(curNation.getName());
            tv_city.setText("");
            tv_district.setText("");

            mCallBack.onCallBack(null, null, null,status, curNation);
            dismiss();

        }


    }

    /**
     * 获取省
     */
    private void onProvince() {
        mCurData.clear();
        int curSelect=0;
        for (int i = 0; i < mData.size(); i++) {
            CityInfoBean data=mData.get(i);
            if (data.getParent_id()==1){
                if(curProvince!=null&&curProvince.getId()!=0){
                    if(curProvince.getId()==data.getId()){
                        data.setSelect(true);
                        curSelect=mCurData.size();
                    }else {
                        data.setSelect(false);
                    }
                }else {
                    data.setSelect(false);
                }
                mCurData.add(data);
            }
        }
        mAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(curSelect);
    }
    /**
     * 获取市
     */
    private void onGetCityData(int id){
        mCurData.clear();
        int curSelect=0;
        for (int i = 0; i < mData.size(); i++) {
            CityInfoBean data=mData.get(i);
            if (data.getParent_id()==id){
                if(curCity!=null&&curCity.getId()!=0){
                    if(curCity.getId()==data.getId()){
                        data.setSelect(true);
                        curSelect=mCurData.size();
                    }else {
                        data.setSelect(false);
                    }
                }else {
                    data.setSelect(false);
                }
                 mCurData.add(data);
            }
        }
        mAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(curSelect);
    }
    /**
     * 获取区域
     */
    private void onGetCountyData(int id){
        mCurData.clear();
        int curSelect=0;
        for (int i = 0; i < mData.size(); i++) {
            CityInfoBean data=mData.get(i);
            if (data.getParent_id()==id){
                if(curCounty!=null&&curCounty.getId()!=0){
                    if(curCounty.getId()==data.getId()){
                        data.setSelect(true);
                        curSelect=mCurData.size();
                    }else {
                        data.setSelect(false);
                    }
                }else {
                    data.setSelect(false);
                }
                mCurData.add(data);
            }
        }
        mAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(curSelect);
    }

    /**
     * 获取海外国家
     */
    private void onGetForeign(){
        mCurData.clear();
        int curSelect=0;
        for (int i = 0; i < fData.size(); i++) {
            CityInfoBean data=fData.get(i);

                if(curNation!=null&&curNation.getId()!=0){
                    if(curNation.getId()==data.getId()){
                        data.setSelect(true);
                        curSelect=mCurData.size();
                    }else {
                        data.setSelect(false);
                    }
                }else {
                    data.setSelect(false);
                }
                mCurData.add(data);

        }
        mAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(curSelect);
    }

    @Override
    public void onLetterChange(String letter) {
        // The adapter maps the first character of the letter to the first row of that section, or
        // to -1 when no row starts with it. A found row is scrolled to the top with no offset.
        int position = mAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Orders strings ignoring case, so "beijing" and "Beijing" compare as equal.
     */
    public class AlphabetComparator implements Comparator<String> {
        @Override
        public int compare(String left, String right) {

            return left.compareToIgnoreCase(right);
        }
    }

}
