/*
 * Shows a chamber's name and a year, lets the user pick the year from a drop-down, and on save
 * opens the fee setting screen with that year. initView reads the "chamber" map from the
 * arguments, fills mYearList and defaults the year to the current calendar year. The year text
 * view is the only state carried from selection to save.
 */
package com.sm.chamber.app.fragment.chamber.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.view.popup.List_Top_Popup;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChamberFeeYearFragment extends BaseFragment<BaseView,ChamberPersenter<BaseView>> implements BaseView{

    public static final String TAG = ChamberFeeYearFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_chamber_name)
    TextView tv_chamber_name;
    @BindView(R.id.ll_select_year)
    LinearLayout ll_select_year;
    @BindView(R.id.tv_chamber_year)
    TextView tv_chamber_year;


    /**
     * Copied from the chamber map in initView; string concatenation turns a missing entry into the
     * text "null".
     */
    private String chamber_id = "";
    private List<Map<String,Object>> mYearList = new ArrayList<>();

    public static ChamberFeeYearFragment getInstance(){
        return new ChamberFeeYearFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_fee_year;
    }

    @Override
    protected void initView() throws Exception {
        // Appends eleven entries on each initView call, because the list is never cleared.
        mYearList.addAll(getYearList());
        tv_title.setText("设置商会会费");
        // Requires arguments holding a serializable map under "chamber", whose "name" and
        // "chamber_id" entries are read.
        Map<String,Object> item = (Map<String, Object>)getArguments().getSerializable("chamber");
        tv_chamber_name.setText(""+item.get("name"));
        chamber_id = ""+item.get("chamber_id");

        Calendar calendar = Calendar.getInstance();
        tv_chamber_year.setText(""+calendar.get(Calendar.YEAR));
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @OnClick({R.id.ll_back,R.id.ll_select_year,R.id.tv_save_fee})
    public void onClick(View v){
        try{
            int id = v.getId();
            switch (id){

                case R.id.ll_back:
                    onBack();
                    break;

                case R.id.ll_select_year:
                    onSelectYear();
                    break;

                case R.id.tv_save_fee:
                    // The fragment's own arguments bundle is changed and passed on, so the next
                    // screen receives the chamber map plus the year and a type of 0.
                    Bundle bundle = getArguments();
                    bundle.putString("year",tv_chamber_year.getText().toString());
                    bundle.putInt("type",0);
                    onStartFragment(ChamberFeeYearSettingFragment.getInstance(),ChamberFeeYearSettingFragment.TAG,bundle);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any exception from a click, including missing arguments, is shown in a dialog
            // instead of propagating.
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String request, Map<String, Object> map) {
        super.onResponse(request, map);
    }

    private void onSelectYear(){
        List_Top_Popup mPopup = new List_Top_Popup(getActivity(), mYearList, ll_select_year.getWidth(), new PopupItemListener() {
            @Override
            public void onClickItemListener(PopupWindow mPop, int position, Map item) {
                mPop.dismiss();
                try{
                    // getYearList stores each year as an Integer under "name", so concatenation
                    // yields its digits.
                    tv_chamber_year.setText(""+item.get("name"));
                }catch (Exception e){
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });

        mPopup.showAsDropDown(ll_select_year);
    }

    /**
     * Builds eleven maps in descending order; for a current year N the first entry is N+5, the
     * sixth is N and the last is N-5.
     */
    public List<Map<String,Object>> getYearList(){
        List<Map<String,Object>> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        for(int i=year+5;i>=year-5;i--){
            Map<String,Object> item = new HashMap<>();
            item.put("name",i);
            list.add(item);
        }
        return list;
    }
}
