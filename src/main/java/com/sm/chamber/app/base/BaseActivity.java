/*
 * Base screen for MVP activities. onCreate sets the layout from getLayoutId, builds the presenter
 * with createPresenter and attaches this activity as its view, binds ButterKnife, then runs the
 * subclass's initView and shows any exception in an alert. It also implements the view callbacks
 * the presenter calls: loading spinner, failure and error alerts, and re-login. It offers helpers
 * for alert and permission-explanation dialogs, and turns runtime-permission results into calls on
 * the listener set with setPermissionListener. onDestroy dismisses the dialogs held in its fields
 * and then detaches the presenter.
 */
package com.sm.chamber.app.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.tools.status.AppStatus;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.example.wsq.library.view.loadding.LoadingDialog;
import com.sm.chamber.app.weight.PermissionDialog;

import java.util.Map;

public abstract class BaseActivity<V extends BaseView, T extends BasePresenter<V>> extends AppCompatActivity implements BaseView {

    /**
     * Mvp对应的Presenter
     */
    public T ipresenter;

    /**
     * Loading spinner created in onCreate. showLoadding and dismissLoadding assume it is non-null,
     * so they must not run before onCreate.
     */
    public LoadingDialog dialog;

    /**
     * Holds only the most recently shown alert, because each onShowDialog call replaces it.
     * onDestroy can therefore dismiss just that one.
     */
    private CustomDefaultDialog defaultDialog;

    /**
     * 权限说明弹框，在申请权限时显示，结果回调时交给监听
     */
    private PermissionDialog permissionDialog;

    /**
     * Receives the outcome in onRequestPermissionsResult; while it is null, results are ignored.
     */
    private OnPermissionListener mPermissionListener;

    /**
     * 设置 activity 的 layout
     */
    protected abstract int getLayoutId();

    /**
     * 返回用户自定义的 presenter
     */
    protected abstract T createPresenter();

    /**
     * 初始化视图
     */
    protected abstract void initView() throws Exception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The presenter may be null for screens without one, and every later use checks for that.
        ipresenter = createPresenter();
        if (ipresenter != null)
            ipresenter.attachView((V) this);
        dialog = new LoadingDialog(this);
        // Binding runs after setContentView so the annotated views exist in the inflated layout,
        // and before initView so the subclass can use them.
        ButterKnife.bind(this);
        AppStatus.translucentStatusBar(this, true, false);
        // A failing initView does not crash the screen: its message is shown in an alert and the
        // activity stays open.
        try {
            initView();
        } catch (Exception e) {
            onShowDialog("异常提示", "程序出现异常：" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before the window goes away, since a dialog still showing on
        // a destroyed activity leaks its window.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (defaultDialog != null && defaultDialog.isShowing())
            defaultDialog.dismiss();
        if (permissionDialog != null && permissionDialog.isShowing())
            permissionDialog.dismiss();
        super.onDestroy();
        // Detached after super.onDestroy, so the presenter stops calling back into this finished
        // activity.
        if (ipresenter != null)
            ipresenter.deachView();
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void showLoadding() {
        // The isShowing checks make repeated calls harmless: a second show or dismiss does
        // nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoadding() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onException(String msg) {
        onShowDialog("异常提示", "程序出现异常：" + msg);
    }

    @Override
    public void loadFail(String msg) {
        // A null or empty message falls back to a generic load-failure text. The spinner is then
        // hidden so it does not stay over the alert.
        onShowDialog("提示", msg == null || msg.isEmpty() ? "加载异常！" : msg);
        dismissLoadding();
    }

    @Override
    public void onResponse(String url, Map<String, Object> response) {

    }

    /**
     * 需要重新登录时清除token，回到主页面的登录流程
     */
    @Override
    public void onReLogin() {
        // The token is overwritten with an empty string rather than removed, and then this screen
        // closes.
        SharedTools.getInstance(this).onPutData("token", "");
        finish();
    }

    @Override
    public String getRequestHost(String url) {
        // Builds a full request address by appending the relative path to a fixed base address.
        return "https://api.service.example/" + url;
    }

    /*
     * 各类 dialog
     */
    public void onShowDialog(String title, String msg) {
        // Single-button form whose OK button only closes the dialog.
        onShowDialog(title, msg, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    public void onShowDialog(String title, String msg, String ok_text, DialogInterface.OnClickListener oklistener) {
        onShowDialog(title, msg, ok_text, oklistener, null);
    }

    /**
     * cancel_text 为 null 时不显示取消按钮
     */
    public void onShowDialog(String title, String msg, String ok_text, DialogInterface.OnClickListener oklistener, String cancel_text) {
        // A new dialog is built on every call; the field keeps the latest one so onDestroy can
        // dismiss it.
        CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(this);
        builder.setTitle(title).setMessage(msg).setOkBtn(ok_text, oklistener);
        if (cancel_text != null) {
            builder.setCancelBtn(cancel_text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        defaultDialog = builder.create();
        if (defaultDialog != null) {
            defaultDialog.show();
        }
    }

    //==============================================================================================

    /**
     * 申请权限时显示权限用途说明
     */
    public void onShowPermissionDialog(String msg) {
        // The cancel button only closes the dialog. The dialog stays in the field so the
        // permission result can be handed to the listener together with it.
        permissionDialog = new PermissionDialog.Builder(this).setMessage(msg).setCancle(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        permissionDialog.show();
    }

    public void setPermissionListener(OnPermissionListener listener) {
        this.mPermissionListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionListener == null) {
            return;
        }
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // a refusal.
        if (grantResults.length == 0) {
            mPermissionListener.onFail("您拒绝了权限申请", permissionDialog);
            return;
        }
        // Every requested permission must be granted, and the first denial reports failure and
        // stops. Example: results [granted, denied] call onFail once and never onFinish.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                mPermissionListener.onFail("您拒绝了权限申请", permissionDialog);
                return;
            }
        }
        // Reached only when every result is granted. This method never calls the no-argument
        // onFinish.
        mPermissionListener.onFinish(permissionDialog);
    }

    /**
     * 权限申请结果：onFinish() 已有全部权限，onFinish(dialog) 申请后全部通过，onFail 有权限被拒绝
     */
    public interface OnPermissionListener {
        void onFinish();

        void onFinish(PermissionDialog dialog);

        void onFail(String msg, PermissionDialog dialog);
    }
}
