/*
 * Connects each HTTP request to a presenter view. onRequestConfig saves the URL and parameters and
 * adds the stored token. onSuccess parses the response string into a map and routes it by endpoint
 * path to the view. onFailure, onComplete and the upload and download callbacks pass status on to
 * the view when it implements the matching interface. The URL and parameter map saved in
 * onRequestConfig are read later by onSuccess and onComplete, so onRequestConfig must run first
 * for the same request.
 */
package com.sm.chamber.app.listener;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.bean.ItemDataBean;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.okhttp.callback.OnResponseListener;
import com.example.wsq.library.tools.pay.alipay.AlipayTools;
import com.example.wsq.library.tools.pay.wechat.WechatTools;
import com.example.wsq.library.utils.NetworkUtils;
import com.example.wsq.library.utils.PinyinUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.StringToMap;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.alertdialog.CustomDefaultDialog;
import com.orhanobut.logger.Logger;
import com.sm.chamber.app.tools.IndustryTools;
import com.sm.chamber.app.view.ApplyJoinView;
import com.sm.chamber.app.view.CreateChamberView;
import com.sm.chamber.app.view.DownloadView;
import com.sm.chamber.app.view.ForgetPsdView;
import com.sm.chamber.app.view.HomeView;
import com.sm.chamber.app.view.IndustryView;
import com.sm.chamber.app.view.LoginView;
import com.sm.chamber.app.view.PlaceOrderView;
import com.sm.chamber.app.view.ShareFileView;
import com.sm.chamber.app.view.UploadFileView;
import com.sm.chamber.app.weight.CloseAccountDialog;
import com.sm.chamber.app.weight.CustomRDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One instance holds one view and the state of its latest request. onSuccess casts the view to
 * narrower interfaces (LoginView, HomeView, IndustryView, PlaceOrderView) per endpoint, so the
 * bound view must implement the interface its endpoints need; a failed cast is caught in onSuccess
 * and reported through view.onException.
 */
public class OnHttpResultListener<T extends BaseView> implements OnResponseListener<T,String> {

    /**
     * Set by setView; callbacks that check it for null skip their work while it is unset.
     */
    private T view;

    /**
     * The same map object passed to onRequestConfig, token included; onSuccess merges it into some
     * results and reads user_mobile, password, format, pay_type and other request fields from it.
     */
    private Map<String, String> param;

    /**
     * Full URL of the latest request; onComplete reads it to leave the loading indicator to
     * onSuccess for login.
     */
    private String mUrl;

    @Override
    public void setView(T t) {
        view = t;
    }

    @Override
    public void onStart() {
    }

    /**
     * The token is put into the caller's own map, so it is sent with the request as well as kept
     * in param.
     */
    @Override
    public void onRequestConfig(String url, Map<String, String> params) {

        if (view != null) {
            params.put("token", SharedTools.getInstance(view.getContext()).onGetString("token"));
        }
        param = params;
        mUrl = url;
        /**请求地址、请求的参数
         *
         */
        Logger.d("请求地址：{%s}, 请求参数：{%s},", url, params.keySet());
        // Loading is shown only for the login, upload, upfile and version paths, or when format is
        // "1". A missing format becomes the text "null" through "" + value, so it does not match.
        if (url.endsWith("api/login") || url.endsWith("api/upload")
                || url.endsWith("api/upfile") || url.endsWith("api/version") || "1".equals("" + params.get("format"))) {
            view.showLoadding();
        }
    }

    /**
     * Returns false only when the device is offline and a view is bound, after showing a
     * network-check message. When offline with no view, it still returns true, as it does when
     * connected.
     */
    @Override
    public boolean onNetWorkException() {
        if (!NetworkUtils.isConnected()) {
            if (view != null) {
                view.loadFail("请检查网络！");
                return false;
            }
        }
        return true;
    }

    /**
     * Works in three stages. First, a few fixed chat URLs are matched in full and forwarded only
     * on their accepted codes. Next, the URL is reduced to its path and group info, login and
     * niche paths are special-cased. Last, a general code check filters errors before the per-path
     * switch. Any exception, such as a parse failure, a non-numeric code or a failed cast, is
     * caught at the end and sent to view.onException.
     */
    @Override
    public void onSuccess(String url, String response) {
        Logger.d("response: " + response);

        try {
            // Values are later turned into text with "" + value, so a missing key reads as "null"
            // rather than failing.
            Map result = StringToMap.onString2Map(response);
            // Offline single-chat messages are forwarded only when code is 1; any other code is
            // dropped with no loadFail call.
            if(url.equals("http://im.chat.example/api/single_message/getOfflineMessage")){//转发 为1返回
                if(Integer.parseInt(""+result.get("code")) == 1){
                    view.onResponse(url,result);
                }
                return;
            }else if(url.equals("http://im.chat.example/api/chat_records/getChatSinglePaging")){
                // Paged chat history accepts both code 1 and code 0, so a page with code 0 still
                // reaches the view.
                int code = Integer.parseInt(""+result.get("code"));
                if( code == 1 || code == 0 ){
                    view.onResponse(url,result);
                }
                return;
            }else if(url.equals("http://im.chat.example/api/chat_records/getChatGroupPaging")){
                int code = Integer.parseInt(""+result.get("code"));
                if( code == 1 || code == 0 ){
                    view.onResponse(url,result);
                }
                return;
            }else if(url.equals("http://im.chat.example/api/chat_records/getChatGroupPaging")){
                int code = Integer.parseInt(""+result.get("code"));
                if( code == 1 || code == 0 ){
                    view.onResponse(url,result);
                }
                return;
            }else if(url.equals("http://platform.chamber.example/api/im/uploadFileForIM")){
                view.onResponse(url,result);
                return;
            }else if(url.equals("http://im.chat.example/api/group_message/getofflineMessage")){
                if(Integer.parseInt(""+result.get("code")) == 1){
                    view.onResponse(url,result);
                }
                return;
            }
            // Strips the scheme and host, so a URL of scheme, host and "/api/login" becomes
            // "api/login". A URL the pattern does not match is left whole and falls to the default
            // case.
            String substring = url.replaceFirst("^\\w+://[^/]+/", "");
            if(view == null){
                return;
            }
            // Group info reaches the view before the code check, so its error codes never become
            // loadFail or onReLogin.
            if (substring.equals("api/getGroupInfo")) {
                view.onResponse(substring, result);
                return;
            }
            if(substring.equals("api/login")){
                // These login codes are handled before the general check. 1024 hands the entered
                // mobile number to the login view, 1010 only shows the server message instead of
                // onReLogin, and 1000 opens the account-closure dialog. Each dismisses the loading
                // indicator here because onComplete skips login.
                int code = Integer.parseInt(""+result.get("code"));
                if(code == 1024){
                    ((LoginView)view).onUnEnableChamber(param.get("user_mobile"));
                    view.dismissLoadding();
                    return;
                }else if(code == 1010 ){
                    ToastUtils.onToast(""+result.get("msg"));
                    view.dismissLoadding();
                    return;
                }else if(code == 1000 ){
                    view.dismissLoadding();
                    CloseAccountDialog.Builder builder = new CloseAccountDialog.Builder(view.getContext());
                    // Two-step confirmation: OK on the closure dialog opens a second confirm
                    // dialog, and only that dialog's OK reports the result to the view, under the
                    // key "1" instead of a path. Both cancel buttons only dismiss their dialog.
                    builder.setType(0).setTitle("您的账号已申请注销，提交七天后会自动 注销,注销等待期间不可登录。").setMessage(result.get("msg")+"").setOkBtn(new CloseAccountDialog.OnDialogResultLisenter() {
                        @Override
                        public void onResult(String flag,int p) {
                            CustomRDialog.Builder builder1 = new CustomRDialog.Builder(view.getContext());
                            builder1.setTitle("您确定撤销申请").setOkBtn(new CustomRDialog.OnDialogResultLisenter() {
                                @Override
                                public void onResult(String flag,int p) {
                                    view.onResponse("1",result);
                                }
                            }).setCancelBtn(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder1.create().show();
                        }
                    }).setCancle(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
            }
            // Niche details skip the code check and get the request parameters merged in; putAll
            // lets request values overwrite response fields of the same name.
            if(substring.equals("api/showniche")){
                result.putAll(param);
                view.onResponse(substring, result);
                return;
            }
            // allowniche skips the code check entirely; with no switch case, it reaches the view
            // through default whatever its code.
            if(substring.equals("api/allowniche")){

            }else{
                // General rule for every other path: 1012 or 1010 asks the view to log in again,
                // and any code other than 2000 shows the server message as a failure. A response
                // with no code key passes on as a success.
                if (result.containsKey("code")) {
                    int code = Integer.parseInt(result.get("code") + "");
                    if (code == 1012 || code == 1010) {
                        view.onReLogin();
                        return;
                    }else if(code != 2000){
                        String msg = result.get("msg") + "";
                        view.loadFail(msg);
                        return;
                    }
                }
            }
            switch (substring) {
                case "api/login"://登录
                    // Every field of the login data is stored in shared preferences, followed by
                    // the mobile number and, when sent, the password from the request. The view
                    // then gets a null result, and loading is dismissed here since onComplete
                    // skips login.
                    Map<String, String> data = (Map<String, String>) result.get("data");
                    Iterator<Map.Entry<String, String>> iterator = data.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry<String, String> next = iterator.next();
                        SharedTools.getInstance(view.getContext()).onPutData(next.getKey(), next.getValue());
                    }
                    SharedTools.getInstance(view.getContext()).onPutData("user_mobile", param.get("user_mobile"));
                    if (param.containsKey("user_password")) {
                        SharedTools.getInstance(view.getContext()).onPutData("user_password", param.get("user_password"));
                    }
                    view.onResponse("api/login", null);
                    view.dismissLoadding();
                    break;
                // Stored user fields are refreshed from the response before the full result is
                // forwarded.
                case "api/getUserInfo":
                    data = (Map<String, String>) result.get("data");
                    Iterator<Map.Entry<String, String>> it = data.entrySet().iterator();
                    while (it.hasNext()){
                        Map.Entry<String, String> next = it.next();
                        SharedTools.getInstance(view.getContext()).onPutData(next.getKey(), next.getValue());
                    }
                    view.onResponse(substring, result);
                    break;
                case "api/updateUser":
                    result.putAll(param);
                    view.onResponse(substring, result);
                    break;
                case "api/sms":
                    // Only these four view types start a countdown, each through its own
                    // onStartTimer, and only the login view's takes no result. Any other view gets
                    // nothing for this path.
                    if (view instanceof ForgetPsdView) {
                        ((ForgetPsdView) view).onStartTimer(result);
                    } else if (view instanceof LoginView) {
                        ((LoginView) view).onStartTimer();
                    } else if (view instanceof CreateChamberView) {
                        ((CreateChamberView) view).onStartTimer(result);
                    } else if (view instanceof ApplyJoinView) {
                        ((ApplyJoinView) view).onStartTimer(result);
                    }
                    break;
                case "api/chambers":
                    // chambers stays null when data is not a list, which leads to the not-joined
                    // failure unless isContinue is "1".
                    List<Map<String, String>> chambers = null;
                    if (result.get("data") instanceof List) {
                        chambers = (List<Map<String, String>>) result.get("data");
                    }
                    // With isContinue "1", the raw result goes to the view with no chamber
                    // selection and no banner request.
                    if(param.containsKey("isContinue") && param.get("isContinue").equals("1")){
                        view.onResponse(substring, result);
                        return;
                    }
                    // The chamber is chosen in this order: the home view's current chamber, then
                    // the last entry with is_default "1" (the loop does not break), then the first
                    // entry. For example, with no current chamber and entries [A, B default, C
                    // default], C is chosen. Its id and name are added to the result, then banners
                    // for it are requested through the presenter.
                    if (chambers != null && chambers.size() != 0) {
                        Map<String, String> curChamber = ((HomeView) view).onCurChamber();
                        String chamber_id = curChamber.get("chamber_id");
                        String chamber_name = curChamber.get("chamber_name");
                        if (TextUtils.isEmpty(chamber_id)) {
                            for (Map map : chambers) {
                                if(("" + map.get("is_default")).equals("1")){
                                    chamber_id = "" + map.get("chamber_id");
                                    chamber_name = "" + map.get("name");
                                }
                            }
                        }
                        if (TextUtils.isEmpty(chamber_id)&&chambers.size()>0) {
                            chamber_id = "" + chambers.get(0).get("chamber_id");
                            chamber_name = "" + chambers.get(0).get("name");
                        }
                        result.put("chamber_id", chamber_id);
                        result.put("name", chamber_name);
                        view.onResponse(substring, result);
                        ((HomeView) view).getPersenter().onBanner(chamber_id);
                    } else {
                        view.loadFail("您还没有加入商会");
                    }
                    break;
                case "api/banners":
                    view.onResponse(substring, result);
                    break;
                case "api/industries":
                    List<Map<String, String>> industries = (List<Map<String, String>>) result.get("data");
                    // The industry list is converted by IndustryTools against the view's default
                    // selection, so the view must implement IndustryView.
                    view.onResponse(substring, IndustryTools.onParseIndustry(industries,((IndustryView)view).getDefaultSelect()));
                    break;
                case "api/contacts"://联系人列表
                case "api/groupusers"://群成员列表
                    List<Map<String,String>> members = (List<Map<String, String>>) result.get("data");
                    // format "0" forwards the raw list; any other value, including a missing one,
                    // builds sorted ContactBean items.
                    if("0".equals(param.get("format"))){
                        view.onResponse(substring, result);
                        return;
                    }
                    List<ContactBean> contactBeans = new ArrayList<>();
                    // The logged-in user's id, stored as an int and compared as text with each
                    // member's user_id, marks that member as not enabled.
                    String id = ""+ SharedTools.getInstance(view.getContext()).onGetInt("user_id");
                    int i=0;
                    for(Map map : members){
                        ContactBean bean = new ContactBean();
                        bean.setId(""+map.get("user_id"));
                        // The first member in server order is flagged as leader, whatever its
                        // fields say.
                        if(i == 0){
                            bean.setLeader(true);
                        }
                        // Group members take their name from nick_name and may carry an owner
                        // flag, while contacts use user_name.
                        if(substring.equals("api/groupusers")){
                            bean.setName(""+map.get("nick_name"));
                            if(map.containsKey("group_owner")){
                                bean.setMainGroup("1".equals(""+map.get("group_owner")));
                            }
                        }else {
                            bean.setName(""+map.get("user_name"));
                        }
                        // An empty or null pinyin becomes "", so the length and substring calls
                        // below get a non-null value. The index letter is the upper-cased first
                        // character, e.g. "zhang" gives "Z", or "" when there is none.
                        String pinyin = PinyinUtils.getPingYin( bean.getName());
                        if(TextUtils.isEmpty(pinyin)){
                            pinyin = "";
                        }
                        bean.setPinyin(pinyin);
                        bean.setSpell(PinyinUtils.getFirstSpell(bean.getName()));
                        if(pinyin.length()>0){
                            bean.setLetters(pinyin.substring(0,1).toUpperCase());
                        }else {
                            bean.setLetters("");
                        }
                        bean.setRole_id(""+map.get("role_id"));
                        bean.setCompany_name(""+map.get("company_name"));
                        if(map.containsKey("role_name")){
                            bean.setRole_name(""+map.get("role_name"));
                        }
                        if(map.containsKey("position")){
                            bean.setPosition(""+map.get("position"));
                        }
                        bean.setAvatar("" + map.get("user_head"));
                        if(id.equals(bean.getId())){
                            bean.setEnable(false);
                        }
                        contactBeans.add(bean);
                        i++;
                    }
                    // Sorting runs after the loop, so the leader flag follows server order, not
                    // name order.
                    Collections.sort(contactBeans, new PinyinComparator());
                    result.put("data",contactBeans);
                    view.onResponse(substring, result);
                    break;
                case "api/roleandmember":
                    // Echoes the requested type back into the result; movemember below does the
                    // same with position.
                    result.put("type",param.get("type"));
                    view.onResponse(substring, result);
                    break;
                case "api/movemember":
                    result.put("position",param.get("position"));
                    view.onResponse(substring, result);
                    break;
                case "api/helplist":
                    List<Map<String,String>> list = (List<Map<String,String>>)result.get("data");
                    List<ItemDataBean> temps = new ArrayList<>();
                    ItemDataBean bean;
                    for(Map map: list){
                        // Each help entry's id must parse as an integer, or the whole response
                        // goes to onException. Entries with a url key and non-empty text become
                        // type-1 items that open that page.
                        bean = new ItemDataBean(Integer.parseInt(""+map.get("id")),""+map.get("title"),"",true);
                        if(map.containsKey("url")&&!TextUtils.isEmpty(""+map.get("url"))){
                            bean.setNext_Type(1);
                            bean.setWeb_url(""+map.get("url"));
                        }
                        temps.add(bean);
                    }
                    result.put("data",temps);
                    view.onResponse(substring, result);
                    break;
                case "api/order"://下单
                    // pay_type "1" opens a dialog that starts Alipay with data as text and the
                    // view's handler. "2" starts WeChat Pay with the data map. "3" forwards the
                    // result, and any other value is only logged. Errors thrown while starting a
                    // payment are printed, not reported to the view.
                    String pay_type = param.get("pay_type");
                    // The cast comes before the pay type is checked, so every order request needs
                    // a PlaceOrderView.
                    PlaceOrderView placeOrderView = (PlaceOrderView) view;
                    if(pay_type.equals("1")){//支付宝
                        CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(view.getContext());
                        builder.setTitle("启动支付宝").setMessage("为了完成本次订单支付，需要启动支付宝。").setOkBtn("去支付", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try {
                                    AlipayTools.getInstance().onStartAlipay(view.getContext(),result.get("data")+"",placeOrderView.onHandler());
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
                    }else if(pay_type.equals("2")){//微信支付
                        // Here data is read as a map, where the Alipay branch passes its text
                        // form.
                        Map<String,String> map = (Map<String, String>) result.get("data");
                        CustomDefaultDialog.Builder builder = new CustomDefaultDialog.Builder(view.getContext());
                        builder.setTitle("启动微信支付").setMessage("为了完成本次订单支付，需要启动微信支付。").setOkBtn("去支付", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try {
                                    WechatTools.onPay(view.getContext(),(Map) map);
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
                    }else if(pay_type.equals("3")){
                        view.onResponse(substring, result);
                    }else{
                        Logger.d("未知的支付类型");
                    }
                    break;
                case "api/upfile"://上传文件
                    // The local file path from the request is copied into the result next to the
                    // server response.
                    result.put("file_path",param.get("file_path"));
                    view.onResponse(substring, result);
                    break;
                case "api/setrole"://设置角色
                case "api/collectniche":
                case "api/editmember":
                case "api/delfile":
                case "api/delmembers":
                case "api/editgroup":
                case "api/creategroup":
                case "api/agreeapply":
                    // These actions return the request parameters merged into the result, so the
                    // view gets back the ids it sent.
                    result.putAll(param);
                    view.onResponse(substring, result);
                    break;
                // Any other path, allowniche included, goes to the view unchanged.
                default:
                    view.onResponse(substring, result);
                    break;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            if (view != null) {
                view.onException(e1.getMessage());
            }
        }
    }

    /**
     * Transport failures reach the view through the same loadFail as server error codes.
     */
    @Override
    public void onFailure(String msg) {
        if(view != null){
            view.loadFail(msg);
        }
    }

    @Override
    public void onComplete() {
        if(view == null) return;
        // For login, dismissing happens in onSuccess instead, on the login paths that call
        // dismissLoadding.
        if(!mUrl.endsWith("api/login")){
            view.dismissLoadding();
        }
    }

    @Override
    public void onFileProgress(int progress) {
        if(view == null) return;
        // Upload progress reaches only views implementing UploadFileView; others ignore it.
        if(view instanceof UploadFileView){
            ((UploadFileView)view).onUploadProgress(progress);
        }
    }

    @Override
    public void onDownloadSuccess(String params,String path) {
        if(view == null) return;
        // This and the download callbacks below check DownloadView first, then ShareFileView, so a
        // view implementing both hears only through DownloadView.
        if(view instanceof DownloadView){
            ((DownloadView)view).downloadSuccess(path);
        }
        else if(view instanceof ShareFileView){
            ((ShareFileView)view).downloadSuccess(path);
        }
    }

    @Override
    public void onDownloadFail() {
        if(view == null) return;
        // Both view kinds get the same fixed failure text.
        if(view instanceof DownloadView){
            ((DownloadView)view).downloadError("下载失败!");
        }
        else if(view instanceof ShareFileView){
            ((ShareFileView)view).downloadError("下载失败!");
        }
    }

    @Override
    public void onDownProgress(int progress) {
        if(view == null) return;
        if(view instanceof DownloadView){
            ((DownloadView)view).downloadProgress(progress);
        }
        else if(view instanceof ShareFileView){
            ((ShareFileView)view).downloadProgress(progress);
        }
    }

    @Override
    public void onStartDownload() {
        if(view != null) {
            // Shows loading for every download, with no endpoint filter like the one in
            // onRequestConfig.
            view.showLoadding();
        }
    }

    /**
     * 名称排序
     */
    public class PinyinComparator implements Comparator<ContactBean> {
        @Override
        public int compare(ContactBean o1, ContactBean o2) {
            // Orders by pinyin text with two overrides, checked in turn: "@" on the left or "#" on
            // the right gives 1, and "#" on the left or "@" on the right gives -1. For example,
            // "#" against "li" returns -1, so "#" sorts first, while "li" against "wang" uses
            // plain string order.
            if (o1.getPinyin().equals("@")
                    || o2.getPinyin().equals("#")) {
                return 1;
            } else if (o1.getPinyin().equals("#")
                    || o2.getPinyin().equals("@")) {
                return -1;
            } else {
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        }
    }
}
