/*
 * Screen that collects one line of text and, for type 2, a member cap, then hands both back to the
 * activity that started it. initView reads the launching intent's extras to set the length limit,
 * prefilled text, hint and current cap. onClick either closes the screen, opens a drop-down of cap
 * choices, or packs the text, cap, type and any role_id into a result intent under code 203.
 * maxCount is shared by initView, the popup callback and the OK branch, so the value set last is
 * the one returned.
 */
package com.sm.chamber.app.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.view.popup.List_Top_Popup;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseActivity;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateRoleActivity extends BaseActivity<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    @BindView(R.id.title)
    TextView                                                     title;
    @BindView(R.id.et_inputMessage)
    EditText                                                     et_inputMessage;
    @BindView(R.id.ll_setting_count)
    LinearLayout
                                                                 ll_setting_count;
    @BindView(R.id.ll_max_count)
    LinearLayout
                                                                 ll_max_count;
    @BindView(R.id.tv_count)
    TextView                                                     tv_count;
    /**
     * Overwritten in initView: a launch with no "type" extra ends up with 0, not 1.
     */
    private int                                                  mType = 1;
    /**
     * Upper bound on characters in the input; it stays 50 unless the intent supplies "maxLength".
     */
    private int                                                  maxLength = 50;
    /**
     * Cap sent back on OK; 0 means no limit and is shown with the no-limit label.
     */
    private int                                                  maxCount = 0;

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_role;
    }

    @Override
    protected void initView() throws Exception {
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", 0);
        et_inputMessage.setVisibility(View.VISIBLE);
        if(intent.hasExtra("maxLength")){
            maxLength = intent.getIntExtra("maxLength",maxLength);
        }
        // The filter is installed before the prefilled text is set, so an over-long "inputMsg" is
        // cut to maxLength; setSelection then moves the cursor to the end of the text that was
        // kept.
        et_inputMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if(intent.hasExtra("inputMsg")) {
            String inputMsg = intent.getStringExtra("inputMsg");
            et_inputMessage.setText(inputMsg);
            et_inputMessage.setSelection(et_inputMessage.getText().length());
        }
        if(intent.hasExtra("hintMsg")) {
            String hintMsg = intent.getStringExtra("hintMsg");
            et_inputMessage.setHint(hintMsg);
        }
        // Only type 2 shows the cap row; other types still return maxCount, which then stays 0.
        if(mType == 2) {
            ll_setting_count.setVisibility(View.VISIBLE);
            if (intent.hasExtra("max_count")) {
                maxCount = intent.getIntExtra("max_count", maxCount);
                // Example: max_count 5 shows "5人", while max_count 0 shows the no-limit label.
                tv_count.setText(maxCount==0 ? "不限":maxCount+"人");
            }
        }

    }

    @OnClick({R.id.tv_dialog_cancel,R.id.tv_dialog_ok,R.id.ll_max_count})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_dialog_cancel:
                    finish();
                    break;
                case R.id.ll_max_count:
                    // The four labels map by position to the caps 0, 2, 5 and 10 that the callback
                    // below assigns.
                    String[] maxCounts = new String[]{"不限", "2", "5", "10"};
                    final List<Map<String, Object>> listdata = new ArrayList<>();
                    for (int i = 0; i < maxCounts.length; i++) {
                        Map<String, Object> mData = new HashMap<>();
                        mData.put("name", maxCounts[i]);
                        listdata.add(mData);
                    }
                    // The popup is as wide as the cap row it drops down from.
                    List_Top_Popup list_Top_Popup = new List_Top_Popup(this, listdata, ll_max_count.getWidth(),
                            new PopupItemListener() {
                                @Override
                                public void onClickItemListener(PopupWindow popupWindow, int position, Map map) {
                                    popupWindow.dismiss();
                                    switch (position) {
                                        case 0:
                                            maxCount = 0;
                                            break;
                                        case 1:
                                            maxCount = 2;
                                            break;
                                        case 2:
                                            maxCount = 5;
                                            break;
                                        case 3:
                                            maxCount = 10;
                                            break;
                                    }
                                    // Position 0 shows the no-limit label alone; the other
                                    // positions append the person unit after the picked number.
                                    tv_count.setText(""+map.get("name") + (position == 0 ? "" : " 人"));
                                }
                            });
                    list_Top_Popup.onShowAsDropDown(ll_max_count);
                    break;
                case R.id.tv_dialog_ok:
                    Intent intent = new Intent();
                    // The text is trimmed, so input made only of spaces comes back as an empty
                    // string.
                    intent.putExtra("inputMsg", et_inputMessage.getText().toString().trim());
                    intent.putExtra("max_count", maxCount);
                    intent.putExtra("type",mType);
                    // role_id is copied into the result only when the launcher supplied one.
                    if(getIntent().hasExtra("role_id")){
                        intent.putExtra("role_id",getIntent().getStringExtra("role_id"));
                    }
                    setResult(203,intent);
                    finish();
                    break;
            }
        }catch (Exception e){
            // Any failure in a branch is printed and swallowed, so the screen stays open.
            e.printStackTrace();
        }
    }
}
