/*
 * Sends request parameters for a chamber-of-commerce app to server endpoints, and builds some
 * lists locally and hands them straight back to the attached view. Most public methods follow one
 * pattern. They read inputs from their arguments or from getView() cast to a screen-specific view
 * interface, fill a string map, and may run RequestParamValidate or ValidateParam over the entries
 * put so far. They then call onSendHttp with a relative path, an HTTP method name and the shared
 * listener. Local builders instead call the view's onResponse with a code and a map holding the
 * result under "data". Search history goes through the SearchModel field, and
 * onLoadChamberRoleAuth produces the nested permission structure that onEditRoleAuth later reads
 * back.
 */
package com.sm.chamber.app.presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.bean.SearchRecordInf;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.tools.RequestParamValidate;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.MD5Util;
import com.example.wsq.library.utils.RegexUtils;
import com.example.wsq.library.utils.ScreenUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.recyclerview.FlowLayoutManager;
import com.example.wsq.library.view.recyclerview.SpaceItemDecoration;
import com.sm.chamber.app.R;
import com.sm.chamber.app.bean.IndustryBean;
import com.sm.chamber.app.model.SearchModel;
import com.sm.chamber.app.model.impl.SearchModelImpl;
import com.sm.chamber.app.tools.ValidateParam;
import com.sm.chamber.app.view.ApplyJoinView;
import com.sm.chamber.app.view.CardView;
import com.sm.chamber.app.view.CreateChamberView;
import com.sm.chamber.app.view.HomeView;
import com.sm.chamber.app.view.IssueOppoView;
import com.sm.chamber.app.view.MoreChamberView;
import com.sm.chamber.app.view.OppoDetailView;
import com.sm.chamber.app.view.RadioCheckView;
import com.sm.chamber.app.view.SearchChamberView;
import com.sm.chamber.app.view.SquareView;
import com.sm.chamber.app.view.StatisticsView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The view type is only bounded by BaseView, yet many methods cast getView() to a narrower
 * interface such as CreateChamberView, HomeView or CardView. Calling such a method while a
 * different kind of view is attached fails with a ClassCastException before any parameter is
 * built, so each screen must only call the methods written for its own view interface.
 */
public class ChamberPersenter<T extends BaseView> extends AppPresenter<T> {

    /**
     * Store for search history, keyed by an int type. onLoadSearchRecords reads it, onSaveRecords
     * writes to it and onClearRecords empties it; no request method touches it.
     */
    private SearchModel searchModel;

    /**
     * Each presenter gets its own SearchModelImpl, so the search-record methods work as soon as
     * the presenter exists and don't depend on an attached view for storage.
     */
    public ChamberPersenter() {
        searchModel = new SearchModelImpl();
    }

    /**
     * 商会行业
     *
     * @param chamber_id
     * @throws Exception
     */
    public void onChamberIndustry(String chamber_id) throws Exception {
        // Only chamber_id is sent and no validator runs, so an empty or null id reaches onSendHttp
        // as given; the reply is handled by the shared listener, not by this method.
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        onSendHttp(getView().getRequestHost("api/chamberindustries"), map, "GET", listener);
    }

    /**
     * 获取联系人
     */
    public void getContact(String chamber_id) throws Exception {
        // Same shape as onChamberIndustry: one unvalidated chamber_id sent with GET.
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        onSendHttp(getView().getRequestHost("api/chamber/getContact"), map, "GET", listener);
    }

    /**
     *  加载商会联系人
     * */
    @Override
    public void onLoadContact(String chamberId,int format) throws Exception{
        // format is turned into text by string concatenation, so 0 becomes "0". Both entries go
        // through validation before the view check below.
        Map<String,String> map = new HashMap<>();
        map.put("chamber_id", chamberId);
        map.put("format",format+"");
        RequestParamValidate.validate(map);
        // Unlike the other request methods, this one returns quietly when no view is attached
        // instead of failing on getView().getRequestHost; the validation above has already run by
        // then.
        if(getView() == null){
            return;
        }
        onSendHttp(getView().getRequestHost("api/contacts"), map, "GET", listener);
    }

    /**
     * 商会介绍
     */
    public void getDescription(String chamber_id) throws Exception {
        // The description here and the rules in the next method are separate GET endpoints that
        // take the same single chamber_id parameter.
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        onSendHttp(getView().getRequestHost("api/chamber/getDescription"), map, "GET", listener);
    }

    /**
     * 商会规章
     */
    public void getRules(String chamber_id) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        onSendHttp(getView().getRequestHost("api/chamber/getRules"), map, "GET", listener);
    }

    /**
     * 创建商会
     *
     * @throws Exception
     */
    public void onCreateChamber(int is_account, int chamber_type, int is_continent) throws Exception {
        // The attached view must be a CreateChamberView. Every form value is read from it at call
        // time; only the three ints come from the caller.
        CreateChamberView createChamberView = (CreateChamberView) getView();
        Map<String, String> params = new HashMap<String, String>();
        // Only the first area slot is checked. It holds the province for mainland chambers and the
        // free-form area for overseas ones, so an empty first slot stops creation with a
        // user-facing message before anything is sent.
        if (TextUtils.isEmpty(createChamberView.getArea()[0])) {
            throw new Exception("请选择商会区域");
        }
        params.put("name", createChamberView.getChamberName());
        params.put("certificate_img", createChamberView.getImagePath());
        params.put("area_code", createChamberView.getAreaCode());
        // is_continent picks which area fields are sent. With 1, province, city and district come
        // from area slots 0 to 2. With 2, slot 0 goes up as other_area. Any other value sends no
        // area fields at all.
        params.put("is_continent", is_continent + "");//1大陆地区 2海外地区
        if (is_continent == 1) {
            params.put("province", createChamberView.getArea()[0]);
            params.put("city", createChamberView.getArea()[1]);
            params.put("district", createChamberView.getArea()[2]);
        } else if (is_continent == 2) {
            params.put("other_area", createChamberView.getArea()[0]);
        }
        // chamber_type 1 posts to api/newchamber with only the chamber fields. Every other type
        // posts to api/create and also carries account data, so the same call handles the
        // creator's login or registration.
        if (chamber_type == 1) {

            onSendHttp(createChamberView.getRequestHost("api/newchamber"), params, "POST", listener);
        } else {
            // Mobile and verification code are sent for both account modes; is_account is sent as
            // the raw int text.
            params.put("user_mobile", createChamberView.getMobile());
            params.put("code", createChamberView.getValidateCode());
            params.put("is_account", is_account + "");//0表示注册新账号，1表示登陆
            // Name and password are added only when is_account is 0. The password goes up as the
            // uppercased MD5Util digest, never as typed. With is_account 1 the server gets mobile
            // and code only.
            if (is_account == 0) { //表示注册新账号
                params.put("user_name", createChamberView.getUserName());
                params.put("user_password", MD5Util.encrypt(createChamberView.getPassword()).toUpperCase());
            }
            onSendHttp(createChamberView.getRequestHost("api/create"), params, "POST", listener);
        }
    }

    /**
     * Sends an empty parameter map; the endpoint path alone selects the data.
     */
    public void onGetUserInf() throws Exception {
        HashMap<String, String> map = new HashMap<>();
        onSendHttp(getView().getRequestHost("api/getUserInfo"), map, "GET", listener);
    }

    public void onGetTypeList() throws Exception {
        HashMap<String, String> map = new HashMap<>();
        onSendHttp(getView().getRequestHost("api/chamber/getTypeList"), map, "GET", listener);
    }


    /**
     * 创建商机
     *
     * @throws Exception
     */
    public void onCreateOppo() throws Exception {
        // All values come from an IssueOppoView. The common fields go in first for every promotion
        // type. Types "1", "2" and "3" then add their own fields, and any other type sends only
        // the common ones.
        IssueOppoView issueOppoView = (IssueOppoView) getView();
        HashMap<String, String> params = new HashMap<>();
        params.put("promotion_type", issueOppoView.getPromotionType());
        params.put("chamber_id", issueOppoView.getChamner_id());
        params.put("contact_name", issueOppoView.getContact_name());
        params.put("contact_phone", issueOppoView.getContact_phone());
        params.put("contact_address", issueOppoView.getContact_Address());
        params.put("oppo_name", issueOppoView.getOppo_name());
        params.put("oppo_describe", issueOppoView.getOppo_desc());
        params.put("enterprise_logo", issueOppoView.getLogo());
        params.put("main_images", issueOppoView.getBanner());
        params.put("action", issueOppoView.getAction());
        params.put("oppo_id", issueOppoView.getOppo_id());
        params.put("id", issueOppoView.getApplyId());
        // Type "1" carries the full project description including type, industry and location.
        // Type "2" sends the same two introductions and industry but no project type or location.
        if (issueOppoView.getPromotionType().equals("1")) {
            params.put("enterprise_introduce", issueOppoView.getOppoDetails());
            params.put("project_introduce", issueOppoView.getProjectIntroduce());
            params.put("project_type", issueOppoView.getProjectType());
            params.put("industry_id", issueOppoView.getTrade_Id());
            params.put("project_province", issueOppoView.getProjectprovince());
            params.put("project_city", issueOppoView.getProjectCity());
            params.put("project_area", issueOppoView.getProjectArea());
        } else if (issueOppoView.getPromotionType().equals("2")) {
            params.put("enterprise_introduce", issueOppoView.getOppoDetails());
            params.put("project_introduce", issueOppoView.getProjectIntroduce());
            params.put("industry_id", issueOppoView.getTrade_Id());
        } else if (issueOppoView.getPromotionType().equals("3")) {
            params.put("goods_introduce", issueOppoView.getOppoDetails());
            params.put("category_id", issueOppoView.getCategoryId());
            JSONArray jsonArray = new JSONArray();
            for (Map<String, Object> map : issueOppoView.getSku()) {
                // Concatenating with "" turns a missing sku_name into the text "null", which
                // passes this check; only an empty name stops the publish. In that case the method
                // returns after the toast without sending and without throwing, so the caller sees
                // no error.
                if (("" + map.get("sku_name")).equals("")) {
                    ToastUtils.onToast("请填写的规格名称");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sku_name", map.get("sku_name"));
                jsonObject.put("sku_price", map.get("sku_price"));
                // A row's id is sent only when the row also carries a change key, so existing rows
                // that were not edited go up without their id. Example: a row {id:5, sku_name:A,
                // sku_price:9} without change yields an object holding only sku_name and
                // sku_price.
                if (map.containsKey("id") && map.containsKey("change")) {
                    jsonObject.put("id", map.get("id"));
                }
                jsonArray.put(jsonObject);
            }
            params.put("sku", jsonArray.toString());
        }
        // Validation runs only when action is "0", with "oppo_id" and "id" as extra arguments; for
        // other actions nothing is checked here.
        if (issueOppoView.getAction().equals("0")) {
            ValidateParam.onValidate(params, "oppo_id", "id");
        }
        // order_no is put after the optional validation, so it is never part of the validated set.
        params.put("order_no", issueOppoView.getOutTradeNo());
        onSendHttp(issueOppoView.getRequestHost("api/promotionEdit"), params, "POST", listener);
    }

    /**
     * 发布商会动态
     *
     * @param chamber_id
     * @param title
     * @param publisher
     * @param type
     * @param thumb
     * @param content
     * @throws Exception
     */
    public void onCreateDynamic(String chamber_id, String title, String publisher, String type, String thumb, String content) throws Exception {
        // All six arguments are sent as given without validation. addPartyDynamic below differs
        // only in its endpoint.
        BaseView baseView = getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("title", title);
        params.put("publisher", publisher);
        params.put("type", type);
        params.put("thumb", thumb);
        params.put("content", content);
        onSendHttp(baseView.getRequestHost("api/chamber/addDynamic"), params, "POST", listener);
    }

    public void addPartyDynamic(String chamber_id, String title, String publisher, String type, String thumb, String content) throws Exception {
        BaseView baseView = getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("title", title);
        params.put("publisher", publisher);
        params.put("type", type);
        params.put("thumb", thumb);
        params.put("content", content);
        onSendHttp(baseView.getRequestHost("api/chamber/addPartyDynamic"), params, "POST", listener);
    }

    /**
     * Conferences carry time and address in place of the type and thumb used by dynamics.
     */
    public void addPartyConference(String chamber_id, String title, String publisher, String time, String address, String content) throws Exception {
        BaseView baseView = getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("title", title);
        params.put("publisher", publisher);
        params.put("time", time);
        params.put("address", address);
        params.put("content", content);
        onSendHttp(baseView.getRequestHost("api/chamber/addPartyConference"), params, "POST", listener);
    }

    /**
     * The record to change is named by id, which takes the place of type from addPartyDynamic; the
     * rest is sent as given.
     */
    public void editPartyDynamic(String chamber_id, String title, String publisher, String id, String thumb, String content) throws Exception {
        BaseView baseView = getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("title", title);
        params.put("publisher", publisher);
        params.put("id", id);
        params.put("thumb", thumb);
        params.put("content", content);
        onSendHttp(baseView.getRequestHost("api/chamber/editPartyDynamic"), params, "POST", listener);
    }

    /**
     * Argument order differs from addPartyConference: id sits where time was and time comes last,
     * so callers must pass them in this order.
     */
    public void editPartyConference(String chamber_id, String title, String publisher, String id, String address, String content,String time) throws Exception {
        BaseView baseView = getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("title", title);
        params.put("publisher", publisher);
        params.put("id", id);
        params.put("address", address);
        params.put("content", content);
        params.put("time", time);
        onSendHttp(baseView.getRequestHost("api/chamber/editPartyConference"), params, "POST", listener);
    }

    /**
     * 编辑商会动态
     *
     * @throws Exception
     */
    public void onEditDynamic(String id, String chamber_id, String title, String publisher, String type, String thumb, String content) throws Exception {
        // id comes first here, before chamber_id, unlike editPartyDynamic where it follows
        // publisher.
        BaseView baseView = getView();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("chamber_id", chamber_id);
        params.put("title", title);
        params.put("publisher", publisher);
        params.put("type", type);
        params.put("thumb", thumb);
        params.put("content", content);
        onSendHttp(baseView.getRequestHost("api/chamber/editDynamic"), params, "POST", listener);
    }

    /**
     * 申请加入商会
     *
     * @param is_account 0 注册新账号 1 登陆
     * @throws Exception
     */
    public void onApplyJoinChamber(int is_account) throws Exception {
        // Requires an ApplyJoinView. The invite code must be exactly seven characters; otherwise
        // an exception with a user-facing message is thrown before any parameter is put.
        ApplyJoinView applyJoinView = (ApplyJoinView) getView();
        Map<String, String> params = new HashMap<>();
        if (applyJoinView.getInviteCode().length() != 7) {
            throw new Exception("请输入正确的邀请码");
        }
        params.put("invited_code", applyJoinView.getInviteCode());
        params.put("user_mobile", applyJoinView.getMobile());
        params.put("code", applyJoinView.getValidateCode());
        // is_account is sent as the raw int text: 0 registers a new account with the join, 1 joins
        // with an existing login.
        params.put("is_account", is_account + "");  //0注册 1登陆
        if (is_account == 0) {//注册
            params.put("user_name", applyJoinView.getUserName());
            params.put("user_password", applyJoinView.getPassword());
        }

        // This second put replaces the plain password stored just above with its MD5Util digest,
        // not uppercased as in onCreateChamber. So only the digest is validated and sent.
        if (is_account == 0) {
            params.put("user_password", MD5Util.encrypt(applyJoinView.getPassword()));
        }
        // Validation sees the full map, including name and password digest when registering.
        RequestParamValidate.validate(params);
        onSendHttp(applyJoinView.getRequestHost("api/join"), params, "POST", listener);
    }

    /**
     * 申请加入商会 获取账号数据
     */
    public void onApplyJoinChamberCheckUser() throws Exception {
        // Same invite-code check and same first three fields as onApplyJoinChamber, but posts to
        // api/checkUser without is_account, name or password.
        ApplyJoinView applyJoinView = (ApplyJoinView) getView();
        Map<String, String> params = new HashMap<>();
        if (applyJoinView.getInviteCode().length() != 7) {
            throw new Exception("请输入正确的邀请码");
        }
        params.put("invited_code", applyJoinView.getInviteCode());
        params.put("user_mobile", applyJoinView.getMobile());
        params.put("code", applyJoinView.getValidateCode());
        RequestParamValidate.validate(params);
        onSendHttp(applyJoinView.getRequestHost("api/checkUser"), params, "POST", listener);
    }

    /**
     * 申加入商会申请详情
     *
     * @param id
     * @throws Exception
     */
    public void onApplydetails(String id) throws Exception {
        // The ApplyJoinView cast is only used for getRequestHost, yet it still requires that view
        // type to be attached.
        ApplyJoinView applyJoinView = (ApplyJoinView) getView();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        RequestParamValidate.validate(params);
        onSendHttp(applyJoinView.getRequestHost("api/getApplyDetail"), params, "GET", listener);
    }

    /**
     * 搜索商会成员
     *
     * @param user_type
     * @param chamber_id
     * @param name
     * @param page
     * @throws Exception
     */
    public void onHomeSearch(String user_type, String chamber_id, String name,
                             int page) throws Exception {
        // Page size is fixed at 20. page is sent as decimal text, and user_type goes up under the
        // key type with name under keywords.
        SearchChamberView searchChamberView = (SearchChamberView) getView();
        Map<String, String> params = new HashMap<>();
        params.put("type", user_type);
        params.put("chamber_id", chamber_id);
        params.put("keywords", name);
        params.put("limit", "20");
        params.put("page", page + "");
        RequestParamValidate.validate(params);
        onSendHttp(searchChamberView.getRequestHost("api/chamber/getSearchData"), params, "GET", listener);
    }


    /**
     * 邀请用户注册
     *
     * @param chamber_id
     * @param invite_id
     * @param user_id
     * @param company
     * @param position
     * @throws Exception
     */
    public void onApplyJoinChamberRegister(String chamber_id, String invite_id, String user_id,
                                           String company, String position) throws Exception {
        // Mixes view fields (invite code, mobile, user name, password) with caller arguments and
        // always sends is_account "1". No validation runs.
        ApplyJoinView applyJoinView = (ApplyJoinView) getView();
        Map<String, String> params = new HashMap<>();
        params.put("invited_code", applyJoinView.getInviteCode());
        params.put("user_mobile", applyJoinView.getMobile());
        params.put("chamber_id", chamber_id);
        params.put("invite_id", invite_id);
        params.put("user_name", applyJoinView.getUserName());
        params.put("user_id", user_id);
        params.put("company", company);
        params.put("position", position);
        params.put("is_account", "1");
        // The password is added as an MD5Util digest only when the field is non-empty; an empty
        // field leaves user_password out. A null password throws here, because equals is called on
        // it.
        if (!applyJoinView.getPassword().equals("")) {
            params.put("user_password", MD5Util.encrypt(applyJoinView.getPassword()));
        }
        onSendHttp(applyJoinView.getRequestHost("api/register"), params, "POST", listener);
    }

    /**
     * 申请加入无核心成员商会，不需要邀请码
     *
     * @param chamber_id
     * @param invite_id
     * @param user_id
     * @param company
     * @param position
     * @throws Exception
     */
    public void onApplyJoinNewChamberRegister(String chamber_id, String invite_id, String user_id,
                                              String company, String position,
                                              String role_id, String address, String legal_representative, String unit_properties,
                                              String industry_id, String business_content, String gender, String political_status,
                                              String education_level, String id_card, String registered_capital,
                                              String workers, String annual_revenue, String protocol) throws Exception {
        // Same base fields as onApplyJoinChamberRegister, but is_account is "2" and role and
        // company details follow.
        ApplyJoinView applyJoinView = (ApplyJoinView) getView();
        Map<String, String> params = new HashMap<>();
        params.put("invited_code", applyJoinView.getInviteCode());
        params.put("user_mobile", applyJoinView.getMobile());
        params.put("chamber_id", chamber_id);
        params.put("invite_id", invite_id);
        params.put("user_name", applyJoinView.getUserName());
        params.put("user_id", user_id);
        params.put("company", company);
        params.put("position", position);
        params.put("is_account", "2");
        if (!applyJoinView.getPassword().equals("")) {
            params.put("user_password", MD5Util.encrypt(applyJoinView.getPassword()));
        }
        params.put("role_id", role_id);
        params.put("address", address);
        params.put("legal_representative", legal_representative);
        params.put("unit_properties", unit_properties);
        params.put("industry_id", industry_id);
        params.put("business_content", business_content);
        // Validation runs here. It covers the base fields and role_id through business_content.
        // The personal and company figures put afterwards, such as gender, id_card and protocol,
        // are not checked by this call.
        RequestParamValidate.validate(params);
        params.put("gender", gender);
        params.put("political_status", political_status);
        params.put("education_level", education_level);
        params.put("id_card", id_card);
        params.put("registered_capital", registered_capital);
        params.put("workers", workers);
        params.put("annual_revenue", annual_revenue);
        params.put("protocol", protocol);
        onSendHttp(applyJoinView.getRequestHost("api/register"), params, "POST", listener);
    }

    /**
     * 首页banner
     */
    public void onBanner(String chamber_id) throws Exception {
        // Requires a HomeView. The single chamber_id is checked by ValidateParam rather than
        // RequestParamValidate.
        HomeView homeView = (HomeView) getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        ValidateParam.onValidate(params);
        onSendHttp(homeView.getRequestHost("api/banners"), params, "GET", listener);
    }

    /**
     * 商会轮播图
     */
    public void onChamberBanner(String chamber_id) throws Exception {
        HomeView homeView = (HomeView) getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        ValidateParam.onValidate(params);
        onSendHttp(homeView.getRequestHost("api/chamber/getCarousels"), params, "GET", listener);
    }

    /**
     * The map is still empty when it is validated, so the validator sees no entries, and the
     * request carries no parameters.
     */
    public void ongetCarouselChart() throws Exception {//首页横幅
        HashMap<String, String> params = new HashMap<>();
        ValidateParam.onValidate(params);
        onSendHttp(getView().getRequestHost("api/carouselChart"), params, "GET", listener);
    }

    /**
     * 检测用户是否能够发布商机
     */
    public void onCheckIssueState(String chamner_id) throws Exception {
        // The argument chamner_id is sent under the key chamber_id.
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamner_id);
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/allowniche"), params, "GET", listener);
    }

    /**
     * 获取商机列表
     */
    public void onGetOppoList(String chamber_id, int page,
                              int promotion_type,
                              IndustryBean industryBean,
                              String province,
                              String city,
                              String area) throws Exception {
        // page and promotion_type are sent as decimal text.
        HomeView homeView = (HomeView) getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("page", page + "");
        params.put("promotion_type", promotion_type + "");
        // Filters go up only for promotion_type 1. Null arguments become empty strings, so all
        // four filter keys are always present for that type. Example: a null industryBean,
        // province "A" and null city and area send industry "", province "A", city "" and area "".
        if (promotion_type == 1) {
            params.put("industry", industryBean != null ? industryBean.getId() : "");
            params.put("province", province == null ? "" : province);
            params.put("city", city == null ? "" : city);
            params.put("area", area == null ? "" : area);
        }
        onSendHttp(homeView.getRequestHost("api/opportunities"), params, "GET", listener);
    }

    /**
     * 获取商会动态
     */
    public void getDynamics(String chamber_id, int page, int type) throws Exception {
        // Page size is fixed at 10, and type is sent as decimal text.
        HomeView homeView = (HomeView) getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("page", page + "");
        params.put("limit", "10");
        params.put("type", type + "");
        onSendHttp(homeView.getRequestHost("api/chamber/getDynamicList"), params, "GET", listener);
    }

    /**
     * 资源共享
     */
    public void getDataList(String chamber_id, int page, int type,
                            IndustryBean industryBean,
                            String province,
                            String city,
                            String area) throws Exception {
        HomeView homeView = (HomeView) getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("page", page + "");
        params.put("limit", "10");
        params.put("type", type + "");
        // The industry and region filters apply only when type is 5, with the same null-to-empty
        // handling as onGetOppoList. Other types send just chamber, page, limit 10 and type.
        if (type == 5) {
            params.put("industry", industryBean != null ? industryBean.getId() : "");
            params.put("province", province == null ? "" : province);
            params.put("city", city == null ? "" : city);
            params.put("area", area == null ? "" : area);
        }
        onSendHttp(homeView.getRequestHost("api/chamber/getDataList"), params, "GET", listener);
    }

    /**
     * 获取商会公告
     */
    public void onLoadChamberNotices(String chamber_id, int page) throws Exception {
        // No page size is sent, unlike the dynamic lists, so the server's default applies.
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        map.put("page", page + "");
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/notices"), map, "GET", listener);
    }

    /**
     * 商会新闻列表
     */
    public void getDynamicsList(String chamber_id, int page, int type) throws Exception {
        // Requires a RadioCheckView, though only getRequestHost is used from it.
        RadioCheckView radioCheckView = (RadioCheckView) getView();

        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("page", page + "");
        params.put("limit", "10");
        params.put("type", type + "");
        onSendHttp(radioCheckView.getRequestHost("api/chamber/getDynamics"), params, "GET", listener);
    }

    /**
     * 商会党建-党建动态列表
     */
    public void getPartyDynamics(String chamber_id, int page, int type) throws Exception {
        // Same parameters as getDynamicsList, but sent to the party endpoint and needing only a
        // BaseView.
        BaseView view=getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("page", page + "");
        params.put("limit", "10");
        params.put("type", type + "");
        onSendHttp(view.getRequestHost("api/chamber/getPartyDynamics"), params, "GET", listener);
    }

    /**
     * 获取名片类型列表
     */
    public void getCardTypes() throws Exception {
        BaseView view=getView();
        HashMap<String, String> params = new HashMap<>();
        onSendHttp(view.getRequestHost("api/getCardTypes"), params, "GET", listener);
    }

    /**
     * 获取名片列表
     */
    public void getCardList(int page) throws Exception {
        // Only pagination is sent, with 10 items per page; the card owner is not a parameter here.
        BaseView view=getView();
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", "10");
        onSendHttp(view.getRequestHost("api/card/getCardList"), params, "GET", listener);
    }

    /**
     * 下单
     */
    public void getCommitCard(String type_id,String year,String order_type,String card_id,String contact_person,String contact_way) throws Exception {
        // All six order fields are posted as given, with no validation.
        BaseView view=getView();
        Map<String, String> params = new HashMap<>();
        params.put("type_id",type_id);
        params.put("year",year);
        params.put("order_type",order_type);
        params.put("card_id",card_id);
        params.put("contact_person",contact_person);
        params.put("contact_way",contact_way);
        onSendHttp(view.getRequestHost("api/card/order"), params, "POST", listener);
    }

    /**
     * 获取支付参数
     */
    public void getCardPay(String id) throws Exception {
        // pay_source and pay_type are fixed at "1"; only the order id varies between calls.
        BaseView view=getView();
        Map<String, String> params = new HashMap<>();
        params.put("order_id",id);
        params.put("pay_source","1");
        params.put("pay_type","1");
        onSendHttp(view.getRequestHost("api/card/pay"), params, "POST", listener);
    }

    /**
     * 获取支付状态
     */
    public void getpayState(String order_id) throws Exception {
        // Polls the state of one order by its id with GET.
        BaseView view=getView();
        Map<String, String> params = new HashMap<>();
        params.put("order_id",order_id);
        onSendHttp(view.getRequestHost("api/card/payState"), params, "GET", listener);
    }

    /**
     * 获取名片背景图
     */
    public void getCardBackgroundImages() throws Exception {
        // Requires a CardView even though no parameters are sent.
        CardView view = (CardView) getView();
        HashMap<String, String> params = new HashMap<>();
        onSendHttp(view.getRequestHost("api/getCardBackgroundImages"), params, "GET", listener);
    }

    /**
     * 修改名片数据
     */
    public void getCardEdit(String id) throws Exception {
        // Every card field is read from the CardView at call time and sent together, so each edit
        // posts the whole card, not only the changed fields. Some keys differ from the getter
        // names, e.g. getPosition goes to job, getTopUrl to background_image and getHeaderUrl to
        // avatar.
        CardView view = (CardView) getView();
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("name",view.getName());
        params.put("phone",view.getPhone());
        params.put("company",view.getCompany());
        params.put("address",view.getAddress());
        params.put("job",view.getPosition());
        params.put("email",view.getEmail());
        params.put("avatar",view.getHeaderUrl());
        params.put("website_name",view.getWebName());
        params.put("website_url",view.getWebUrl());
        params.put("qrcode",view.getQRcode());
        params.put("background_image",view.getTopUrl());
        params.put("personal_profile_name",view.getPersonName());
        params.put("personal_profile_content",view.getPersonInfo());
        params.put("company_profile_name",view.getCompanyName());
        params.put("company_profile_content",view.getCompanyInfo());
        params.put("company_video_name",view.getVideoName());
        params.put("company_video_content",view.getVideoUrl());
        params.put("product_display_name",view.getProductName());
        params.put("product_display_content",view.getProductUrl());
        params.put("company_philosophy_name",view.getCompanyIdeaName());
        params.put("company_philosophy_content",view.getCompanyIdeaInfo());
        params.put("company_honors_name",view.getHonnerName());
        params.put("company_honors_content",view.getHonnerUrl());
        onSendHttp(view.getRequestHost("api/card/edit"), params, "POST", listener);
    }

    /**
     * 根据id获取名片详情
     */
    public void getCardDetails(String id) throws Exception {
        // Requires a CardView; only the id is sent.
        CardView view = (CardView) getView();
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        onSendHttp(view.getRequestHost("api/card/info"), params, "GET", listener);
    }
    /**
     * 更改名片状态
     */
    public void getChangeStatus(String id,String show_status) throws Exception {
        // show_status is sent as given, without validation.
        BaseView view=getView();
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("show_status",show_status);
        onSendHttp(view.getRequestHost("api/card/changeStatus"), params, "POST", listener);
    }

    /**
     * 会员献策列表
     */
    public void getAdviceList(String chamber_id, int page) throws Exception {
        // Page size is fixed at 10 for the advice list.
        BaseView view=getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("page", page + "");
        params.put("limit", "10");
        onSendHttp(view.getRequestHost("api/chamber/getAdvices"), params, "GET", listener);
    }

    /**
     *  轮播图列表
     * */
    public void getCarousels(String chamber_id, int page) throws Exception {
        // Page size is 100 here, much larger than the other lists.
        BaseView view=getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("page", page + "");
        params.put("limit", "100");
        onSendHttp(view.getRequestHost("api/chamber/getCarousels"), params, "GET", listener);
    }

    /**
     *  轮播图删除
     * */
    public void deleteCarousel(String chamber_id, String ids) throws Exception {
        // ids is one pre-joined string supplied by the caller; no splitting happens here.
        BaseView view=getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("ids", ids);
        onSendHttp(view.getRequestHost("api/chamber/deleteCarousel"), params, "POST", listener);
    }

    /**
     *
     * 商会成员 添加商会成员的建议
     */
    public void onAddAdvice(String chamber_id, String content, String type) throws Exception {
        // All three entries are validated together before posting.
        BaseView view=getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("content", content);
        params.put("type", type);
        RequestParamValidate.validate(params);
        onSendHttp(view.getRequestHost("api/chamber/addAdvice"), params, "POST", listener);
    }

    /**
     * 商会成员投诉
     * **/
    public void onImComplaint(String chamber_id, String content, String type,String reason_id,
                              String msgIds,String accused_id) throws Exception {
        // msgIds goes up under msg_ids. All six keys are validated together.
        BaseView view=getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("content", content);
        params.put("type", type);
        params.put("reason_id", reason_id);
        params.put("msg_ids", msgIds);
        params.put("accused_id", accused_id);
        RequestParamValidate.validate(params);
        onSendHttp(view.getRequestHost("api/addImComplaint"), params, "POST", listener);
    }

    /**
     * 商会党建活动
     */
    public void getPartyConferences(String chamber_id, int page) throws Exception {
        // Page size is fixed at 10.
        BaseView view=getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("page", page + "");
        params.put("limit", "10");
        onSendHttp(view.getRequestHost("api/chamber/getPartyConferences"), params, "GET", listener);
    }

    /**
     * 审核商机
     *
     * @throws Exception
     */
    public void onOppoCheckState() throws Exception {
        // The approval choice comes from the OppoDetailView: true maps to "1", false to "2".
        OppoDetailView oppoDetailView = (OppoDetailView) getView();
        Map<String, String> params = new HashMap<>();
        params.put("id", oppoDetailView.getOppoId());
        params.put("check_state", oppoDetailView.getCheckState() ? "1" : "2");//1 通过 2拒绝
        // A reason is attached only on rejection, and it is put before validation. So a rejection
        // is validated together with its reason, while an approval carries none.
        if (!oppoDetailView.getCheckState()) {
            params.put("check_desc", oppoDetailView.getCheckDesc());
        }
        RequestParamValidate.validate(params);
        onSendHttp(getView().getRequestHost("api/checkniche"), params, "POST", listener);
    }


    /**
     * 转让会长
     *
     * @param chamber_id
     * @param new_chamber_user
     * @throws Exception
     */
    public void onTransferPresident(String chamber_id, String new_chamber_user) throws Exception {
        // Both the chamber and the new leader's id are validated before posting.
        BaseView baseView = getView();
        Map<String, String> params = new HashMap<>();
        params.put("chamber_id", chamber_id);
        params.put("new_chamber_user", new_chamber_user);
        RequestParamValidate.validate(params);
        onSendHttp(baseView.getRequestHost("api/transferPresident"), params, "POST", listener);
    }

    /**
     * 审核推荐
     *
     * @throws Exception
     */
    public void onCheckRecommend() throws Exception {
        // Rejection here is "3", not "2" as in onOppoCheckState. check_desc is put after
        // validation and is sent for approvals too, so the reason is never part of the checked
        // set.
        OppoDetailView oppoDetailView = (OppoDetailView) getView();
        Map<String, String> params = new HashMap<>();
        params.put("id", oppoDetailView.getOppoId());
        params.put("state", oppoDetailView.getCheckState() ? "1" : "3");//1 通过 3拒绝
        RequestParamValidate.validate(params);
        params.put("check_desc", oppoDetailView.getCheckDesc());
        onSendHttp(getView().getRequestHost("api/checkbanner"), params, "POST", listener);
    }

    /**
     * Both id and type are validated before the GET.
     */
    public void onLoadOppoInf(String nicheId, String type) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("id", nicheId);
        map.put("type", type);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/nicheInfo"), map, "GET", listener);
    }

    /**
     * getDynamic and getDynamicHome take the same id but use different endpoints, getDynamic and
     * getDynamicDetail. The party dynamic and party conference pairs below follow the same split.
     */
    public void getDynamic(String id) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/chamber/getDynamic"), map, "GET", listener);
    }

    public void getDynamicHome(String id) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/chamber/getDynamicDetail"), map, "GET", listener);
    }

    public void getAdvice(String id) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/chamber/getAdvice"), map, "GET", listener);
    }

    /**
     *  投诉详情
     * */
    public void getImComplaint(String id) throws Exception {
        // Complaint details are fetched by the complaint id alone.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/getImComplaint"), map, "GET", listener);
    }

    public void getPartyDynamic(String id) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/chamber/getPartyDynamic"), map, "GET", listener);
    }

    public void getPartyDynamicHome(String id) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/chamber/getPartyDynamicDetail"), map, "GET", listener);
    }

    public void getPartyConference(String id) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/chamber/getPartyConference"), map, "GET", listener);
    }

    public void getPartyConferenceHome(String id) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/chamber/getPartyConferenceDetail"), map, "GET", listener);
    }

    /******************************************发布商机start***************************************************************/
    public void onLoadGoodsCategory(String niche_id) throws Exception {
        // Only niche_id is sent, without validation.
        Map<String, String> map = new HashMap<>();
        map.put("niche_id", niche_id);
        onSendHttp(getView().getRequestHost("api/getGoodsCategoryList"), map, "GET", listener);
    }

    /******************************************发布商机end***************************************************************/

    /******************************************搜索商机start***************************************************************/
    public void onSearchOppo(String chamber_id, String content, int page) throws Exception {
        // Shares api/opportunities with onGetOppoList, but sends a free-text content key instead
        // of promotion_type and filters.
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        map.put("content", content);
        map.put("page", page+"");
        onSendHttp(getView().getRequestHost("api/opportunities"), map, "GET", listener);
    }

    /******************************************搜索商机end***************************************************************/

    /******************************************坊间start***************************************************************/

    /**
     * 获取所有行业列表
     *
     * @throws Exception
     */
    public void onLoadAllIndustrys() throws Exception {
        // Sends no parameters; the reply holds the full industry list.
        BaseView baseView = getView();
        HashMap<String, String> params = new HashMap<>();
        onSendHttp(baseView.getRequestHost("api/industries"), params, "GET", listener);
    }

    /**
     * 坊间商机列表
     */
    public void onGetSquareOppoList(String promotion_type) throws Exception {
        // Everything except promotion_type is read from the SquareView: industry, current page,
        // keywords and area code.
        SquareView view = (SquareView) getView();
        Map<String, String> map = new HashMap<>();
        map.put("promotion_type", promotion_type);
        map.put("industry", view.getIndustryId());
        map.put("page", view.getCurPage() + "");
        map.put("content", view.keyWords());
        map.put("area_code", view.getAreaCode());
        // new is sent as "1" only when the view reports isNews; otherwise the key is left out
        // rather than sent as "0".
        if (view.isNews()) {
            map.put("new", "1");
        }
        onSendHttp(view.getRequestHost("api/niches"), map, "GET", listener);
    }

    /******************************************坊间end***************************************************************/

    /******************************************商会管理设置start***************************************************************/
    public void onSetDefaultChamber(String chamberId, boolean setFlag) throws Exception {
        // Only chamber_id is put into the request.
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamberId);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/default"), map, "POST", listener);
    }

    public void onLoadChamberDetails(String chamberId) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamberId);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/chamberinfo"), map, "GET", listener);
    }

    public void onEditChamberInf(String chamberId, String describe, String logo,
                                 List<IndustryBean> oldIndustrys,
                                 List<IndustryBean> newIndustrys) throws Exception {
        // Description and logo are included only when non-empty, so blank values are not sent at
        // all.
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamberId);
        if (!TextUtils.isEmpty(describe)) {
            map.put("description", describe);
        }
        if (!TextUtils.isEmpty(logo)) {
            map.put("logo_img", logo);
        }
        //过滤数据
        StringBuffer delete = new StringBuffer();
        // The two nested loops compare ids, at a cost of old size times new size. Ids found only
        // in the old list go into the delete buffer and ids found only in the new list into the
        // add buffer. Example: old [1,2,3] and new [2,4] give "1,3" and "4".
        StringBuffer add = new StringBuffer();
        for (IndustryBean oldItem : oldIndustrys) {
            boolean hava = false;
            for (IndustryBean newItem : newIndustrys) {
                if (oldItem.getId().equals(newItem.getId())) {
                    hava = true;
                    break;
                }
            }
            if (!hava) {
                // The first id is appended bare and later ones with a leading comma, chosen by
                // whether the buffer is still empty.
                delete.append(TextUtils.isEmpty(delete.toString()) ? oldItem.getId() :
                        "," + oldItem.getId());
            }
        }
        for (IndustryBean newItem : newIndustrys) {
            boolean hava = false;
            for (IndustryBean oldItem : oldIndustrys) {
                if (oldItem.getId().equals(newItem.getId())) {
                    hava = true;
                    break;
                }
            }
            if (!hava) {
                add.append(TextUtils.isEmpty(add.toString()) ? newItem.getId() :
                        "," + newItem.getId());
            }
        }
        // Validation covers chamber_id and any description or logo. The two diff strings are put
        // afterwards and are empty when the industry lists match.
        RequestParamValidate.validate(map);
        map.put("industry_del", delete.toString());
        map.put("industry_add", add.toString());
        onSendHttp(getView().getRequestHost("api/editchamber"), map, "POST", listener);
    }

    /**
     * Edits one field: key is used as the parameter name, so the caller decides which chamber
     * field is changed. Both chamber_id and that entry are validated.
     */
    public void onEditChamberInfNew(String chamberId, String key, String value) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamberId);
        map.put(key, value);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/editchamber"), map, "POST", listener);
    }

    /**
     * Each row must carry days and money. Rows without an id are additions, rows with an id and a
     * change key are changes, and rows with an id but no change key are skipped.
     */
    public void onSetChamberFee(String type, String chamberId, List<Map<String, Object>> list, List<String> deleteList) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("chamber_id", chamberId);
        JSONArray add = new JSONArray();
        JSONArray change = new JSONArray();
        for (Map<String, Object> item : list) {
            JSONObject obj = new JSONObject();
            obj.put("days", item.get("days"));
            obj.put("money", item.get("money"));
            // The checks run in order and stop at the first failure. A missing value becomes the
            // text "null", which is not empty and makes Double.parseDouble throw a
            // NumberFormatException. Zero is rejected after parsing, so "0.0" fails like "0".
            if (("" + item.get("days")).isEmpty()) {//如果有效期限为空
                throw new Exception("请填写有效期限");
            } else if (Double.parseDouble("" + item.get("days")) == 0) {
                throw new Exception("有效期限不能为0");
            } else if (("" + item.get("money")).isEmpty()) {//如果金额为空
                throw new Exception("请设置金额");
            } else if (Double.parseDouble("" + item.get("money")) == 0) {
                throw new Exception("金额不能设置为0");
            }
            // Example: rows {days:365, money:100}, {id:7, days:30, money:20, change:1} and {id:8,
            // days:90, money:50} put the first row into add and row 7 with its id into change, and
            // send nothing for row 8.
            if (item.containsKey("id") && item.containsKey("change")) {//修改的数据
                obj.put("id", item.get("id"));
                change.put(obj);
            } else if (!item.containsKey("id")) {//没有id的数据为添加数据
                add.put(obj);
            }
        }
        // The delete ids are joined with commas, e.g. ["3","5"] becomes "3,5".
        StringBuffer delect = new StringBuffer();
        for (String id : deleteList) {
            if (TextUtils.isEmpty(delect)) {
                delect.append(id);
            } else {
                delect.append("," + id);
            }
        }
        // Each of add, change and delete is sent only when it has entries.
        if (add.length() != 0) {
            map.put("add", add.toString());
        }
        if (change.length() != 0) {
            map.put("change", change.toString());
        }
        if (deleteList.size() != 0) {
            map.put("delete", delect.toString());
        }
        // If none of the three is present, the view gets loadFail with a no-change message and no
        // request is made; validation only runs past this point.
        if (!map.containsKey("add") && !map.containsKey("change") &&
                !map.containsKey("delete")) {
            getView().loadFail("数据未发生改变");
            return;
        }
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/setcost"), map, "POST", listener);
    }

    /**
     * Fetches the role list for one chamber after validating its id.
     */
    public void onGetChamberRoleList(String chamberId) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamberId);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/rolelist"), map, "GET", listener);
    }

    /********************
     * 获取分机构未设置费用的角色
     *******************/
    public void getChambersUnSetFeeRoleList(String chamber_id, String year) throws Exception {
        // year is validated together with the chamber id.
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        map.put("year", year);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/chambersUnSetFeeRoleList"), map, "GET", listener);
    }

    /********************
     * 分机构社员设置费用
     *******************/
    public void setChamberRoleFee(String id, String chamber_id, String year, String role_id, String money) throws Exception {
        // id is put after validation, so it is outside the checked set and may be empty when sent.
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        map.put("year", year);
        map.put("role_id", role_id);
        map.put("money", money);
        RequestParamValidate.validate(map);
        map.put("id", id);
        onSendHttp(getView().getRequestHost("api/setChamberRoleFee"), map, "POST", listener);
    }

    /********************
     * 分机构社员删除费用
     *******************/
    public void delChamberRoleFee(String id) throws Exception {
        // Deletes one fee entry by id after validating it.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/delChamberRoleFee"), map, "POST", listener);
    }

    /**
     * role_id is added only when non-empty, so a blank role id posts to the same endpoint without
     * it. name and max_count are always put and validated.
     */
    public void onEditChamberRole(String chamberId, String roleId, String name, String num) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamberId);
        if (!TextUtils.isEmpty(roleId)) {
            map.put("role_id", roleId);
        }
        map.put("name", name);
        map.put("max_count", num);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/setrole"), map, "POST", listener);
    }

    /**
     * Both ids are validated before the delete is posted.
     */
    public void onDeleteChamberRole(String chamberId, String roleId) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamberId);
        map.put("role_id", roleId);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/deleterole"), map, "POST", listener);
    }

    /**
     * type "1" adds members; onDeleteRoleUser uses "0" on the same endpoint.
     */
    public void onAddRoleUser(String roleId, String chamberId, List<Map<String, Object>> list) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");//添加成员
        map.put("role_id", roleId);
        map.put("chamber_id", chamberId);
        // The user_id values are joined with commas, e.g. rows with 12 and 15 give "12,15". An
        // empty list leaves the string empty, and a row without user_id contributes the text
        // "null".
        String user_id = "";
        for (Map<String, Object> item : list) {
            if (TextUtils.isEmpty(user_id)) {
                user_id = item.get("user_id") + "";
            } else {
                user_id = user_id + "," + item.get("user_id");
            }
        }
        map.put("user_id", user_id);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/roleandmember"), map, "POST", listener);
    }

    /**
     * 从角色中移除指定社员
     */
    public void onDeleteRoleUser(String roleId, String userId, String chamberId) throws Exception {
        // Removes a single user; several users are not joined here the way onAddRoleUser joins
        // them.
        Map<String, String> map = new HashMap<>();
        map.put("role_id", roleId);
        map.put("type", "0");//删除
        map.put("user_id", userId);
        map.put("chamber_id", chamberId);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/roleandmember"), map, "POST", listener);
    }

    /**
     * Builds the management menu locally from permission flags; nothing is sent to the server.
     * Each flag is compared as text with "1", so both the number 1 and the string "1" enable it,
     * while a missing key, read as "null", does not.
     */
    public void onGetChamberManagerList(Map<String, Object> infMap) throws Exception {
        List<Map<String, Object>> list = new ArrayList<>();
        String role_id = infMap.get("role_id") + "";
        int user_id = SharedTools.getInstance(getView().getContext()).onGetInt("user_id");
        // Entries are appended in a fixed order, and each carries a numeric id (2, 6, 7, 8, 3, 4,
        // 1, 9, 10, 11 in that order), a label and a mipmap icon. The id, not the position,
        // identifies the entry.
        if ("1".equals(infMap.get("edit_information") + "")) {
            Map<String, Object> memberMap = new HashMap<>();
            memberMap.put("id", 2);
            memberMap.put("name", "商会基础信息");
            memberMap.put("image", R.mipmap.image_chamber_info_icons);
            list.add(memberMap);
        }


        if ("1".equals(infMap.get("edit_introduce") + "")) {
            Map<String, Object> memberMap = new HashMap<>();
            memberMap.put("id", 6);
            memberMap.put("name", "商会介绍");
            memberMap.put("image", R.mipmap.img_chamber_int);
            list.add(memberMap);
        }

        if ("1".equals(infMap.get("dynamic_manage") + "")) {
            Map<String, Object> memberMap = new HashMap<>();
            memberMap.put("id", 7);
            memberMap.put("name", "商会动态");
            memberMap.put("image", R.mipmap.img_chamber_dynamic);
            list.add(memberMap);
        }
        if ("1".equals(infMap.get("party_manage") + "")) {
            Map<String, Object> memberMap = new HashMap<>();
            memberMap.put("id", 8);
            memberMap.put("name", "商会党建");
            memberMap.put("image", R.mipmap.img_chamber_dj);
            list.add(memberMap);
        }


        //费用管理
        if ("1".equals(infMap.get("fee_manage") + "")) {
            Map<String, Object> sirmMap = new HashMap<>();
            sirmMap.put("id", 3);
            sirmMap.put("name", "费用管理");
            sirmMap.put("image", R.mipmap.image_chamber_auth_icon);
            list.add(sirmMap);
        }
        // Member management appears if any of kick_member, edit_organization or edit_auth is "1",
        // or if the leader value equals the user_id stored in SharedTools. So the leader gets it
        // without any flag.
        if ("1".equals(infMap.get("kick_member") + "") || "1".equals(infMap.get("edit_organization") + "") || "1".equals(infMap.get("edit_auth") + "")
                || (infMap.get("leader") + "").equals("" + SharedTools.getInstance(getView().getContext()).onGetInt("user_id"))) {  //用户id等于会长或是 设置会长
            Map<String, Object> sirmMap = new HashMap<>();
            sirmMap.put("id", 4);
            sirmMap.put("name", "成员管理");
            sirmMap.put("image", R.mipmap.image_user_manager_icons);
            list.add(sirmMap);
        }

        //审核
        if ("1".equals(infMap.get("check_oppo") + "") || "1".equals(infMap.get("member_check") + "")) {
            Map<String, Object> qualificationMap = new HashMap<>();
            qualificationMap.put("id", 1);
            qualificationMap.put("name", "审核");
            qualificationMap.put("image", R.mipmap.image_chamber_check_icon);
            list.add(qualificationMap);
        }

        if ("1".equals(infMap.get("advice_manage") + "")) {
            Map<String, Object> memberMap = new HashMap<>();
            memberMap.put("id", 9);
            memberMap.put("name", "会员献策");
            memberMap.put("image", R.mipmap.img_chamber_idea);
            list.add(memberMap);
        }

        if ("1".equals(infMap.get("carousel_manage") + "")) {
            Map<String, Object> memberMap = new HashMap<>();
            memberMap.put("id", 10);
            memberMap.put("name", "轮播图");
            memberMap.put("image", R.mipmap.img_chamber_banner);
            list.add(memberMap);
        }
        if ("1".equals(infMap.get("notice_manage") + "")) {
            Map<String, Object> memberMap = new HashMap<>();
            memberMap.put("id", 11);
            memberMap.put("name", "通知管理");
            memberMap.put("image", R.mipmap.img_chamber_inform);
            list.add(memberMap);
        }

        // The list goes back under "data" with response code "1", the same shape as the other
        // local builders in this class.
        Map<String, Object> map = new HashMap<>();
        map.put("data", list);
        getView().onResponse("1", map);
    }

    public void onGetCheckAuthList(Map<String, Object> infMap) throws Exception {
        List<Map<String, Object>> list = new ArrayList<>();
        // member_check must parse as an int: a missing key becomes "null" and Integer.parseInt
        // throws. Only the value 1 adds the single entry with id 0; any other number leaves the
        // list empty.
        int user_clear = Integer.parseInt(infMap.get("member_check") + "");
        if (user_clear == 1) {
            Map<String, Object> sirmMap = new HashMap<>();
            sirmMap.put("name", "入会审核");
            sirmMap.put("id", 0);
            list.add(sirmMap);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("data", list);
        getView().onResponse("1", map);
    }

    public void onLoadMemberManager(Map<String, Object> infMap) throws Exception {
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();

        // The raw permission map is printed to standard output.
        System.out.println(infMap);

        // Each flag is checked for emptiness before parsing, so an empty string counts as off; a
        // missing key still reaches parseInt as "null" and throws. Entry ids here are the strings
        // "1" to "4", unlike the numeric ids in onGetChamberManagerList.
        if (!(infMap.get("kick_member") + "").isEmpty() && Integer.parseInt(infMap.get("kick_member") + "") == 1) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("name", "将他(她)在商会中除名");
            map1.put("id", "1");
            list.add(map1);
        }
        if (!(infMap.get("edit_auth") + "").isEmpty() && Integer.parseInt(infMap.get("edit_auth") + "") == 1) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("name", "权限配置");
            map1.put("id", "2");
            list.add(map1);
        }
        if (!(infMap.get("edit_organization") + "").isEmpty() && Integer.parseInt(infMap.get("edit_organization") + "") == 1) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("name", "设置组织机构");
            map1.put("id", "3");
            list.add(map1);
        }
        // Transfer is offered only to the current leader, found by comparing the leader value as
        // text with the stored user_id.
        if ((infMap.get("leader") + "").equals("" + SharedTools.getInstance(getView().getContext()).onGetInt("user_id"))) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("name", "转让会长");
            map1.put("id", "4");
            list.add(map1);
        }
        map.put("data", list);
        getView().onResponse("1", map);

    }


    /******************************************商会管理设置end***************************************************************/

    /**
     * 查询搜索记录
     *
     * @param type
     * @throws Exception
     */
    public void onLoadSearchRecords(int type) throws Exception {
        // Type 1 records go to a SearchChamberView and type 2 to a MoreChamberView; for other
        // types the records are read but never delivered.
        List<SearchRecordInf> list = searchModel.onSearchRecords(type);
        if (type == 1) {
            ((SearchChamberView) getView()).onSearchData(list);
        } else if (type == 2) {
            ((MoreChamberView) getView()).onSearchData(list);
        }
    }

    /**
     * Delivers an empty list under "record" with code "1" straight to the view, without any
     * request.
     */
    public void onLoadHotSearch() {
        SearchChamberView view = (SearchChamberView) getView();
        Map<String, Object> map = new HashMap<>();
        map.put("record", new ArrayList<>());
        view.onResponse("1", map);
    }

    /**
     * 保存搜索记录
     *
     * @param type
     * @throws Exception
     */
    public void onSaveRecords(int type) throws Exception {
        // The text to save depends on type: the search input for 1 and the chamber name for 2. Any
        // other type yields an empty key and the exception below, so nothing is saved.
        String key;
        if (type == 1) {
            key = ((SearchChamberView) getView()).getInputContent();
        } else if (type == 2) {
            key = ((MoreChamberView) getView()).getChamberName();
        } else {
            key = "";
        }
        if (TextUtils.isEmpty(key)) {
            throw new Exception("搜索内容不能为空");
        }
        searchModel.onSaveRecord(type, key);
    }

    public void onClearRecords(int type) throws Exception {
        searchModel.onClearRecords(type);
    }

    public void onInitSearchGroup(int type) {
        // Builds one header block for the search screen. Type 0 is the history group with a
        // visible delete icon; any other type is the hot group with the icon hidden. Each call
        // inflates and adds a new header, so calling it twice for one type shows that group twice.
        SearchChamberView view = (SearchChamberView) getView();
        View headerView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_item_search_group, null, false);
        LinearLayout ll_group_title = (LinearLayout) headerView.findViewById(R.id.ll_group_title);
        TextView tv_search_group = (TextView) headerView.findViewById(R.id.tv_search_group);
        ImageView iv_image = (ImageView) headerView.findViewById(R.id.iv_image);
        RecyclerView rv_RecyclerView = (RecyclerView) headerView.findViewById(R.id.rv_RecyclerView);
        // The title row is forced to the full screen width and 40 dp in height.
        ll_group_title.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.
                getScreenWidth(view.getContext()), DensityUtil.dp2px(view.getContext(), 40)));
        tv_search_group.setText(type == 0 ? "历史搜索" : "热门搜索");
        iv_image.setImageResource(R.mipmap.image_delete_black_icon);
        iv_image.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        // The inner list uses a flow layout with 10 dp spacing and nested scrolling turned off, so
        // the outer list does the scrolling.
        rv_RecyclerView.setHasFixedSize(true);
        rv_RecyclerView.setNestedScrollingEnabled(false);
        rv_RecyclerView.setLayoutManager(new FlowLayoutManager());
        rv_RecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(view.getContext(), 10)));
        // The click handler captures the view and the type, so pressing delete asks the view to
        // clear that group. The icon is hidden for non-history groups, so only the history header
        // can be tapped.
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.onClearGroup(type);
            }
        });
        // The adapter comes from the view for each type. The header is attached to the view's
        // outer recycler only after it is fully set up.
        rv_RecyclerView.setAdapter(view.getSearchAdapter(type));
        view.onGetRecyclerView().addHeaderView(headerView);
    }

    /**
     * 审核申请用户
     */
    public void onChamberApplyUser(String chamberId) throws Exception {
        // Loads pending join applications for one chamber after validating its id.
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamberId);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/applylist"), map, "GET", listener);
    }

    public void onCheckChamberUser(String id, String state, String msg) throws Exception {
        // state and msg go up as apply_state and check_desc without validation, so an empty reason
        // is sent as given.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("apply_state", state);
        map.put("check_desc", msg);
        onSendHttp(getView().getRequestHost("api/agreeapply"), map, "POST", listener);
    }

    public void onLoadOppoApplyList(String chamber_id) throws Exception {
        // Lists opportunities waiting for review in one chamber.
        BaseView baseView = getView();
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        RequestParamValidate.validate(map);
        onSendHttp(baseView.getRequestHost("api/checkniches"), map, "GET", listener);
    }

    public void onLoadSearchChamber() throws Exception {
        // Fills two titled groups locally, each with 3 to 12 identical sample entries (nextInt(10)
        // gives 0 to 9, plus 3). It returns them under "data" with code "1" and makes no request.
        BaseView view = getView();
        Map<String, Object> infMap = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        String[] nameArr = new String[]{"兄弟商会", "其他商会"};
        Random random = new Random();
        for (int i = 0; i < nameArr.length; i++) {
            Map<String, Object> map = new HashMap<>();
            List<Map<String, Object>> listChild = new ArrayList<>();
            map.put("title", nameArr[i]);
            int count = random.nextInt(10) + 3;
            for (int j = 0; j < count; j++) {
                Map<String, Object> mapItem = new HashMap<>();
                mapItem.put("name", "青岛-莒县商会");
                mapItem.put("content", "日照市市工商联莒县商会现所在区域为日照市示例路100号，商会规模为工商联认证具有社会性质组织的机构。");
                listChild.add(mapItem);
            }
            map.put("child", listChild);
            list.add(map);
        }
        infMap.put("data", list);
        view.onResponse("1", infMap);
    }


    /**
     * 加载商会角色权限
     *
     * @param manager
     * @param list
     * @throws Exception
     */
    public void onLoadChamberRoleAuth(Map<String, Object> manager, Map<String, Object> list) throws Exception {
        // manager holds the current user's permission values and list the role's values. Only keys
        // whose manager value reads "1" are copied into manager_star, so only permissions the
        // current user holds are listed.
        Map<String, Object> manager_star = new HashMap<>();
        for (Map.Entry<String, Object> item : manager.entrySet()) {
            if ("1".equals(item.getValue() + "")) {
                manager_star.put(item.getKey(), item.getValue());
            }
        }
        // Four groups are built in this order, each starting with state false. A group whose
        // permissions are all missing is still added, with an empty child list.
        String[] name = new String[]{"会员及组织", "商会", "文件", "聊天"};
        List<Map<String, Object>> list_auth = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", name[i]);
            map.put("state", false);
            List<Map<String, Object>> listChild = new ArrayList<>();
            // The switch index follows the position in name, so reordering the name array without
            // reordering the cases attaches children to the wrong group.
            switch (i) {
                case 0: {
                    Map<String, Object> mapItem;
                    mapItem = onRoleAuth(manager_star, list, "member_check", "入会审核");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }
                    mapItem = onRoleAuth(manager_star, list, "kick_member", "会员除名");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }

                    mapItem = onRoleAuth(manager_star, list, "edit_role", "角色编辑");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }

                    mapItem = onRoleAuth(manager_star, list, "edit_auth", "权限配置");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }

                    mapItem = onRoleAuth(manager_star, list, "edit_organization", "组织机构设置");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }
                    break;
                }
                case 1: {
                    Map<String, Object> mapItem;
                    mapItem = onRoleAuth(manager_star, list, "edit_information", "商会基础信息管理");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }

                    mapItem = onRoleAuth(manager_star, list, "fee_manage", "费用管理");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }

                    mapItem = onRoleAuth(manager_star, list, "edit_introduce", "商会介绍管理");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }

                    mapItem = onRoleAuth(manager_star, list, "dynamic_manage", "动态管理");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }

                    mapItem = onRoleAuth(manager_star, list, "party_manage", "党建管理");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }

                    mapItem = onRoleAuth(manager_star, list, "advice_manage", "会员献策管理");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }

                    mapItem = onRoleAuth(manager_star, list, "carousel_manage", "轮播图管理");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }

                    mapItem = onRoleAuth(manager_star, list, "notice_manage", "通知管理");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }
                    break;
                }
                case 2: {
                    Map<String, Object> mapItem;
                    mapItem = onRoleAuth(manager_star, list, "upload_file", "上传文件");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }

                    mapItem = onRoleAuth(manager_star, list, "read_file", "查看文件");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }

                    mapItem = onRoleAuth(manager_star, list, "upload_share", "共享文件");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }
                    break;
                }
                case 3: {
                    //聊天
                    Map<String, Object> mapItem;
                    mapItem = onRoleAuth(manager_star, list, "create_group", "创建群聊");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }

                    mapItem = onRoleAuth(manager_star, list, "create_conference", "发起会议");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }

                    mapItem = onRoleAuth(manager_star, list, "issue_notices", "发布公告");
                    if (mapItem != null) {
                        listChild.add(mapItem);
                    }

                    break;
                }
            }
            map.put("child", listChild);
            list_auth.add(map);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("data", list_auth);
        getView().onResponse("1", map);
    }

    /**
     * Returns null when the current user lacks the permission, and the callers skip the row on
     * null. Otherwise the row carries the key, the label and a boolean state that is true only
     * when the role's value reads "1": 1 or "1" give true, while 0, null or a missing key give
     * false.
     */
    private Map<String, Object> onRoleAuth(Map<String, Object> manager_star, Map<String, Object> list, String title, String name) {
        Map<String, Object> mapItem = null;
        if (manager_star.containsKey(title)) {
            mapItem = new HashMap<>();
            mapItem.put("key", title);
            mapItem.put("name", name);
            mapItem.put("state", ("1").equals("" + list.get(title)));
        }
        return mapItem;
    }

    /**
     * Reads the structure built by onLoadChamberRoleAuth after the view has toggled states. Each
     * child's key maps to "1" or "0" in one JSON object, which is sent as list. Only permissions
     * present in that structure are sent.
     */
    public void onEditRoleAuth(String chamberId, String roleId, List<Map<String, Object>> listChild) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamberId);
        map.put("role_id", roleId);
        JSONObject json = new JSONObject();
        for (Map<String, Object> item : listChild) {
            // Unchecked cast: each group must hold its rows under child as a list of maps, and
            // each state must be a Boolean, or the casts throw.
            for (Map<String, Object> childItem : (List<Map<String, Object>>) item.get("child")) {
                boolean state = (boolean) childItem.get("state");
                json.put(childItem.get("key") + "", state ? "1" : "0");
            }
        }
        map.put("list", json.toString());
        onSendHttp(getView().getRequestHost("api/editpower"), map, "POST", listener);
    }

    /**
     * 获取岗位列表
     *
     * @param chamber_id
     * @throws Exception
     */
    public void onLoadJobList(String chamber_id) throws Exception {
        // Fetches the organization structure without validating the chamber id.
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        onSendHttp(getView().getRequestHost("api/organization"), map, "GET", listener);
    }

    /**
     * pos goes up as position, as decimal text, together with the validated ids.
     */
    public void onDeleteChamberUser(String chamberId, String userId, int pos) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("chamber_id", chamberId);
        map.put("position", pos + "");
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/movemember"), map, "POST", listener);
    }


    /*******************************坊间start*******************************/
    public void onLoadMyIssueRecords(int showType, int page) throws Exception {
        // showType is sent under the key state, with the page number as text.
        Map<String, String> map = new HashMap<>();
        map.put("state", showType + "");
        map.put("page", page + "");
        onSendHttp(getView().getRequestHost("api/myniche"), map, "GET", listener);
    }

    /**
     * action and pos are validated with the id; pos goes up as position.
     */
    public void onEditOppoState(String id, String action, int pos) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("action", action);
        map.put("position", pos + "");
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/showniche"), map, "POST", listener);
    }

    /*******************************坊间end*******************************/

    public void deleteDynamic(String chamber_id, String ids) throws Exception {
        // ids is one pre-joined string. The three delete methods here differ only in their
        // endpoint.
        BaseView view = getView();
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        map.put("chamber_id", chamber_id);
        RequestParamValidate.validate(map);
        onSendHttp(view.getRequestHost("api/chamber/deleteDynamic"), map, "POST", listener);
    }

    public void deletePartyDynamic(String chamber_id, String ids) throws Exception {
        BaseView view = getView();
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        map.put("chamber_id", chamber_id);
        RequestParamValidate.validate(map);
        onSendHttp(view.getRequestHost("api/chamber/deletePartyDynamic"), map, "POST", listener);
    }

    public void deletePartyPonference(String chamber_id, String ids) throws Exception {
        BaseView view = getView();
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        map.put("chamber_id", chamber_id);
        RequestParamValidate.validate(map);
        onSendHttp(view.getRequestHost("api/chamber/deletePartyConference"), map, "POST", listener);
    }

    /**
     * status is sent as given and validated with the two ids.
     */
    public void changeDynamic(String chamber_id, String id, String status) throws Exception {
        BaseView view = getView();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("chamber_id", chamber_id);
        map.put("status", status);
        RequestParamValidate.validate(map);
        onSendHttp(view.getRequestHost("api/chamber/changeDynamic"), map, "POST", listener);
    }


    public void onApplyRecommend(String chamber_id, int is_niches_banner,
                                 String title, String content) throws Exception {
        // The arguments named title and content are sent as banner_id and oppo_id, and the int
        // flag as type. link is put as an empty string after validation, outside the checked set.
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        map.put("type", "" + is_niches_banner);
        map.put("banner_id", title);
        map.put("oppo_id", content);
        RequestParamValidate.validate(map);
        map.put("link", "");
        onSendHttp(getView().getRequestHost("api/applybanner"), map, "POST", listener);
    }

    /**
     * The uploaded image URL goes up under image.
     */
    public void addCarousel(String chamber_id, String url) throws Exception {
        BaseView view = getView();
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        map.put("image", url);
        RequestParamValidate.validate(map);
        onSendHttp(view.getRequestHost("api/chamber/addCarousel"), map, "POST", listener);
    }

    /**
     * The argument chamferId is sent under the key chamber_id.
     */
    public void onApplyRecommendList(String chamferId) throws Exception {
        BaseView view = getView();
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamferId);
        RequestParamValidate.validate(map);
        onSendHttp(view.getRequestHost("api/checkbannerlist"), map, "GET", listener);
    }

    /**
     * Lists one user's role fee records for a given year; all three keys are validated.
     */
    public void getUserRoleRecordList(String chamber_id, String user_id, String year) throws Exception {
        BaseView view = getView();
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        map.put("user_id", user_id);
        map.put("year", year);
        RequestParamValidate.validate(map);
        onSendHttp(view.getRequestHost("api/userRoleRecordList"), map, "GET", listener);
    }

    /**
     * Lists the role fees set for a chamber in one year.
     */
    public void getChamberRoleFeeList(String chamber_id, String year) throws Exception {
        BaseView view = getView();
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        map.put("year", year);
        RequestParamValidate.validate(map);
        onSendHttp(view.getRequestHost("api/chamberRoleFeeList"), map, "GET", listener);
    }

    /**
     * Unlike the other calls that create records, this one uses the GET method; all six fields are
     * validated first.
     */
    public void createChamberFeeOrder(String chamber_id, String year, String fee_id, String role_id, String role_name, String money) throws Exception {
        BaseView view = getView();
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        map.put("year", year);
        map.put("fee_id", fee_id);
        map.put("role_id", role_id);
        map.put("role_name", role_name);
        map.put("money", money);
        RequestParamValidate.validate(map);
        onSendHttp(view.getRequestHost("api/createChamberFeeOrder"), map, "GET", listener);
    }

    /**
     * Only the page number is sent.
     */
    public void onLoadMyBannerRecords(int page) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        onSendHttp(getView().getRequestHost("api/mybanner"), map, "GET", listener);
    }

    /**
     * The opportunity id goes up under the key id.
     */
    public void onLoadRecommendOppo(String nicheId) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("id", nicheId);
        RequestParamValidate.validate(map);
        onSendHttp(getView().getRequestHost("api/bannerinfo"), map, "GET", listener);
    }

    /**
     * Only chamber_id is sent, without validation.
     */
    public void onPredictBannerShowTime(String chamber_id) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        onSendHttp(getView().getRequestHost("api/waittime"), map, "GET", listener);
    }

    public void onLoadIndustryStatisticsData() {
        // Generates a random breakdown locally with 5 to 19 industries. Each gets a color taken by
        // index from the 20-entry palette, a progress value and a two-decimal percentage string.
        // No request is made.
        StatisticsView view = (StatisticsView) getView();
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        Random random = new Random();
        int maxCount = random.nextInt(15) + 5;
        DecimalFormat formatter = new DecimalFormat("0.00");
        String[] color = {"f7acbc", "444693", "bed742", "ae6642", "9b95c9",
                "f26522", "fcaf17", "596032", "c88400", "afb4db",
                "4e72b8", "78331e", "8e3e1f", "fcf16e", "009ad6", "f173ac",
                "3c3645", "33a3dc", "56452d", "ffd400"
        };
        int num = 0;
        // Every item but the last gets a random share below what is left, and the last item takes
        // the remainder, so the shares add up to exactly 100. Example with five items: draws of
        // 10, 3, 14 and 7 leave 66 for the fifth, shown as "66.00%".
        for (int i = 0; i < maxCount; i++) {
            Map<String, Object> itemMap = new HashMap<>();
            itemMap.put("name", "测试行业" + i);
            itemMap.put("color", color[i]);
            if (num == 100) {
                itemMap.put("progress", 0);
                itemMap.put("percentage", formatter.format(0) + "%");
            } else {
                //最后一个比例
                if (i == maxCount - 1) {
                    // num is set to 100 after the last item, which closes the total.
                    int lastValue = 100 - num;
                    itemMap.put("progress", lastValue);
                    itemMap.put("percentage", formatter.format(lastValue) + "%");
                    num = 100;
                } else {
                    //随机一个数
                    int randomValue = random.nextInt(100 - num);
                    // A draw above 15 is replaced by a fresh draw from 0 to 14, so no item before
                    // the last exceeds 15.
                    if (randomValue > 15) {
                        randomValue = random.nextInt(15);
                    }
                    itemMap.put("progress", randomValue);
                    itemMap.put("percentage", formatter.format(randomValue) + "%");
                    num += randomValue;
                }
            }
            list.add(itemMap);
        }
        map.put("data", list);
        view.onResponse("1", map);
    }

    public void onChamberCheckProgress(String phone) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("user_mobile", phone);
        onSendHttp(getView().getRequestHost("api/chamberschedule"), map, "GET", listener);
    }

    public void onContactSearch(List<ContactBean> list, String keywords) {
        // Works entirely on the given list and reports matches under "data" with code
        // "search_result". Matching contacts get their name split into start, center and end parts
        // for highlighting. Every contact, matched or not, has setSearch(true) called on it.
        List<ContactBean> list_search = new ArrayList<>();
        //查询输入内容的长度
        int textLen = keywords.length();
        for (int i = 0; i < list.size(); i++) {
            ContactBean contactBean = list.get(i);
            contactBean.setSearch(true);
            String pyWord = contactBean.getPinyin();
            String lowerCase = contactBean.getSpell();
            String userName = contactBean.getName();
            //汉字搜索
            if (RegexUtils.isChinese(keywords)) {
                //匹配charSequence  在userName中的位置  用于高亮， 返回-1 匹配不到数据
                int indexOf = userName.indexOf(keywords);

                // For Chinese keywords the name is searched directly. Example: a three-character
                // name whose second character equals the keyword gives start = first character,
                // center = keyword and end = third character.
                if (indexOf != -1) {
                    //高亮处理
                    //起始位置
                    contactBean.setMatch_start(userName.substring(0, indexOf));
                    contactBean.setMatch_center(keywords);
                    contactBean.setMatch_end(userName.substring(indexOf + textLen));
                    contactBean.setSearch(true);
                    //添加
                    list_search.add(contactBean);
                }
            } else {
                //通过首字母搜索
                //匹配charSequence  在userName中的位置  用于高亮， 返回-1 匹配不到数据
                int indexOf = lowerCase.indexOf(keywords);
                // Otherwise the keyword is first looked up in the spell string, and the same
                // indexes are applied to the name, which relies on one spell character per name
                // character. A hit ends the work on this contact via continue.
                if (indexOf != -1) {
                    //高亮处理
                    //起始位置
                    contactBean.setMatch_start(userName.substring(0, indexOf));
                    contactBean.setMatch_center(userName.substring(indexOf, indexOf + textLen));
                    contactBean.setMatch_end(userName.substring(indexOf + textLen));
                    contactBean.setSearch(true);
                    //添加
                    list_search.add(contactBean);
                    continue;
                }

                //全拼搜索
                String indexOfPy = pyWord.replace(",", "");
                //每个字的拼音
                String[] split = pyWord.split(",");
                int startIndex = -1;
                int end = -1;
                //直接搜索 返回-1 则没有匹配的
                int indexOfChild = indexOfPy.indexOf(keywords);
                if (indexOfChild != -1) {
                    //计算起始位置
                    int offset = 0;
                    // Looks for a match aligned to syllable edges. startIndex is the syllable that
                    // begins exactly at the match and starts the keyword; end is one past the
                    // syllable that ends exactly at the match end. For sanfeng, syllable 1 starts
                    // at 5 and syllable 2 ends at 12 = 5 + 7, so name characters 1 to 2 form the
                    // center.
                    for (int j = 0; j < split.length; j++) {
                        if (offset == indexOfChild && keywords.startsWith(split[j])) {
                            startIndex = j;
                        }
                        offset += split[j].length();
                        if (offset == indexOfChild + textLen && keywords.endsWith(split[j])) {
                            end = j + 1;
                        }
                    }
                    if (startIndex != -1 && end != -1) {
                        //拼音-》汉字进行高亮替换
                        String match = indexOfChild == 0 ? "" : userName.substring(0, startIndex);
                        contactBean.setMatch_start(match);
                        contactBean.setMatch_center(userName.substring(startIndex, end));
                        contactBean.setMatch_end(userName.substring(end));
                        contactBean.setSearch(true);
                        list_search.add(contactBean);
                        continue;
                    } else {
                        //部分匹配
                        //每个字拼音的长度
                        int[] position = new int[split.length];
                        for (int j = 0; j < split.length; j++) {
                            position[j] = split[j].length();
                        }
                        indexOfChild = indexOfPy.indexOf(keywords);
                        if (indexOfChild != -1) {
                            //动态字符  当前匹配到序列的位置
                            int width = 0;
                            startIndex = 0;
                            for (int k = 0; k < position.length; k++) {
                                width += position[k];
                                //如果当前索引大于上一字母的最后位置，则索引下一处字母
                                if (indexOfChild < width) {
                                    //标记是第几个字典开始数
                                    startIndex = k;
                                    break;
                                }
                            }
                            int endIndex = 1;
                            int endWidth = 0;
                            // The first syllable whose cumulative width reaches the match end
                            // fixes endIndex as one past that character.
                            for (int k = 0; k < position.length; k++) {
                                endWidth += position[k];
                                //匹配结束位置落在当前字的拼音内
                                if (indexOfChild + textLen <= endWidth) {
                                    //标记是第几个字结束
                                    endIndex = k + 1;
                                    break;
                                }
                            }
                            contactBean.setMatch_start(userName.substring(0, startIndex));
                            contactBean.setMatch_center(userName.substring(startIndex, endIndex));
                            contactBean.setMatch_end(userName.substring(endIndex));
                            contactBean.setSearch(true);
                            list_search.add(contactBean);
                        }
                    }
                }
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("data", list_search);
        getView().onResponse("search_result", map);
    }

    /********************
     * 获取商会所有的社员缴费信息
     *******************/
    public void onLoadChamberUserFee(String search, String chamberId, int curPage) throws Exception {
        // search is put after validation, so an empty search string is sent without being checked.
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamberId);
        map.put("page", curPage + "");
        ValidateParam.onValidate(map);
        map.put("search", search);
        onSendHttp(getView().getRequestHost("api/chamberUserList"), map, "GET", listener);
    }

    /********************
     * 获取用户应缴费列表
     *******************/
    public void getUserShowFeeList(String chamberId, String userId, int curPage) throws Exception {
        // All three keys, including the page number, are validated before the GET.
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamberId);
        map.put("page", curPage + "");
        map.put("user_id", userId);
        ValidateParam.onValidate(map);
        onSendHttp(getView().getRequestHost("api/userShowFeeList"), map, "GET", listener);
    }

    /********************
     * 商会设置社员自定义缴费
     *******************/
    public void onSetChamberUserFee(String chamberId, String userId, String lifelong, String feeIds) throws Exception {
        // open_type is fixed at "1". After the base keys are validated, feeIds wins over lifelong:
        // a non-empty feeIds sends custom_time, otherwise a non-empty lifelong sends fixed_time.
        // If both are empty, neither key is sent.
        Map<String, String> map = new HashMap<>();
        map.put("open_type", "1");
        map.put("chamber_id", chamberId);
        map.put("user_id", userId);
        ValidateParam.onValidate(map);
        if (!TextUtils.isEmpty(feeIds)) {
            map.put("custom_time", feeIds);
        } else if (!TextUtils.isEmpty(lifelong)) {
            map.put("fixed_time", lifelong);
        }
        onSendHttp(getView().getRequestHost("api/customorder"), map, "POST", listener);
    }

    /********************
     * 设置用户指定费用状态
     *******************/
    public void setUserRoleRecord(String fee_id, String year, String user_id, String role_id,
                                  String role_name, String pay_money, String fee_state, String id,
                                  String chamber_id) throws Exception {
        // All nine fields, including id, are put before validation, so every one of them is
        // checked.
        Map<String, String> map = new HashMap<>();
        map.put("fee_id", fee_id);
        map.put("year", year);
        map.put("user_id", user_id);
        map.put("role_id", role_id);
        map.put("role_name", role_name);
        map.put("pay_money", pay_money);
        map.put("fee_state", fee_state);
        map.put("id", id);
        map.put("chamber_id", chamber_id);
        ValidateParam.onValidate(map);
        onSendHttp(getView().getRequestHost("api/setUserRoleRecord"), map, "POST", listener);
    }

    /********************
     * 设置组织机构排序
     *******************/
    public void onSetOrgOrderSort(String chamberId, int type, String idStr) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamberId);
        // type 0 sends idStr as the role ordering and any other type as the member ordering; the
        // ordered ids arrive as one pre-built string.
        if (type == 0) {
            map.put("role", idStr);
        } else {
            map.put("member", idStr);
        }
        ValidateParam.onValidate(map);
        onSendHttp(getView().getRequestHost("api/orgsort"), map, "POST", listener);
    }

    /********************
     * 设置轮播图排序
     *******************/
    public void sortCarousel(String chamber_id, String ids) throws Exception {
        // ids carries the new carousel order as one string; both keys are validated before
        // posting.
        Map<String, String> map = new HashMap<>();
        map.put("chamber_id", chamber_id);
        map.put("ids", ids);
        ValidateParam.onValidate(map);
        onSendHttp(getView().getRequestHost("api/chamber/sortCarousel"), map, "POST", listener);
    }


}
