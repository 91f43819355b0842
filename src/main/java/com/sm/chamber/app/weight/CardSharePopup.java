/*
 * Shows a share sheet for a business card. When the user picks a channel, it confirms in a dialog
 * and then hands a title, text and link to ShareTools. The constructor builds those strings from
 * the card map, and initPopup sets up the window. ButterKnife.bind routes the four button clicks
 * to onClick through CardSharePopup_ViewBinding. Opening with showAtLocation dims the host
 * Activity, and dismiss lifts the dim through backgroundAlpha. Before each share, isInstallApp
 * checks that the target app's package is on the device.
 */
package com.sm.chamber.app.weight;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ShareTools;

import java.util.List;
import java.util.Map;

public class CardSharePopup extends PopupWindow implements View.OnClickListener {

    private View popupView;
    /**
     * Host Activity. Its window is dimmed while the popup shows, and it also serves as the context
     * for the dialogs, for ShareTools and for the installed-package lookup.
     */
    private Activity mContext;
    private ShareTools shareTools;
    private String mShareTitle = "";
    private String mShareContent = "";//分享的内容
    private String mShareUrl = "";
    int type = 0;
    private TextView tv_cancel;

    /**
     * The map must hold "type" as an Integer, because the cast throws on any other value,
     * including null. It must also hold "name" and "id", and type 3 also reads "template_prefix".
     * Values are joined by string concatenation, so a missing key becomes the text null: with no
     * "name", the title starts with null.
     */
    public CardSharePopup(Activity mContext, Map<String, Object> map) {
        this.mContext = mContext;
        this.shareTools = new ShareTools(mContext);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupView = LayoutInflater.from(this.mContext).inflate(R.layout.layout_popup_share, null);
        // Must run after inflation, because the buttons are looked up inside popupView. It
        // connects the four share buttons to onClick.
        ButterKnife.bind(this, popupView);
        mShareTitle = map.get("name") + "名片，敬请惠存";
        mShareContent = "欢迎随时联系，期待后续合作。";

        // Types 1 and 2 choose fixed page paths. Type 3 uses the template_prefix value as the page
        // name. All three end in ?id= followed by the card id. Any other type leaves the link
        // empty, so type 4 shares an empty URL.
        String url = "";
        switch ((int) map.get("type")) {
            case 1:
                url = "https://card.example/admin_card/card/#/businessCardPage/tt/card/card/#/businessCardPage/aDefaultMin?id=" + map.get("id");
                break;
            case 2:
                url = "https://card.example/admin_card/card/#/businessCardPage/tt/card/card/#/businessCardPage/aDefaultMax?id=" + map.get("id");
                break;
            case 3:
                url = "https://card.example/admin_card/card/#/businessCardPage/tt/card/card/#/businessCardPage/" + map.get("template_prefix") + "?id=" + map.get("id");
                break;
        }
        mShareUrl = url;

        Log.d("分享连接： ", url);
        initPopup();
    }

    /**
     * Called once from the constructor. The popup fills the screen width and wraps its height.
     */
    public void initPopup() {
        int mScreenWidth = this.mContext.getResources().getDisplayMetrics().widthPixels;
        int mScreenHeight = this.mContext.getResources().getDisplayMetrics().heightPixels;
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true); //popWindow设置获取焦点 给popupwindow设置背景
        ColorDrawable dw = new ColorDrawable(0x000000);
        // A background together with outside-touchable lets a tap outside close the popup, and
        // that close goes through dismiss, which lifts the dim.
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置点击外部去取消pop
        this.setOutsideTouchable(true);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Returning false leaves every touch unconsumed, so the child buttons still get their
        // normal click handling.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Dims the Activity behind the popup to half opacity after showing it. Showing through other
     * PopupWindow methods does not dim.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.5f);
    }

    /**
     * Every close runs through here, including a tap outside and the call at the end of onClick,
     * so the window is always set back to full alpha.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        backgroundAlpha(1f);
    }

    /**
     * Below 1, the alpha is written into the Activity window attributes and the dim-behind flag is
     * set. At exactly 1, only the flag is cleared and the attributes are not written back. The
     * comparison is ==, so only the exact value 1f takes the clearing path.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(lp);
        }
    }

    /**
     * Each of the four buttons opens a confirmation dialog with its own title and message. Only
     * the dialog's OK button starts a share, and the channel code passed to onShare differs per
     * button: 1, 2, 3 and 5. If the target package is missing, a toast asks the user to install
     * the app instead. Exceptions from the check or the share are printed rather than thrown.
     */
    @Override
    @OnClick({R.id.ll_share_wechat, R.id.ll_share_friends, R.id.ll_share_qq, R.id.ll_share_weibo})
    public void onClick(View view) {
        CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(mContext);
        switch (view.getId()) {
            case R.id.ll_share_wechat:
                builder.setTitle("启动微信")
                        .setMessage("为了将内容分享给微信好友，需要启动微信。")
                        .setOkBtn("去分享", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closing the dialog first means it is gone in every outcome: the
                                // share starts, the toast shows, or an exception is caught.
                                dialog.dismiss();
                                try {
                                    if (isInstallApp(mContext, "com.tencent.mm")) {
                                        shareTools.onShare(1, mShareTitle, mShareContent, mShareUrl);
                                    } else {
                                        ToastUtils.onToast("请下载安装微信");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setCancelBtn("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.ll_share_friends:
                builder.setTitle("启动微信")
                        .setMessage("为了将内容分享到微信朋友圈，需要启动微信。")
                        .setOkBtn("去分享", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try {
                                    if (isInstallApp(mContext, "com.tencent.mm")) {
                                        shareTools.onShare(2, mShareTitle, mShareContent, mShareUrl);
                                    } else {
                                        ToastUtils.onToast("请下载安装微信");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setCancelBtn("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.ll_share_qq:
                builder.setTitle("启动QQ")
                        .setMessage("为了将内容分享到QQ/QQ空间，需要启动QQ。")
                        .setOkBtn("去分享", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try {
                                    if (isInstallApp(mContext, "com.tencent.mobileqq")) {
                                        shareTools.onShare(3, mShareTitle, mShareContent, mShareUrl);
                                    } else {
                                        ToastUtils.onToast("请下载安装QQ");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setCancelBtn("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();

                break;
            case R.id.ll_share_weibo:
                builder.setTitle("启动微博")
                        .setMessage("为了将内容分享到新浪微博，需要启动微博。")
                        .setOkBtn("去分享", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try {
                                    if (isInstallApp(mContext, "com.sina.weibo")) {
                                        shareTools.onShare(5, mShareTitle, mShareContent, mShareUrl);
                                    } else {
                                        ToastUtils.onToast("请到应用市场安装微博");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setCancelBtn("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
        }
        // Runs for every click right after the dialog is shown. The share sheet closes and the dim
        // lifts while the dialog stays on screen.
        dismiss();
    }

    /**
     * 判断手机中是否安装了相应的APP
     *
     * @param context
     * @param packageName 即将要判断的APP的包名
     * @return true 已经安装
     */
    public static boolean isInstallApp(Context context, String packageName) {
        // Fetches every installed package with no extra flags and compares names exactly,
        // returning on the first match. A null list, or a name that is not in the list, gives
        // false only after the whole list has been walked.
        PackageManager pm = context.getPackageManager();
        //获取安装包列表
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals(packageName))
                    return true;
            }
        }
        return false;
    }
}
