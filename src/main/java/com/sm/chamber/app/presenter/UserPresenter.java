/*
 * Turns screen input into HTTP requests and builds fixed menu lists for many account, settings and
 * chamber screens. Request methods share one flow. Each reads the current view through getView(),
 * casts it to the screen interface it needs, and fills a string-to-string map. Some then run
 * validators, which throw and stop the call before anything is sent. Finally they call onSendHttp
 * with a host from view.getRequestHost and the inherited listener, so replies reach the view
 * through that listener rather than as return values. The list methods make no network call: they
 * build ItemDataBean or map lists and pass them straight to view.onResponse under the key "data".
 */
package com.sm.chamber.app.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.tools.RequestParamValidate;
import com.example.wsq.library.utils.AppManager;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.MD5Util;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.example.wsq.library.view.alertdialog.OnDialogClickListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ValidateParam;
import com.sm.chamber.app.view.AccountSafetyView;
import com.sm.chamber.app.view.FeedBackView;
import com.sm.chamber.app.view.ForgetPsdView;
import com.sm.chamber.app.view.LoginView;
import com.sm.chamber.app.view.RealNameAuthView;
import com.sm.chamber.app.view.UpdatePasswordView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic over the view type so one presenter can serve many screens. Each method that casts
 * getView() needs the attached view to implement that interface, or the cast throws
 * ClassCastException.
 */
public class UserPresenter<T extends BaseView> extends AppPresenter<T> {

    /**
     * 登录
     */
    public void onLogin() throws Exception {
        // A null view ends the call silently, with no request and no exception.
        LoginView view = (LoginView) getView();
        if (view == null) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("user_mobile", view.getUserName());
        // The login type is sent as text. Type 1 adds the password and any other value adds the
        // SMS code, so the map holds exactly one credential key.
        param.put("login_way", view.getLoginType() + "");
        if (view.getLoginType() == 1) {
            param.put("user_password", view.getPassword());
        } else {
            param.put("code", view.getValidateCode());
        }
        // 参数校验
        ValidateParam.onValidate(param);
        // 用户类型
        param.put("login_type", "0");
        // login_type and jPush_id are added after ValidateParam.onValidate has run, so that check
        // never sees them. jPush_id is read from shared preferences using the view's context.
        param.put("jPush_id", SharedTools.getInstance(getView().getContext()).onGetString("jPush_id"));

        // The key exists only on the password path. The put replaces the plain value with its
        // upper-case MD5 digest, so the request carries the digest.
        if (param.containsKey("user_password")) {
            param.put("user_password", MD5Util.encrypt(view.getPassword()).toUpperCase());
        }
        // Nothing is returned here; the inherited listener handles the server reply.
        onSendHttp(view.getRequestHost("api/login"), param, "POST", listener);
    }

    /**
     * 查询数据
     */
    public void onLoadCollectList(int page) throws Exception {
        Map<String, String> param = new HashMap<>();
        // The page number is sent as a decimal string, e.g. 3 becomes "3".
        param.put("page", "" + page);
        onSendHttp(getView().getRequestHost("api/nichecolllist"), param, "GET", listener);
    }

    /**
     * 查询数据
     */
    public void onGetUserInf() throws Exception {
        HashMap<String, String> param = new HashMap<>();
        // The map is empty, so the GET carries no query fields of its own.
        onSendHttp(getView().getRequestHost("api/getUserInfo"), param, "GET", listener);
    }

    /**
     * 查询数据
     */
    public void onGetCloseAccountList() throws Exception {
        HashMap<String, String> param = new HashMap<>();
        onSendHttp(getView().getRequestHost("api/getCancelReason"), param, "GET", listener);
    }
    /**
     * 查询数据
     */
    public void setNoticeRead() throws Exception {
        HashMap<String, String> param = new HashMap<>();
        // An empty map is validated before the GET is sent.
        RequestParamValidate.validate(param);
        onSendHttp(getView().getRequestHost("api/userUnReadNoticeCount"), param, "GET", listener);
    }

    /**
     * 修改用户信息
     */
    public void onUpdateUserInf(String key, String text) throws Exception {
        Map<String, String> param = new HashMap<>();
        // The caller chooses the field name. onUserShowDialog passes names such as user_name,
        // company or position with the edited text.
        param.put(key, text);
        onSendHttp(getView().getRequestHost("api/updateUser"), param, "POST", listener);
    }


    /**
     * 忘记密码
     */
    public void onForgetPassword() throws Exception {
        ForgetPsdView view = (ForgetPsdView) getView();
        Map<String, String> param = new HashMap<>();
        param.put("user_mobile", view.onMobile());
        // onPassword returns an array whose first element is the entered password. The whole array
        // goes to onValidatePassword below.
        param.put("user_password", view.onPassword()[0]);
        param.put("code", view.onValidateCode());
        // The checks run after the map is filled but before sending. Any failing check throws, and
        // no request is made.
        RequestParamValidate.onValidateMobile(view.onMobile());
        RequestParamValidate.onValidatePassword(view.onPassword());
        RequestParamValidate.validate(view.onValidateCode());
        // Adds the upper-case MD5 digest of the first password entry under its own key "password".
        param.put("password", MD5Util.encrypt(view.onPassword()[0]).toUpperCase());
        onSendHttp(view.getRequestHost("api/forget"), param, "POST", listener);
    }

    /**
     * Builds the "my" page menu locally. Ids run 11, 13, 12, 4, 5, 6, so the list order comes from
     * the add order and not from the ids.
     */
    public void onLoadMyData() throws Exception {
        T view = getView();
        Map<String, Object> body = new HashMap<>();

        List<ItemDataBean> datas = new ArrayList<>();

        ItemDataBean inform = new ItemDataBean(11, R.mipmap.img_inform_icon, "通知", "", true);
        // The notification entry starts with an inform count of "0".
        inform.setInform("0");
        datas.add(inform);
        datas.add(new ItemDataBean(13, R.mipmap.img_my_invite, "邀请", "", true));
        datas.add(new ItemDataBean(12, R.mipmap.img_my_jion, "加入商会", "", true));
        datas.add(new ItemDataBean(4, R.mipmap.img_my_5, "隐私设置", "", true, 24));
        datas.add(new ItemDataBean(5, R.mipmap.img_my_6, "帮助与反馈", "", true));
        datas.add(new ItemDataBean(6, R.mipmap.img_my_7, "设置", "", true));

        body.put("data", datas);
        // Code "1" tells the view this is the menu list.
        view.onResponse("1", body);
    }

    /**
     * Sends an empty list under code "2", so the view can tell this reply apart from
     * onLoadMyData's code "1".
     */
    public void onLoadMyDatas() throws Exception {
        T view = getView();
        Map<String, Object> body = new HashMap<>();

        List<ItemDataBean> datas = new ArrayList<>();

        body.put("data", datas);
        view.onResponse("2", body);
    }


    /**
     * Builds five fixed sample cards locally. The cards are identical except for is_default.
     */
    public void onLoadBusinessCard() throws Exception {
        T view = getView();
        Map<String, Object> body = new HashMap<>();

        List<Map<String, Object>> datas = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            Map<String, Object> data = new HashMap<>();
            data.put("nick_name", "示例昵称");
            data.put("name", "张三");
            data.put("chamber_commerce", "示例商会");
            data.put("area", "山东-日照");
            data.put("company_name", "示例贸易有限公司");
            data.put("position", "总经理");
            data.put("introduce", "张三，80后创业者代表人物，示例集团有限公司执行总裁，示例资产管理有限公司董事长。");
            // is_default is true only for index 1. For example, i=1 gives true, and i=0, 2, 3 and
            // 4 give false.
            data.put("is_default", i == 1);
            datas.add(data);
        }
        body.put("data", datas);
        view.onResponse("1", body);
    }

    /**
     * 查询问题列表
     */
    public void onLoadProblemList(int type, int page) throws Exception {
        Map<String, String> param = new HashMap<>();
        // Both the type and the page number are sent as decimal strings.
        param.put("type", type + "");
        param.put("page", page + "");
        onSendHttp(getView().getRequestHost("api/helplist"), param, "GET", listener);
    }

    /**
     * 加载常见问题内容
     */
    public void onLoadProblemDetail(int id) throws Exception {
        Map<String, String> param = new HashMap<>();
        // The help item id is sent as a string, e.g. 42 becomes "42".
        param.put("id", id + "");
        onSendHttp(getView().getRequestHost("api/helpinfo"), param, "GET", listener);
    }

    /**
     * 意见反馈
     */
    public void onSubmitFeedBack() throws Exception {
        // Every field is put into the map first, but only the content is checked.
        FeedBackView view = (FeedBackView) getView();
        Map<String, String> param = new HashMap<>();
        param.put("type", view.getType());
        param.put("content", view.getContent());
        param.put("images", view.getImages());
        param.put("user_mobile", view.getMobile());
        // TextUtils.isEmpty is true for both null and "". Either one throws with the message shown
        // to the user, before any request.
        if (TextUtils.isEmpty(view.getContent())) {
            throw new Exception("反馈内容不能为空");
        }
        onSendHttp(view.getRequestHost("api/feedback"), param, "POST", listener);
    }

    /**
     * 商会
     */
    public void onSubmitChamberFeedBack(String chamberId, String system_notice_id) throws Exception {
        // Applies the same empty-content rule as onSubmitFeedBack, scoped by the chamber id and
        // notice id.
        FeedBackView view = (FeedBackView) getView();
        Map<String, String> param = new HashMap<>();
        param.put("chamber_id", chamberId);
        param.put("system_notice_id", system_notice_id);
        param.put("content", view.getContent());
        param.put("images", view.getImages());
        param.put("files", view.getMobile());
        if (TextUtils.isEmpty(view.getContent())) {
            throw new Exception("反馈内容不能为空");
        }
        onSendHttp(view.getRequestHost("api/addNoticeFeedback"), param, "POST", listener);
    }

    /**
     * 商会
     */
    public void onLoadChamberFeedBack(String chamberId, String system_notice_id) throws Exception {
        Map<String, String> param = new HashMap<>();
        // Both ids are sent as given by the caller, with no check.
        param.put("system_notice_id", system_notice_id);
        param.put("chamber_id", chamberId);
        onSendHttp(getView().getRequestHost("api/getNoticeFeedback"), param, "GET", listener);
    }

    /**
     * 我加入的商会
     */
    public void onLoadJoinChmaberInf() throws Exception {
        HashMap<String, String> param = new HashMap<>();
        onSendHttp(getView().getRequestHost("api/userChamberList"), param, "GET", listener);
    }

    public void onLoadMsgIssueList() throws Exception {
        HashMap<String, String> param = new HashMap<>();
        // The map is empty, so the GET has no query fields of its own.
        onSendHttp(getView().getRequestHost("api/releasefee"), param, "GET", listener);
    }

    /**
     * 请求商业 的平台维护费
     */
    public void onLoadPlatformFeeList(String meal_type, String chamberId) throws Exception {
        Map<String, String> param = new HashMap<>();
        // The meal type and chamber id are sent as given, with no validation.
        param.put("meal_type", meal_type);
        param.put("chamber_id", chamberId);
        onSendHttp(getView().getRequestHost("api/nicheFeeList"), param, "GET", listener);
    }

    /**
     * Builds the settings list locally. The version row shows the name and code joined by an
     * underscore, e.g. name 1.2.0 and code 12 give "1.2.0_12".
     */
    public void onLoadSettingData() throws Exception {
        T view = getView();
        DensityUtil.dp2px(view.getContext(), 10);
        Map<String, Object> body = new HashMap<>();

        List<ItemDataBean> datas = new ArrayList<>();

        datas.add(new ItemDataBean(0, "账号与安全", "", true));
        datas.add(new ItemDataBean(1, "新消息提醒", "", true));
        // The "" + prefix turns a null version name into the text "null" instead of throwing.
        String versionName = "" + AppManager.getAppVersionName();
        String version = versionName + "_" + AppManager.getAppVersionCode();
        datas.add(new ItemDataBean(2, "版本更新", version, true));
        // The cache row's subtitle is the size string that AppManager computes from the view's
        // context.
        datas.add(new ItemDataBean(3, "清除缓存", AppManager.getTotalCacheSize(view.getContext()), true));
        datas.add(new ItemDataBean(4, "隐私协议", "", true));

        body.put("data", datas);
        view.onResponse("1", body);
    }

    public void onLoadComplaintData() throws Exception {
        getView();
        HashMap<String, String> param = new HashMap<>();
        RequestParamValidate.validate(param);
        // An empty map is validated, then the complaint reasons are requested by GET.
        onSendHttp(getView().getRequestHost("api/getImComplaintReason"), param, "GET", listener);
    }

    /**
     * Six common entries are always added. Type 0 adds three more (documents, fees, suggestions),
     * so type 0 gives nine entries and any other value gives six.
     */
    public void onLoadAboutChamberData(int type) throws Exception {
        T view = getView();
        DensityUtil.dp2px(view.getContext(), 10);
        Map<String, Object> body = new HashMap<>();

        List<Map<String, Object>> datas = new ArrayList<>();

        Map<String, Object> data1 = new HashMap<>();
        data1.put("name", "商会简介");
        data1.put("img", R.mipmap.img_chamber_jj);
        datas.add(data1);

        Map<String, Object> data12 = new HashMap<>();
        data12.put("name", "商会章程");
        data12.put("img", R.mipmap.img_chamber_zc);
        datas.add(data12);

        Map<String, Object> data2 = new HashMap<>();
        data2.put("name", "组织机构");
        data2.put("img", R.mipmap.img_chamber_jg);
        datas.add(data2);

        Map<String, Object> data22 = new HashMap<>();
        data22.put("name", "商会党建");
        data22.put("img", R.mipmap.img_chamber_dj);
        datas.add(data22);

        Map<String, Object> data23 = new HashMap<>();
        data23.put("name", "联系商会");
        data23.put("img", R.mipmap.img_chamber_lx);
        datas.add(data23);

        Map<String, Object> data3 = new HashMap<>();
        data3.put("name", "入会登记");
        data3.put("img", R.mipmap.img_chamber_rh);
        datas.add(data3);
        // Only type 0 shows the three extra entries.
        if (type == 0) {
            Map<String, Object> data32 = new HashMap<>();
            data32.put("name", "商会文档");
            data32.put("img", R.mipmap.img_chamber_wd);
            datas.add(data32);

            Map<String, Object> data33 = new HashMap<>();
            data33.put("name", "商会会费");
            data33.put("img", R.mipmap.img_chamber_hf);
            datas.add(data33);

            Map<String, Object> data34 = new HashMap<>();
            data34.put("name", "建言献策");
            data34.put("img", R.mipmap.img_chamber_xc);
            datas.add(data34);
        }
        body.put("data", datas);
        view.onResponse("1", body);
    }

    /**
     * Builds a fixed three-row list locally with ids 0 to 2 and replies with code "1".
     */
    public void onLoadIntroduceChamberData() throws Exception {
        T view = getView();
        DensityUtil.dp2px(view.getContext(), 10);
        Map<String, Object> body = new HashMap<>();

        List<ItemDataBean> datas = new ArrayList<>();

        datas.add(new ItemDataBean(0, "商会简介", "", true));
        datas.add(new ItemDataBean(1, "商会章程", "", true));
        datas.add(new ItemDataBean(2, "联系商会", "", true));
        body.put("data", datas);
        view.onResponse("1", body);
    }

    /**
     * Builds two toggles whose states come from shared preferences.
     */
    public void onLoadPrivacyAuth() throws Exception {
        T view = getView();
        // Converts 10dp to pixels for the screen density, e.g. 30px at density 3. The value is
        // used as the top margin that sets this group apart.
        int marginTop10dp = DensityUtil.dp2px(view.getContext(), 10);
        Map<String, Object> body = new HashMap<>();

        List<ItemDataBean> datas = new ArrayList<>();

        ItemDataBean item = new ItemDataBean(7, "是否允许非WIFI环境下下载图片", true, SharedTools.getInstance(view.getContext()).onGetBoolean("wifi_download_img"));
        item.setMarginTop(marginTop10dp);
        datas.add(item);

        // Only the first toggle gets the top margin, so both rows sit together in one group.
        datas.add(new ItemDataBean(8, "是否允许非WIFI环境下查看视频", true, SharedTools.getInstance(view.getContext()).onGetBoolean("wifi_download_video")));

        body.put("data", datas);
        view.onResponse("1", body);
    }

    /**
     * Builds the account list. The head row's image comes from the stored user_head value.
     */
    public void onLoadUserAccount() throws Exception {
        T view = getView();
        int marginTop10dp = DensityUtil.dp2px(view.getContext(), 10);
        Map<String, Object> body = new HashMap<>();

        List<ItemDataBean> datas = new ArrayList<>();

        SharedTools shareTool = SharedTools.getInstance(view.getContext());
        ItemDataBean headItem = new ItemDataBean();
        headItem.setId(0);
        headItem.setName("企业信息");

        String head = shareTool.onGetString("user_head");
        // An empty or missing head value shows the bundled default image. Its resource id is
        // stored as a string with image type 0. Otherwise image type 1 marks a remote path.
        if (TextUtils.isEmpty(head)) {
            headItem.setImageType(0);
            headItem.setImagePath(String.valueOf(R.mipmap.img_user_3));
        } else {

            headItem.setImageType(1);
            // 相对路径补全为完整地址
            if (!head.startsWith("http")) {
                // A value not starting with "http" is treated as relative and gets the fixed base
                // address in front, e.g. "upload/a.png" becomes base plus "upload/a.png". Both
                // http and https values pass unchanged.
                head = "https://api.example/" + head;
            }
            headItem.setImagePath(head);
        }

        headItem.setNext(true);
        datas.add(headItem);
        // The 10dp top margin separates the password row from the head row above it.
        datas.add(new ItemDataBean(5, "修改密码", "", true, marginTop10dp));
        datas.add(new ItemDataBean(11, "更换登录手机号", "", true));
        datas.add(new ItemDataBean(6, "账号注销", "", true));

        body.put("data", datas);

        view.onResponse("1", body);
    }

    /**
     * Builds the company profile list. The logo row follows the same image rules as
     * onLoadUserAccount.
     */
    public void onLoadUserInfo() throws Exception {
        T view = getView();
        SharedTools shareTool = SharedTools.getInstance(view.getContext());
        DensityUtil.dp2px(view.getContext(), 10);
        Map<String, Object> body = new HashMap<>();

        List<ItemDataBean> datas = new ArrayList<>();

        // The false flag sets this row apart from the rows after it, which all pass true.
        datas.add(new ItemDataBean(11, "企业账号", "", false));

        ItemDataBean headItem = new ItemDataBean();
        headItem.setId(0);
        headItem.setName("企业标志");

        String head = shareTool.onGetString("user_head");
        if (TextUtils.isEmpty(head)) {
            headItem.setImageType(0);
            headItem.setImagePath(String.valueOf(R.mipmap.img_user_3));
        } else {

            headItem.setImageType(1);
            // 相对路径补全为完整地址
            if (!head.startsWith("http")) {
                // Prepends the same base address for relative paths as in onLoadUserAccount.
                head = "https://api.example/" + head;
            }
            headItem.setImagePath(head);
        }

        headItem.setNext(true);
        datas.add(headItem);

        datas.add(new ItemDataBean(7, "企业名称", "", true));
        datas.add(new ItemDataBean(9, "地址", "", true));
        datas.add(new ItemDataBean(1, "负责人", "", true));
        datas.add(new ItemDataBean(8, "职位", "", true));
        shareTool.onGetString("user_mobile");
        datas.add(new ItemDataBean(3, "通讯方式", "", true));
        datas.add(new ItemDataBean(12, "企业介绍", "", true));

        body.put("data", datas);

        view.onResponse("1", body);
    }


    /**
     * Shows an input dialog pre-filled with inputMsg. The id picks which server field the
     * confirmed text updates: 1 user_name, 2 contact_phone, 3 company, 4 position, 5 address, 6
     * personal_profile. Any other id sends nothing.
     */
    public void onUserShowDialog(final int id, String title, String inputHint, final String inputMsg, final int maxLenth, String message, int inputTye) throws Exception {
        final AccountSafetyView view = (AccountSafetyView) getView();
        view.getData();
        CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(view.getContext());
        builder.setTitle(title);
        builder.setHintMsg(inputHint);
        builder.setInputMsg(inputMsg);
        builder.setInputMaxLength(maxLenth);
        builder.setIsShowInput(true);
        builder.setShowMessage(false);
        builder.setInputType(inputTye);
        builder.setOkBtn("确定", new OnDialogClickListener() {

            @Override
            public void onClick(CustomDefaultDialog dialog, String hintMsg, int which) {
                dialog.dismiss();
                // Unchanged input just closes the dialog with no request. Only ids 2 and 4 accept
                // empty input; every other id shows a toast and stops.
                if (inputMsg.equals(hintMsg)) {
                    return;
                } else if (id != 2 && id != 4 && hintMsg.isEmpty()) {
                    ToastUtils.onToast("不可为空");
                    return;
                }
                // onUpdateUserInf declares Exception, which this listener cannot rethrow. Failures
                // are caught and their message goes to view.onValidateException.
                try {
                    if (id == 1) {
                        onUpdateUserInf("user_name", hintMsg);
                    } else if (id == 2) {
                        // An empty phone is sent as a single space rather than an empty string.
                        String mobile = hintMsg.isEmpty() ? " " : hintMsg;
                        onUpdateUserInf("contact_phone", mobile);
                    } else if (id == 3) {
                        onUpdateUserInf("company", hintMsg);
                    } else if (id == 4) {
                        // Empty position text is likewise sent as a single space.
                        String position = hintMsg.isEmpty() ? " " : hintMsg;
                        onUpdateUserInf("position", position);
                    } else if (id == 5) {
                        onUpdateUserInf("address", hintMsg);
                    } else if (id == 6) {
                        onUpdateUserInf("personal_profile", hintMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onValidateException(e.getMessage());
                }
            }
        });
        builder.setCancelBtn("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog and sends no request.
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * 修改密码
     */
    public void onUpdatePassword() throws Exception {
        // Both passwords are validated before hashing, and a failure throws before any request.
        // The new password is an array, and only its first element is hashed.
        UpdatePasswordView view = (UpdatePasswordView) getView();
        Map<String, String> param = new HashMap<>();

        RequestParamValidate.onValidatePassword(view.onGetOldPassword());
        RequestParamValidate.onValidatePassword(view.onGetNewPassword());
        param.put("old_password", MD5Util.encrypt(view.onGetOldPassword()).toUpperCase());
        param.put("new_password", MD5Util.encrypt(view.onGetNewPassword()[0]).toUpperCase());
        onSendHttp(view.getRequestHost("api/updatepwd"), param, "POST", listener);
    }

    /**
     * 验证手机号
     */
    public void onCheckphone() throws Exception {
        // The mobile number and code are sent as entered, with no local validation.
        ForgetPsdView view = (ForgetPsdView) getView();
        Map<String, String> param = new HashMap<>();
        param.put("user_mobile", view.onMobile());
        param.put("code", view.onValidateCode());
        onSendHttp(view.getRequestHost("api/checkPhone"), param, "POST", listener);
    }

    /**
     * 重新激活
     */
    public void unCancelUser() throws Exception {
        LoginView view = (LoginView) getView();
        Map<String, String> param = new HashMap<>();
        // Only the login screen's mobile number is sent to reactivate the account.
        param.put("user_mobile", view.getUserName());
        onSendHttp(view.getRequestHost("api/unCancelUser"), param, "POST", listener);
    }

    /**
     * 绑定手机号
     */
    public void onBindphone() throws Exception {
        ForgetPsdView view = (ForgetPsdView) getView();
        Map<String, String> param = new HashMap<>();

        // The mobile number is validated before anything is put into the map, but the code is not
        // checked.
        RequestParamValidate.onValidateMobile(view.onMobile());
        param.put("user_mobile", view.onMobile());
        param.put("code", view.onValidateCode());
        onSendHttp(view.getRequestHost("api/changePhone"), param, "POST", listener);
    }

    /**
     * 注销账号
     * <p>
     * user_mobile  用户手机号
     * code 验证码
     * cancel_reason_id  注销原因id
     * cancel_content  注销内容
     */
    public void onClosephone(String reasonId, String text) throws Exception {
        ForgetPsdView view = (ForgetPsdView) getView();
        Map<String, String> param = new HashMap<>();

        // An invalid mobile number throws here, so the deactivation request is never sent.
        RequestParamValidate.onValidateMobile(view.onMobile());
        param.put("user_mobile", view.onMobile());
        param.put("code", view.onValidateCode());
        param.put("cancel_reason_id", reasonId);
        param.put("cancel_content", text);
        onSendHttp(view.getRequestHost("api/cancelUser"), param, "POST", listener);
    }

    /**
     * Builds six toggles from shared preferences. Ids 1, 3 and 4 get a top margin, which forms the
     * groups [0], [1, 2], [3] and [4, 5].
     */
    public void onLoadMessageSetting() throws Exception {
        T view = getView();
        SharedTools shareTool = SharedTools.getInstance(view.getContext());
        int marginTop10dp = DensityUtil.dp2px(view.getContext(), 10);
        Map<String, Object> body = new HashMap<>();

        List<ItemDataBean> datas = new ArrayList<>();

        datas.add(new ItemDataBean(0, "勿扰模式", true, shareTool.onGetBoolean("msg_disturb")));

        ItemDataBean item = new ItemDataBean(1, "新消息通知", true, shareTool.onGetBoolean("new_msg_alert"));
        item.setMarginTop(marginTop10dp);
        datas.add(item);

        datas.add(new ItemDataBean(2, "语音视频通话提醒", true, shareTool.onGetBoolean("voice_video_alert")));

        ItemDataBean item2 = new ItemDataBean(3, "通知显示消息详情", true, shareTool.onGetBoolean("notify_show_detail"));
        item2.setMarginTop(marginTop10dp);
        datas.add(item2);

        ItemDataBean item4 = new ItemDataBean(4, "声音", true, shareTool.onGetBoolean("msg_open_voice"));
        item4.setMarginTop(marginTop10dp);
        datas.add(item4);


        datas.add(new ItemDataBean(5, "震动", true, shareTool.onGetBoolean("msg_open_shake")));


        body.put("data", datas);
        view.onResponse("1", body);
    }

    public void onRealNameAuth() throws Exception {
        RealNameAuthView view = (RealNameAuthView) getView();
        Map<String, String> param = new HashMap<>();
        param.put("user_name", view.onGetUserName());
        param.put("user_sex", view.onGetUserSex());
        param.put("card_num", view.onGetUserCardNum());
        param.put("census_area", view.onGetCensusArea());
        param.put("card_front_img", view.onFrontImage());
        param.put("card_versa_img", view.onVersaImage());
        param.put("card_hand_img", view.onHandImage());
        param.put("selfies_img", view.onSelfImages());
        // All eight fields, including the four image paths, are checked together before the POST.
        // Any failure throws and no request is made.
        RequestParamValidate.validate(param);
        onSendHttp(view.getRequestHost("api/identification"), param, "POST", listener);
    }
}
