/*
 * Form that shows one business card for editing. initView sets the title and fills six text fields
 * from the map passed in the "data" argument, as BusinessCardListFragment.onEditCard does. The
 * BusinessCardView getters return the current text of those fields with surrounding whitespace
 * removed. Clicking back goes through mFunctionsManage, and exceptions from that call are printed
 * rather than thrown.
 */
package com.sm.chamber.app.fragment.user.business;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.view.BusinessCardView;

import java.util.Map;

public class EditBusinessCardFragment extends BaseFragment<BusinessCardView, UserPresenter<BusinessCardView>> implements BusinessCardView {

    public static final String TAG = EditBusinessCardFragment.class.getName();

    public static EditBusinessCardFragment getInstance() {
        return new EditBusinessCardFragment();
    }

    @Override
    protected UserPresenter<BusinessCardView> createPresenter() {
        return new UserPresenter<>();
    }

    @BindView(R.id.et_nick_name)
    EditText et_nick_name;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_commerce_name)
    EditText et_commerce_name;

    @BindView(R.id.et_commpany_name)
    EditText et_commpany_name;

    @BindView(R.id.et_commpany_position)
    EditText et_commpany_position;

    @BindView(R.id.et_introduce)
    EditText et_introduce;

    @Override
    protected void initView() throws Exception {
        tv_title.setText("编辑信息");
        setBusinessData();
    }


    @BindView(R.id.tv_provice)
    TextView tv_provice;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.tv_district)
    TextView tv_district;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        // The exception is printed and swallowed, so a failure while navigating back does not
        // leave onClick with an exception.
        try {
            if (view.getId() == R.id.ll_back) {
                mFunctionsManage.invokeFunction(INTERFACE_BACK, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setBusinessData() {
        // Requires arguments with a "data" map. getArguments() is null when no Bundle was set, and
        // then this line throws NullPointerException.
        Map<String, Object> data = (Map<String, Object>) getArguments().getSerializable("data");
        // Concatenating with "" turns a missing or null value into the text "null". For example, a
        // map without "nick_name" shows "null" in the field.
        et_nick_name.setText(data.get("nick_name") + "");
        et_name.setText(data.get("name") + "");
        et_commerce_name.setText(data.get("chamber_commerce") + "");
        et_commpany_name.setText(data.get("company_name") + "");
        et_commpany_position.setText(data.get("position") + "");
        et_introduce.setText(data.get("introduce") + "");
    }

    @Override
    public String getNickName() {
        // trim strips leading and trailing whitespace, so "  Li " becomes "Li" and a field of only
        // spaces yields "".
        return et_nick_name.getText().toString().trim();
    }

    @Override
    public String getUserName() {
        return et_name.getText().toString().trim();
    }

    @Override
    public String getAreaCode() {
        // Always returns null; none of these getters reads tv_provice, tv_city or tv_district.
        return null;
    }

    @Override
    public String getCommerceName() {
        return et_commerce_name.getText().toString().trim();
    }

    @Override
    public String getCommpoanyName() {
        return et_commpany_name.getText().toString().trim();
    }

    @Override
    public String getCommpanyPosition() {
        return et_commpany_position.getText().toString().trim();
    }

    @Override
    public String getIntroduce() {
        return et_introduce.getText().toString().trim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_business_edit;
    }
}
