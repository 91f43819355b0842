/*
 * Lets a manager view and change one member's fee record for a chosen year. On start it reads the
 * chamber and member from the arguments, sets the year to the current one, and asks the presenter
 * for the chamber's role list and for the member's records of that year. Replies come back to
 * onResponse, keyed by URL. The records reply fills the form from the first record and keeps every
 * record in data. The role reply fills mRoleList. The year, role and state popups rewrite the
 * shared string fields, and submit sends those fields together with the sum text.
 */
package com.sm.chamber.app.fragment.chamber.manager;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.view.popup.CalendarPopup;
import com.example.wsq.library.view.popup.List_Top_Popup;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.listener.OnCheckListener;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.view.RadioCheckView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes itself to the presenter as a RadioCheckView, and createPresenter builds the presenter it
 * talks to.
 */
public class SettingMemberFeeFragment extends BaseFragment<RadioCheckView,ChamberPersenter<RadioCheckView>> implements RadioCheckView {
    public static final String TAG = SettingMemberFeeFragment.class.getName();


    @Override
    protected ChamberPersenter<RadioCheckView> createPresenter() {
        return new ChamberPersenter<>();
    }

    /**
     * The caller must set arguments that hold chamber_id, and may add data, before the fragment is
     * shown, because initView reads them without a null check on the Bundle.
     */
    public static SettingMemberFeeFragment getInstance() {
        return new SettingMemberFeeFragment();
    }
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;//姓名
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;//手机
    @BindView(R.id.tv_date)
    TextView tv_date;//日期
    @BindView(R.id.tv_chamber_year)
    TextView tv_chamber_year;//年份
    @BindView(R.id.tv_chamber_job)
    TextView tv_chamber_job;//职位
    @BindView(R.id.et_chamber_sum)
    TextView et_chamber_sum;//金额
    @BindView(R.id.tv_chamber_state)
    TextView tv_chamber_state;//缴费状态
    @BindView(R.id.rg_expire_time)
    RadioGroup rg_expire_time;//到期时间
    @BindView(R.id.ll_select_year)
    LinearLayout ll_select_year;//选择年
    @BindView(R.id.ll_select_job)
    LinearLayout ll_select_job;//选择职位
    @BindView(R.id.ll_select_state)
    LinearLayout ll_select_state;//选择状态

    /**
     * These strings describe the record being edited. They start empty, are filled from the
     * records reply or the popups, and are sent unchanged on submit.
     */
    private String user_id = "";
    private String user_name = "";
    private String fixed_time = "";
    private String role_id = "";
    private String year = "";
    private String role_name = "";
    private String fee_state = "";
    private String id = "";
    private String fee_id = "";
    private String chamber_id = "";
    private Date mSelectDate;//选择时间
    /**
     * Each entry's "name" is an Integer year, which is what the year popup shows and what
     * onSelectYear turns into the year string.
     */
    private List<Map<String, Object>> mYearList = new ArrayList<Map<String, Object>>();
    /**
     * Two entries: "name" is the label and "data" is the code, with 0 for unpaid and 1 for paid,
     * matching the fee_state "0" test in onResponse.
     */
    private List<Map<String, Object>> mState = new ArrayList<Map<String, Object>>();
    private List<Map<String, Object>> mRoleList = new ArrayList<Map<String, Object>>();
    /**
     * Holds every record of the selected year, so that picking a role can find the record with the
     * same role_id.
     */
    private List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

    @Override
    protected void initView() throws Exception {

        tv_title.setText("修改缴费状态");

        mYearList.addAll(getYearList());

        // The list is rebuilt here with its two fixed states, so it holds exactly the unpaid and
        // paid entries.
        mState = new ArrayList<Map<String, Object>>();
        Map<String, Object> state1 = new HashMap<String,Object>();
        state1.put("name","未缴费");
        state1.put("data",0);

        Map<String, Object> state2 = new HashMap<String,Object>();
        state2.put("name","已缴费");
        state2.put("data",1);
        mState.add(state1);
        mState.add(state2);


        // String concatenation turns a missing key into the text "null" instead of throwing.
        chamber_id = ""+getArguments().get("chamber_id");

        // The member data is optional, but without it user_id stays empty and the records request
        // is sent with an empty user id.
        if(getArguments().containsKey("data")){
            Map<String, Object> map = (Map<String, Object>) getArguments().getSerializable("data");
            user_name = ""+map.get("user_name");
            tv_user_name.setText(user_name);
            user_id = ""+map.get("user_id");
            tv_user_phone.setText(""+map.get("user_mobile"));
        }

        rg_expire_time.setOnCheckedChangeListener(new OnCheckListener<SettingMemberFeeFragment>(this));

        Calendar now = Calendar.getInstance();
        year = ""+now.get(Calendar.YEAR);
        tv_chamber_year.setText(""+now.get(Calendar.YEAR));

        // The replies can arrive in either order. The role popup reads mRoleList, so it stays
        // empty until the rolelist reply has arrived.
        ipresenter.onGetChamberRoleList(chamber_id);
        ipresenter.getUserRoleRecordList(chamber_id,user_id,""+now.get(Calendar.YEAR));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_setting_member_fee;
    }

    @OnClick({R.id.ll_back,R.id.iv_select_calendar,R.id.tv_submit,R.id.ll_select_year,R.id.ll_select_job,R.id.ll_select_state})
    public void onClick(View view) {
        // Any exception from a click, including one from the presenter, is printed and shown to
        // the user as a dialog rather than thrown.
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.ll_select_year:
                  onSelectYear();
                    break;
                case R.id.ll_select_job:
                    onSelectRole();
                    break;
                case R.id.ll_select_state:
                    onSelectState();
                    break;
                case R.id.tv_submit:
                    // The year comes from the label text, not from the year field, and fee_id, id
                    // and fee_state come from the last record or popup choice applied.
                    ipresenter.setUserRoleRecord(fee_id,tv_chamber_year.getText().toString(),user_id,role_id,role_name,et_chamber_sum.getText().toString(),fee_state,id,chamber_id);
                    break;
                case R.id.iv_select_calendar: {
                    final CalendarPopup calendarPopup = new CalendarPopup(getActivity(), 0, 2, new CalendarPopup.PopupItemListener() {
                        @Override
                        public void onClickItemListener(CalendarPopup calendarPopup, int year, int month, int day) {
                            // For example, a pick of year 2, month 5, day 7 is shown as "2-5-7".
                            // The ParsePosition form of parse returns null instead of throwing, so
                            // mSelectDate may be null.
                            tv_date.setText(year + "-" + month + "-" + day);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            mSelectDate = sdf.parse(year + "-" + month + "-" + day, new ParsePosition(0));
                            calendarPopup.dismiss();
                        }
                    });
                    int[] location = new int[2];
                    tv_date.getLocationInWindow(location);
                    // Places the calendar at tv_date's window position, moved down by 30dp
                    // converted to pixels so it opens just below the field.
                    calendarPopup.showAtLocation(tv_date, Gravity.START|Gravity.TOP, location[0], location[1] + DensityUtil.dp2px(getActivity(), 30.0F));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String url, Map<String, Object> result) {
        // The base class gets the reply first, then only the URLs listed here are handled.
        super.onResponse(url, result);

        try {
            switch (url){
                // The dialog shows the server's "msg" and returns to the previous screen only
                // after the user confirms.
                case "api/customorder":
                    onShowDialog("提示", ""+result.get("msg"), "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onBack();
                        }
                    });
                    break;
                case "api/setUserRoleRecord":
                    onShowDialog("修改成功");
                    onBack();
                    break;
                case "api/userRoleRecordList":{
                    System.out.println("请求成功");
                List<Map<String, Object>> list = (List<Map<String, Object>>) result.get("data");
                // An empty list returns before the form or data are touched, so the form and data
                // still show the earlier year's record. A null list throws and is shown by the
                // catch below.
                if(list.size()<1){
                    onShowDialog("没有缴费可修改");
                    return;
                }
                // Shows the year field, which onSelectYear has already set before it made the
                // request.
                tv_chamber_year.setText(year);
                data.clear();
                data.addAll(list);
                tv_chamber_job.setText(""+list.get(0).get("role_name"));
                et_chamber_sum.setText(""+list.get(0).get("pay_money"));
                // Only the text "0" means unpaid. Any other value, including "null" from a missing
                // key, is shown as paid.
                tv_chamber_state.setText((""+list.get(0).get("fee_state")).equals("0")?"未缴费":"已缴费");
                fee_id = ""+list.get(0).get("fee_id");
                role_id = ""+list.get(0).get("role_id");
                role_name = ""+list.get(0).get("role_name");
                fee_state = ""+list.get(0).get("fee_state");
                id = ""+list.get(0).get("id");
                }
                break;
                // Replaces the role list completely, so a repeated reply does not duplicate
                // entries.
                case "api/rolelist":{
                    List<Map<String, Object>> list = (List<Map<String, Object>>) result.get("data");
                   mRoleList.clear();
                    mRoleList.addAll(list);
                }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onSelectedChange(int index) {
        // Stores the selected radio index as text, for example index 1 becomes "1".
        fixed_time = index+"";
    }

    /**
     * Picking a year sets year at once and asks for that year's records. The form changes only
     * when the records reply arrives.
     */
    private void onSelectYear() {
        List_Top_Popup popup = new List_Top_Popup(getActivity(),mYearList, ll_select_year.getWidth(), new PopupItemListener() {
            @Override
            public void onClickItemListener(PopupWindow popupWindow, int position, Map item) {
                popupWindow.dismiss();
                try {
                    year = ""+item.get("name");
                    ipresenter.getUserRoleRecordList(chamber_id,user_id,""+item.get("name"));
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        popup.showAsDropDown(ll_select_year);
    }

    /**
     * Changes only the label and fee_state. The new state is sent on the next submit.
     */
    private void onSelectState() {
        List_Top_Popup popup = new List_Top_Popup(getActivity(),mState, ll_select_state.getWidth(), new PopupItemListener() {
            @Override
            public void onClickItemListener(PopupWindow popupWindow, int position, Map item) {
                popupWindow.dismiss();
                try {
                    tv_chamber_state.setText(""+item.get("name"));

                    fee_state = ""+item.get("data");
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        popup.showAsDropDown(ll_select_state);
    }

    /**
     * Lists the years from the current one down to 2000, newest first, which gives (current year −
     * 1999) entries. With a clock set before 2000 the list is empty.
     */
    public List<Map<String, Object>> getYearList() {
        List<Map<String, Object>> list = new ArrayList<>();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        for (int i = year; i >= 2000 ; i--) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", i);
            list.add(map);
        }
        return list;
    }

    /**
     * Takes the role and name from the picked item. If a record in data has the same role_id, that
     * record overwrites the form, fee_id, fee_state and id, and when several records match the
     * last one wins. If none matches, the fee fields keep the previous record's values.
     */
    private void onSelectRole() {
        List_Top_Popup popup = new List_Top_Popup(getActivity(),mRoleList, ll_select_job.getWidth(), new PopupItemListener() {
            @Override
            public void onClickItemListener(PopupWindow popupWindow, int position, Map item) {
                popupWindow.dismiss();
                try {
                    tv_chamber_job.setText(""+item.get("name"));
                    role_id = ""+item.get("role_id");
                    role_name = ""+item.get("name");
                    for (int i = 0; i < data.size(); i++) {
                        if((""+data.get(i).get("role_id")).equals(role_id)){
                            tv_chamber_job.setText(""+data.get(i).get("role_name"));
                            et_chamber_sum.setText(""+data.get(i).get("pay_money"));
                            tv_chamber_state.setText((""+data.get(i).get("fee_state")).equals("0")?"未缴费":"已缴费");
                            fee_id = ""+data.get(i).get("fee_id");
                           fee_state = ""+data.get(i).get("fee_state");
                           id = ""+data.get(i).get("id");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        popup.showAsDropDown(ll_select_job);
    }
}
