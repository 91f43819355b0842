/*
 * Lets the user pick a group's end time and save it. Tapping the time row opens a bottom date-time
 * picker whose result is shown in tv_time and kept in expire_time. The save button passes group_id
 * and that value to the presenter's update call with the field key "expire_time". When the
 * presenter answers with action "api/editgroup", a confirm dialog shows the server message, and
 * confirming hands expire_time to the registered OnEditListener and leaves the page.
 */
package com.sm.chamber.app.fragment.message.im;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.manu.mdatepicker.MDatePicker;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.MessagePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 修改会议信息
 */
public class EditGroupTime extends BaseFragment<BaseView, MessagePresenter<BaseView>> implements BaseView {

    public static final String TAG = EditGroupTime.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Read from the "group_id" argument in initView; it names the group the save request edits.
     */
    private String group_id;
    //会议时间
    private String expire_time;

    @Override
    protected MessagePresenter<BaseView> createPresenter() {
        return new MessagePresenter<>();
    }

    public EditGroupTime() {
    }

    public static EditGroupTime getInstance() {
        return new EditGroupTime();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_edit_time;
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("会议结束时间");
        // The caller must put "group_id" in the arguments bundle; a missing key yields null.
        group_id = getArguments().getString("group_id");
    }

    @OnClick({R.id.ll_back,R.id.ll_time,R.id.tv_save,R.id.tv_cancle})
    public void onClick(View view){
        try{
            switch (view.getId()){
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.ll_time:
                    // 日期选择器
                    MDatePicker.create(getActivity())
                            .setCanceledTouchOutside(true)
                            .setGravity(Gravity.BOTTOM)
                            .setSupportTime(true)
                            .setTwelveHour(false)
                            .setCancelTextColor(getResources().getColor(R.color.color_theme))
                            .setConfirmTextColor(getResources().getColor(R.color.color_theme))
                            .setDateSelectTextColor(getResources().getColor(R.color.black))
                            .setDateNormalTextColor(getResources().getColor(R.color.default_color_gray_4))
                            .setOnDateResultListener(new MDatePicker.OnDateResultListener() {
                                @Override
                                public void onDateResult(long millSeconds) {
                                    // Formats as 24-hour "yyyy-MM-dd HH:mm" in the device locale,
                                    // so a pick at 2:05 pm ends in "14:05". The picker is also set
                                    // to 24-hour mode, so the shown and stored text agree.
                                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millSeconds));
                                    tv_time.setText(time);
                                    // The string shown to the user is the same one that save sends
                                    // and that the listener later receives.
                                    expire_time = time;
                                }
                            })
                            .build()
                            .show();
                    break;
                case R.id.tv_save:
                    // Reuses the name-update call with key "expire_time" so one request edits the
                    // end time; expire_time is still null if no time was picked.
                    ipresenter.onUpdateGroupName(group_id,expire_time,"expire_time");
                    break;
                case R.id.tv_cancle:
                    onBack();
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String action, Map<String, Object> map) {
        super.onResponse(action, map);
        // Only the edit-group reply is handled here; other actions get only the base handling
        // above.
        if (action.equals("api/editgroup")){
            onShowDoubleBtnDilog(map.get("msg")+"", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // setEditListener must have been called before this dialog is confirmed.
                    editListener.onEdit(expire_time);
                    onBack();
                }
            });
        }
    }

    public void setEditListener(OnEditListener editListener) {
        this.editListener = editListener;
    }

    private OnEditListener editListener;

    /**
     * Callback through which the opener receives the saved time string.
     */
    public interface OnEditListener{
        void onEdit(String content);
    }
}
