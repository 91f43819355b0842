/*
 * Message-notification settings list. initView builds an empty list and a RowsAdapter on the
 * RecyclerView, asks the presenter to load the settings, and installs a switch listener. The
 * presenter's rows arrive in onResponse with flag "1" and are appended to mData, followed by an
 * adapter refresh. Each switch toggle writes the row's open state to SharedTools under a key
 * chosen by row position, so row order must match the key order in the switch. The sixth row
 * requests the vibrate permission before saving.
 */
package com.sm.chamber.app.fragment.user.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.adapter.RowsAdapter;
import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.SharedTools;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseActivity;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.weight.PermissionDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageAlertFragment extends BaseFragment<BaseView, UserPresenter<BaseView>> implements BaseView {
    public static final String TAG = MessageAlertFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    /**
     * Passed to the adapter in initView; onResponse appends to this same list and then notifies
     * the adapter.
     */
    private List<ItemDataBean> mData;
    private RowsAdapter mAdapter;
    public static MessageAlertFragment getInstance(){
        return new MessageAlertFragment();
    }

    @Override
    protected UserPresenter<BaseView> createPresenter() {
        return new UserPresenter<BaseView>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("消息提醒");
        onInitRecyclerView_L(rv_RecyclerView, 1.0F);
        mAdapter = new RowsAdapter(getActivity(), mData, mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        // Rows are not filled here; they come back through onResponse with flag "1".
        ipresenter.onLoadMessageSetting();
        // Final so the anonymous switch listener can capture it.
        final SharedTools shared=SharedTools.getInstance(getContext());
        mAdapter.setOnStateChangeListener(new RowsAdapter.OnSwitchStateChangeLisener() {
            @Override
            public void onSwitchChange(int position, final ItemDataBean data) {
                // Positions map to preference keys by index; for example, toggling the second row
                // (position 1) stores its state under "new_msg_alert". Positions above 5 store
                // nothing.
                switch (position){
                    case 0:
                        shared.onPutData("msg_disturb", data.isOpen());
                        break;
                    case 1:
                        shared.onPutData("new_msg_alert", data.isOpen());
                        break;
                    case 2:
                        shared.onPutData("voice_video_alert", data.isOpen());
                        break;
                    case 3:
                        shared.onPutData("notify_show_detail", data.isOpen());
                        break;
                    case 4:
                        shared.onPutData("msg_open_voice", data.isOpen());
                        break;
                    case 5:
                        // The vibrate setting is stored only from onFinish(PermissionDialog);
                        // onFinish() and onFail store nothing, and onFail only closes the dialog
                        // if it is showing.
                        MessageAlertFragment.this.onRequestPermission(new String[]{"android.permission.VIBRATE"},
                                "震动权限", new BaseActivity.OnPermissionListener() {
                                    @Override
                                    public void onFinish(PermissionDialog dialog) {
                                        // The dialog is dismissed only while it is still showing.
                                        if(dialog.isShowing())
                                            dialog.dismiss();
                                        shared.onPutData("msg_open_shake", data.isOpen());
                                    }
                                    @Override
                                    public void onFinish() {}
                                    @Override
                                    public void onFail(String message, PermissionDialog dialog) {if(dialog.isShowing()) dialog.dismiss();}
                                });
                        break;
                }

            }
        });

    }

    /**
     * Row clicks do nothing; only switch changes matter on this screen.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
        }
    };

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_back:
            onBack();
            break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_t_r;
    }


    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(String flag, Map<String, Object> data) {
        super.onResponse(flag,data);
        // Only flag "1" is handled. The "data" value is cast unchecked, so a value that is not a
        // list of ItemDataBean fails at the cast or on use, and a missing list makes addAll throw.
        if(flag.equals("1")){
            List<ItemDataBean> list = (List<ItemDataBean>) data.get("data");
            // Appends rather than replaces, so a second load response would add the rows again.
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();

        }

    }
}
