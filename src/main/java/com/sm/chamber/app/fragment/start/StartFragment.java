/*
 * Gates app start-up. initView stops with a closing dialog when there is no network; otherwise it
 * asks the presenter for the latest version. The "api/version" response decides whether to go on
 * at once, force an update, or offer an optional one whose cancel button goes on. Going on means
 * sending message 100 to the handler. On first launch the handler shows the privacy dialog, and
 * accepting it stores defaults and opens the welcome fragment. On later launches it initialises
 * the application and opens login or main, depending on the stored token.
 */
package com.sm.chamber.app.fragment.start;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.AppManager;
import com.example.wsq.library.utils.NetworkUtils;
import com.example.wsq.library.utils.SharedTools;
import com.sm.chamber.app.R;
import com.sm.chamber.app.activity.WebActivity;
import com.sm.chamber.app.base.BaseApplication;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.main.MainFragment;
import com.sm.chamber.app.fragment.user.LoginFragment;
import com.sm.chamber.app.presenter.AppPresenter;
import com.sm.chamber.app.weight.PrivacyPolicyDialog;

import java.util.Map;

import listener.OnBtnClickListener;

import model.UpdateConfig;

import update.UpdateAppUtils;

public class StartFragment extends BaseFragment<BaseView, AppPresenter<BaseView>> implements BaseView {
    public static final String TAG = StartFragment.class.getName();

    public static StartFragment getInstance() {
        return new StartFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_app_start;
    }

    @Override
    protected AppPresenter<BaseView> createPresenter() {
        return new AppPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        // Without a connection the version check is never sent, so the handler never runs and the
        // dialog's button, which finishes the activity, is the only way out.
        if (!NetworkUtils.isConnected()) {
            onShowDialog("提示", "请检查您的网络连接", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
            return;
        }
        //检查更新
        ipresenter.onCheckVersion();
    }

    /**
     * The message code is not checked, so any message sent here runs the navigation step; this
     * file only ever sends 100.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                //首次启动先显示隐私协议，否则按登录状态进入登录页或main
                if (!SharedTools.getInstance(getContext()).onGetBoolean("isFirst")) {
                    PrivacyPolicyDialog.Builder privacyPolicyDialog = new PrivacyPolicyDialog.Builder(getContext());
                    privacyPolicyDialog.setType(0).setTitle("隐私协议").setOkBtn(new PrivacyPolicyDialog.OnDialogResultLisenter() {
                        @Override
                        public void onResult(String s, int what) {
                            // Initialisation runs here only after the policy is accepted, and on
                            // later launches in the else branch, so it never runs while the dialog
                            // is still open.
                            BaseApplication.oninit();//初始化
                            // Storing isFirst as true is what routes later launches to the else
                            // branch. The other keys set notification and message-alert defaults
                            // to on.
                            SharedTools.getInstance(getActivity()).onPutData("isFirst", true);
                            SharedTools.getInstance(getActivity()).onPutData("new_msg_alert", true);
                            SharedTools.getInstance(getActivity()).onPutData("voice_video_alert", true);
                            SharedTools.getInstance(getActivity()).onPutData("notify_show_detail", true);
                            SharedTools.getInstance(getActivity()).onPutData("msg_open_voice", true);
                            SharedTools.getInstance(getActivity()).onPutData("msg_open_shake", true);

                            paramBean.setFragmentTarget(WellcomeFragment.getInstance(), WellcomeFragment.TAG);
                            paramBean.setBack(false);
                            mFunctionsManage.invokeFunction(_INTERFACE_WITHP, paramBean);
                        }
                    }).setCancle(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            getActivity().finish();
                        }
                    }).setLink(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The link opens WebActivity with no extras.
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            startActivity(intent);
                        }
                    });
                    privacyPolicyDialog.create().show();

                } else {
                    BaseApplication.oninit();//初始化
                    // An empty or absent token leads to login. Any non-empty token goes to main
                    // without being checked here.
                    if (TextUtils.isEmpty(SharedTools.getInstance(getActivity()).onGetString("token"))) {
                        onStartFragment(LoginFragment.getInstance(), LoginFragment.TAG);//进入登录页面
                    } else {
                        onStartFragment(MainFragment.getInstance(), MainFragment.TAG);//进入main页面
                    }
                }
            } catch (Exception e) {
                // Exceptions are only printed, so a failure leaves the user on the start screen.
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onResponse(String method, Map<String, Object> data) {
        super.onResponse(method, data);
        if (method.equals("api/version")) {
            // The installed version code is made into a string so that both sides go through
            // Double.parseDouble.
            String version = "" + AppManager.getAppVersionCode();
            Map map = (Map) data.get("data");
            //updateConfig配置
            UpdateConfig updateConfig = new UpdateConfig();
            // With no data or no version_code, start-up simply continues. Example: server 12
            // against installed 12 gives 12 ≤ 12, so it continues; 13 against 12 shows an update.
            // A non-numeric version_code throws NumberFormatException out of this method.
            if (map == null || !map.containsKey("version_code")) {
                handler.sendEmptyMessage(100);
            } else if (Double.parseDouble("" + map.get("version_code")) <= Double.parseDouble(version)) {
                handler.sendEmptyMessage(100);
            } else if ("1".equals("" + map.get("force_update"))) {
                //强制更新
                updateConfig.setForce(true);
                // The forced branch sets no cancel listener, so the handler is not sent a message
                // and start-up does not continue from this point.
                UpdateAppUtils.getInstance().apkUrl("" + map.get("file_url")).updateTitle("版本更新").updateContent("" + map.get("update_content")).updateConfig(updateConfig).update();
            } else {
                updateConfig.setForce(false);
                UpdateAppUtils.getInstance().apkUrl("" + map.get("file_url")).updateTitle("版本更新").updateContent("" + map.get("update_content")).updateConfig(updateConfig).setCancelBtnClickListener(new OnBtnClickListener() {
                    @Override
                    public boolean onClick() {
                        // Cancelling the optional update continues start-up the same way as having
                        // no update.
                        handler.sendEmptyMessage(100);
                        return false;
                    }
                }).update();
            }
        }
    }

    private void onUpdate(String apkUrl) {
        // ACTION_VIEW on the parsed URL leaves it to the system to pick an app that can open it.
        Uri uri = Uri.parse(apkUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
