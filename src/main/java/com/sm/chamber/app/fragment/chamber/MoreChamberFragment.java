/*
 * Runs a chamber search screen with a country, province, city and district filter and a history of
 * past keywords shown as flowing chips. initView reads the country list once from a local
 * database, routes the name field's editor action through EditTextActionListener with this
 * fragment, and asks the presenter to load stored records of kind 2. The MoreChamberView methods
 * give back the trimmed search text and add records to mData, the list behind mAdapter. Click
 * handling chains the pickers: a country must be chosen before the province, city and district
 * popup opens. The chosen CityInfoBean values stay in fields, so the next popup starts from them.
 * Clearing the history asks for confirmation first, then calls the presenter and empties the local
 * list.
 */
package com.sm.chamber.app.fragment.chamber;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.CityInfoBean;
import com.example.wsq.library.bean.SearchRecordInf;
import com.example.wsq.library.db.DBManager;
import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.utils.AppManager;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.city.CitySelectPopup;
import com.example.wsq.library.view.city.OnCityResultCallBack;
import com.example.wsq.library.view.popup.List_Top_Popup;
import com.example.wsq.library.view.recyclerview.FlowLayoutManager;
import com.example.wsq.library.view.recyclerview.SpaceItemDecoration;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.SearchAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.listener.EditTextActionListener;
import com.sm.chamber.app.listener.OnRvGroupClickListener;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.MoreChamberView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MoreChamberFragment extends BaseFragment<MoreChamberView, ChamberPersenter<MoreChamberView>> implements MoreChamberView {

    public static final String TAG = MoreChamberFragment.class.getName();

    /**
     * Sets no arguments, and initView reads none.
     */
    public static MoreChamberFragment getInstance() {
        MoreChamberFragment fragment = new MoreChamberFragment();
        return fragment;
    }

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    @BindView(R.id.tv_country)
    TextView tv_country;

    @BindView(R.id.tv_provice)
    TextView tv_provice;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.tv_district)
    TextView tv_district;

    @BindView(R.id.et_chamber_name)
    EditText et_chamber_name;

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    private SearchAdapter mAdapter;
    /**
     * Backs mAdapter. initView creates it before the adapter and passes this list to it. Every
     * later change to it is followed by notifyDataSetChanged, so the chips match the list.
     */
    private List<SearchRecordInf> mData;


    private CityInfoBean curNation;
    /**
     * Set only by the country popup. While it is null, the province, city and district pickers
     * refuse to open.
     */
    private CityInfoBean curCountry;
    /**
     * These three are set together by the city popup's callback and passed back into the next
     * CitySelectPopup, so reopening it starts from the last choice.
     */
    private CityInfoBean curProvince;
    private CityInfoBean curCity;
    private CityInfoBean curCounty;
    /**
     * Open only inside initView: it is closed right after the country list is read.
     */
    private SQLiteDatabase db;
    /**
     * Rows with "id", "name" and "adcode" keys. The country popup lists them, and its callback
     * reads the row at the clicked position.
     */
    private List<Map<String, Object>> mCountrylist;
    private DBManager manager;

    @Override
    protected ChamberPersenter<MoreChamberView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_more;
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();

        //获取数据库里面的数据集合
        manager = new DBManager(getActivity());
        // The database is opened by the app's package name. The country list is read before it is
        // closed, so later popups use only mCountrylist and never the database.
        db = manager.DBManager(AppManager.getAppPackageName());
        mCountrylist = manager.getCountry(db);
        db.close();


        et_chamber_name.setOnEditorActionListener(new EditTextActionListener<>(R.id.et_chamber_name, this));


        rv_RecyclerView.setLayoutManager(new FlowLayoutManager());
        // Adds a 10 dp gap, converted to pixels for the screen density, between the chips that
        // FlowLayoutManager wraps onto new rows.
        rv_RecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(getActivity(), 10)));
        mAdapter = new SearchAdapter(getActivity(), mData, 0, mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        // Kind 2 is also the value given to onSaveRecords and onClearRecords, so loading, saving
        // and clearing all act on the same set of records.
        ipresenter.onLoadSearchRecords(2);

    }

    /**
     * Group clicks do nothing. A child click shows that record's keyword as a toast, indexing
     * mData by childPosition.
     */
    OnRvGroupClickListener mListener = new OnRvGroupClickListener() {
        @Override
        public void onGroupClickListener(int position) {

        }

        @Override
        public void onChildClickListener(int position, int childPosition) {
            ToastUtils.onToast(mData.get(childPosition).getKeywords());
        }
    };

    /**
     * Any exception thrown while a branch runs is printed and its message shown in a dialog. Popup
     * callbacks run later, outside this try.
     */
    @OnClick({R.id.ll_back, R.id.ll_province, R.id.ll_city, R.id.ll_district, R.id.iv_delete_record,R.id.tv_country})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_back:
                    mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
                    break;
                case R.id.tv_country:
                    List_Top_Popup mTopPopup = new List_Top_Popup(getActivity(), mCountrylist, new PopupItemListener() {
                        @Override
                        public void onClickItemListener(PopupWindow popupWindow, int position, Map data) {
                            Map<String, Object> map = mCountrylist.get(position);
                            curCountry = new CityInfoBean();
                            // The cast needs the row's "id" to be stored as an Integer.
                            curCountry.setId((int) map.get("id"));
                            curCountry.setName(map.get("name") + "");
                            curCountry.setAdcode(map.get("adcode") + "");
                            // The label comes from the map the popup hands back, while curCountry
                            // is built from mCountrylist at the same position.
                            tv_country.setText(data.get("name") + "");
                            popupWindow.dismiss();
                        }
                    });
                    mTopPopup.showAsDropDown(tv_country);
                    break;
                case R.id.ll_province:
                case R.id.ll_city:
                case R.id.ll_district:
                    // The province, city and district rows share one guard. With no country
                    // chosen, a prompt dialog asking for a country is shown and nothing opens.
                    if (curCountry == null) {
                        onShowDialog("请选择国家");
                        return;
                    }
                    CitySelectPopup mPopup = new CitySelectPopup(getActivity(), curProvince, curCity, curCounty, 1, new OnCityResultCallBack() {
                        @Override
                        public void onCallBack(CityInfoBean province, CityInfoBean city, CityInfoBean district, int type, CityInfoBean nation) {
                            curProvince = province;
                            curCity = city;
                            curCounty = district;
                            // Each returned bean is dereferenced, so the popup must return a
                            // non-null province, city and district.
                            tv_provice.setText(curProvince.getName());
                            tv_city.setText(curCity.getName());
                            tv_district.setText(curCounty.getName());
                        }
                    });
                    // The popup is anchored to the root layout, at the bottom and centred
                    // horizontally.
                    mPopup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                case R.id.iv_delete_record:
                    onShowDialog("提示", "请确认清空搜索记录", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // A failure here is only printed, so the local list below is still
                                // emptied even if the stored records were not cleared.
                                ipresenter.onClearRecords(2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mData.clear();
                            mAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }, "取消");
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onStartSearch() {
        try {
            // The trimmed text is added as-is, so an empty field still produces a record. The
            // adapter is notified right away, so the new chip shows at once.
            mData.add(new SearchRecordInf(getChamberName()));
            mAdapter.notifyDataSetChanged();
            // A failed save is only printed, so the chip added above stays on screen.
            ipresenter.onSaveRecords(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getChamberName() {
        // Leading and trailing spaces are removed, e.g. "  silk  " becomes "silk", and a field of
        // spaces only becomes "".
        return et_chamber_name.getText().toString().trim();
    }

    @Override
    public void onSearchData(List<SearchRecordInf> data) {
        // Appends rather than replaces, so records already in mData stay in front of the new ones.
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }
}
