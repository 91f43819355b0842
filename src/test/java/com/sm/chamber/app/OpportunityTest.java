/*
 * UI flow tests for the cloud expo, for publishing and managing opportunities, and for the
 * publish, renewal, feature and membership fees. Each test logs in or browses as a visitor and
 * drives views by id, row text or tab index. It then checks the screen, the server tables and the
 * stored files. The tests change server rows directly to stand for a review passing, an order
 * being paid or an expiry. Helpers navigate to the publish templates or the records, pay by Alipay
 * up to the result page, seed stored uploads and select tabs.
 */
package com.sm.chamber.app;

import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sm.chamber.app.fragment.pay.PayStateFragment;
import com.sm.chamber.app.fragment.pay.PlatformFeeFragment;
import com.sm.chamber.app.fragment.start.SquareFragment;
import com.sm.chamber.app.fragment.tab.ChamberFragment;
import com.sm.chamber.app.fragment.user.CollectFragment;
import com.sm.chamber.app.fragment.user.records.RecommendApplyFragment;
import com.sm.chamber.app.view.PlaceOrderView;
import com.sm.chamber.server.PayApi;

import org.junit.Test;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cloud expo, publishing and managing opportunities, and paying fees. */
public class OpportunityTest extends AppFlows {

    /** The cloud expo opened by a visitor from the login page and from the home page; its tabs filter by type. */
    @Test
    public void browseCloudExpo() throws Exception {
        // A visitor reaches the expo from the login page's square button, without logging in.
        toLogin();
        click(R.id.tv_go_Square);
        assertEquals("云上商展", text(R.id.tv_title));
        assertTrue(texts(R.id.rv_all_RecyclerView).get(0).contains("外贸代理服务"));
        // the area picker offers every place of the app's region database: one outside 杭州 finds its opportunity
        Map<String, Object> n = server.find("niches", "id", 1);
        // Edits the server row in place, so the next list request returns the moved opportunity.
        n.put("project_province", "北京市");
        n.put("project_city", "北京市");
        n.put("project_area", "朝阳区");
        click(R.id.cb_area);
        clickText("确定");
        // After confirming the area picker the filter reads 朝阳区, and the list still finds the
        // opportunity that was moved there.
        assertEquals("朝阳区", text(R.id.cb_area));
        assertTrue(texts(R.id.rv_all_RecyclerView).get(0).contains("外贸代理服务"));
        selectTab(2);
        // Tab 2 has no matching opportunity, so its empty view shows.
        assertEquals(View.VISIBLE, view(R.id.ll_not_record).getVisibility());
        selectTab(1);
        assertTrue(texts(R.id.rv_company_RecyclerView).get(0).contains("外贸代理服务"));
        // the search box: the page polls it and lists what matches
        type(R.id.et_search_oppo, "茶叶");
        // Sleeps in real time past the polling interval and then waits a further second, so the
        // poll has run before the empty view is checked.
        Thread.sleep(1200);
        wait(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, view(R.id.ll_not_record).getVisibility());
        click(R.id.ll_back);
        // Logs in from the login page with the agreement box checked, then opens the expo from
        // home as a member.
        type(R.id.et_username, "13800000002");
        type(R.id.et_password, "123456");
        ((CompoundButton) view(R.id.cb_login)).setChecked(true);
        click(R.id.tv_login);
        click(R.id.ll_cloud_show);
        assertTrue("on " + top(), top() instanceof SquareFragment);
        // As a member, the 全部 list holds exactly one opportunity.
        assertEquals(1, texts(R.id.rv_all_RecyclerView).size());
    }

    /** Goods template, free fee, the form with logo, images, details and a spec. */
    @Test
    public void publishGoodsOpportunity() throws Exception {
        toIssue();
        // Grants the permissions before the album picker is used.
        grant();
        clickRow(R.id.rv_RecyclerView, "商品/服务发布模版", 0);
        click(R.id.tv_go_ok);
        // The goods template costs nothing, so the fee page skips payment and goes straight to
        // editing.
        assertTrue(texts(R.id.rv_RecyclerView).get(0).contains("免费发布"));
        ((CompoundButton) view(R.id.cb_consent)).setChecked(true);
        click(R.id.tv_go_edit);
        assertEquals("推广商品", text(R.id.tv_title));
        type(R.id.et_oppo_name, "明前龙井");
        type(R.id.et_oppo_describe, "西湖产区");
        type(R.id.et_contact_name, "李会员");
        type(R.id.et_contact_phone, "13800000002");
        type(R.id.et_contact_address, "杭州市西湖区");
        // Fills the first spec row with a name and a price.
        View sku = rows(R.id.rv_RecyclerView).get(0);
        ((EditText) sku.findViewById(R.id.et_input_day)).setText("250g");
        ((EditText) sku.findViewById(R.id.et_day_money)).setText("198");
        // The logo and the goods image are each picked through the album entry of the popup.
        click(R.id.iv_image);
        clickPopup("相册");
        pickImage("logo.png");
        clickShown(rows(R.id.rv_RecyclerView_goods).get(0));
        clickPopup("相册");
        pickImage("tea.png");
        // Opens the goods details editor and types the introduction text.
        click(R.id.ll_goods_project);
        editText("特级");
        click(R.id.tv_issue_submit);
        assertTrue(dialogText().contains("提交成功，等待审核"));
        clickText("确定");
        assertTrue("on " + top(), top() instanceof ChamberFragment);
        Map<String, Object> n = server.find("niches", "oppo_name", "明前龙井");
        // A new submission is stored with state 2 (shown as under review) and category "2". Its
        // introduction is HTML and its spec price is kept as the string "198".
        assertEquals(2, n.get("state"));
        assertEquals("2", n.get("category_id"));
        assertTrue(Html.fromHtml(n.get("goods_introduce").toString()).toString().contains("特级"));
        assertEquals("198", ((List<Map<String, Object>>) n.get("sku")).get(0).get("sku_price"));
        // The main image id points to a files row whose stored bytes are not empty, and the logo
        // id matches exactly one files row.
        assertTrue(server.stored.get(server.find("files", "id", n.get("main_images")).get("file_path")).length > 0);
        assertEquals(1, server.where("files", "id", n.get("enterprise_logo")).size());
        // once the chamber's review passes: its image shows in the chamber feed and the cloud expo, its logo on its page
        n.put("state", 1);
        selectTab(7);
        // rows() loads the list before row() looks up the title in it.
        rows(R.id.rv_goods_RecyclerView);
        assertTrue(loaded(row("明前龙井").findViewById(R.id.riv_image)));
        click(R.id.ll_cloud_show);
        rows(R.id.rv_all_RecyclerView);
        assertTrue(loaded(row("明前龙井").findViewById(R.id.riv_image)));
        clickShown(row("明前龙井"));
        assertTrue(loaded(view(R.id.iv_company_logo)));
    }

    /** Rules: the fee needs the agreement and a pay method, the form a spec name and every field; nothing is sent. */
    @Test
    public void publishRules() throws Exception {
        toIssue();
        click(R.id.tv_go_ok);
        click(R.id.tv_go_pay);
        // The pay button first checks the agreement, then a pay method, and only then creates an
        // order; none is created here.
        assertTrue(dialogText().contains("请阅读并同意商机信息发布服务协议"));
        clickText("确定");
        ((CompoundButton) view(R.id.cb_consent)).setChecked(true);
        click(R.id.tv_go_pay);
        assertTrue(dialogText().contains("请选择支付方式"));
        clickText("确定");
        assertEquals(0, server.table("orders").size());
        click(R.id.ll_back);
        clickRow(R.id.rv_RecyclerView, "商品/服务发布模版", 0);
        click(R.id.tv_go_ok);
        ((CompoundButton) view(R.id.cb_consent)).setChecked(true);
        click(R.id.tv_go_edit);
        type(R.id.et_oppo_name, "明前龙井");
        click(R.id.tv_issue_submit);
        // A missing spec name is caught on the device with this exact toast.
        assertEquals("请填写的规格名称", toast());
        ((EditText) rows(R.id.rv_RecyclerView).get(0).findViewById(R.id.et_input_day)).setText("250g");
        wait(Duration.ofSeconds(1));
        click(R.id.tv_issue_submit);
        // With a spec name but empty required fields, the server's message comes back, and no
        // niche beyond the seeded one is stored.
        assertTrue(dialogText().contains("必填参数不能为空["));
        assertEquals(1, server.table("niches").size());
    }

    /** Take down, publish again, re-edit and submit for review, recall for editing. */
    @Test
    public void manageMyOpportunities() throws Exception {
        Map<String, Object> n = server.find("niches", "id", 1);
        // Gives the niche stored logo and image uploads so the edit form has files to show.
        n.put("enterprise_logo", file("logo.png"));
        n.put("main_images", file("a.png"));
        toRecords();
        click(R.id.rb_issue_show);
        clickRow(R.id.rv_RecyclerView, "外贸代理服务", R.id.tv_sold_out);
        clickText("确定");
        assertEquals(0, rows(R.id.rv_RecyclerView).size());
        // Taking the niche down moves it out of the shown list and sets its state to 4.
        assertEquals(4, n.get("state"));
        click(R.id.rb_issue_expire);
        assertTrue(texts(R.id.rv_RecyclerView).get(0).contains("下架"));
        clickRow(R.id.rv_RecyclerView, "外贸代理服务", R.id.tv_issue);
        // Publishing again from the expired tab sets the state back to 1.
        assertEquals(1, n.get("state"));
        click(R.id.rb_issue_show);
        clickRow(R.id.rv_RecyclerView, "外贸代理服务", R.id.tv_re_edit);
        assertEquals("外贸代理服务", text(R.id.et_oppo_name));
        type(R.id.et_oppo_describe, "代理报关与物流");
        click(R.id.tv_issue_submit);
        clickText("确定");
        // Re-editing and submitting sends the niche back to review (state 2) with the new
        // description.
        assertEquals(2, n.get("state"));
        assertEquals("代理报关与物流", n.get("oppo_describe"));
        click(R.id.rb_issue_check);
        assertTrue(texts(R.id.rv_RecyclerView).get(0).contains("审核中"));
        clickRow(R.id.rv_RecyclerView, "外贸代理服务", R.id.tv_recall_edit);
        clickText("确定");
        assertTrue(dialogText().contains("撤回成功,请到待发布中进行修改"));
        clickText("确定");
        // Recalling a niche under review sets it to state 0, and it lists under 待发布.
        assertEquals(0, n.get("state"));
        // a business record keeps its project type (需求) through an edit
        n.put("promotion_type", 1);
        n.put("project_type", "2");
        click(R.id.rb_issue_draft);
        assertTrue(texts(R.id.rv_RecyclerView).get(0).contains("待发布"));
        clickRow(R.id.rv_RecyclerView, "外贸代理服务", R.id.tv_re_edit);
        click(R.id.tv_issue_submit);
        clickText("确定");
        assertEquals("2", n.get("project_type"));
    }

    /** Publishing an expired opportunity is refused with the server's message; its renewal stays unpaid until paid. */
    @Test
    public void renewExpiredOpportunity() throws Exception {
        Map<String, Object> n = server.find("niches", "id", 1);
        // An end_time well before the current clock makes the niche count as expired.
        n.put("end_time", 1700000000);
        toRecords();
        click(R.id.rb_issue_expire);
        assertTrue(texts(R.id.rv_RecyclerView).get(0).contains("过期"));
        clickRow(R.id.rv_RecyclerView, "外贸代理服务", R.id.tv_issue);
        // Publishing the expired niche is refused with the server's message, and the fee page then
        // labels its button 立即续费.
        assertTrue(dialogText().contains("该商机展示期已结束，请先缴纳信息发布费"));
        clickText("确定");
        assertEquals("立即续费", ((TextView) view(R.id.tv_go_edit)).getText().toString());
        payByAlipay();
        assertEquals("支付结果返回失败", text(R.id.tv_state));
        Map<String, Object> order = server.table("orders").get(0);
        assertEquals("1", order.get("oppo_id"));
        // The cancelled payment leaves an unpaid order (state 0) for niche "1", and the niche
        // keeps state 1.
        assertEquals(0, order.get("state"));
        assertEquals(1, n.get("state"));
        // Marks the order paid on the server; after that the shown list contains the niche again.
        PayApi.markPaid(server, order.get("out_trade_no"));
        click(R.id.tv_know);
        click(R.id.ll_back);
        click(R.id.rb_issue_show);
        assertTrue(texts(R.id.rv_RecyclerView).get(0).contains("展示中"));
        // A paid renewal pushes end_time past now plus 29 days, that is past now + 2505600
        // seconds.
        assertTrue((int) n.get("end_time") > System.currentTimeMillis() / 1000 + 86400 * 29);
    }

    /** WeChat Pay finds no WeChat app and Alipay is cancelled, so the fee stays unpaid; once paid, the form opens (kept as a draft). */
    @Test
    public void payPublishFee() throws Exception {
        toIssue();
        clickRow(R.id.rv_RecyclerView, "商务合作发布模版", 0);
        click(R.id.tv_go_ok);
        // The business template's second fee row is the annual package.
        assertTrue(texts(R.id.rv_RecyclerView).get(1).contains("年度套餐"));
        ((CompoundButton) view(R.id.cb_consent)).setChecked(true);
        click(R.id.rn_type_wechat);
        // WeChat pay finds no app, so the fee page stays on top and no payment result comes back.
        click(R.id.tv_go_pay);
        clickText("去支付");
        assertTrue("on " + top(), top() instanceof PlatformFeeFragment);
        payByAlipay();
        assertEquals("支付结果返回失败", text(R.id.tv_state));
        // Both the WeChat attempt and the Alipay attempt leave an order, and both stay unpaid.
        assertEquals(2, server.table("orders").size());
        for (Map<String, Object> o : server.table("orders")) {
            assertEquals(0, o.get("state"));
        }
        click(R.id.tv_know);
        String no = (String) server.table("orders").get(1).get("out_trade_no");
        // Marks the second order paid, then posts message 1 to the pay view's handler with a
        // result map shaped like Alipay's reply, carrying that order's out_trade_no.
        PayApi.markPaid(server, no);
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + no + "\"}}");
        ((PlaceOrderView) top()).onHandler().obtainMessage(1, paid).sendToTarget();
        settle();
        assertTrue("on " + top(), top() instanceof PayStateFragment);
        assertEquals("支付成功", text(R.id.tv_state));
        click(R.id.tv_know);
        // After success the result page leads to the 商务合作 form.
        assertEquals("商务合作", text(R.id.tv_title));
        type(R.id.et_oppo_name, "智慧园区合作");
        click(R.id.ll_back);
        // Leaving the form and confirming keeps it as a draft: state 0, promotion type "1", tied
        // to the paid order number.
        clickText("确定");
        assertTrue("on " + top(), top() instanceof ChamberFragment);
        Map<String, Object> n = server.find("niches", "oppo_name", "智慧园区合作");
        assertEquals(0, n.get("state"));
        assertEquals("1", n.get("promotion_type"));
        assertEquals(no, n.get("order_no"));
    }

    /** Apply to feature a published opportunity (the image is required), then follow the application. */
    @Test
    public void featureApplication() throws Exception {
        toRecords();
        grant();
        click(R.id.rb_issue_show);
        clickRow(R.id.rv_RecyclerView, "外贸代理服务", R.id.tv_apply_recommend);
        assertTrue("on " + top(), top() instanceof RecommendApplyFragment);
        assertEquals("外贸代理服务", text(R.id.tv_oppo_name));
        click(R.id.tv_submit_check);
        // Submitting without a banner image is refused with the server's message; the dialog is
        // dismissed and the page is left to settle before the image is picked.
        assertTrue(dialogText().contains("必要参数不能为空"));
        clickText("确定");
        wait(Duration.ofSeconds(1));
        click(R.id.iv_image);
        clickPopup("相册");
        pickImage("banner.png");
        click(R.id.tv_submit_check);
        assertTrue(dialogText().contains("申请已提交，请等待商会审核"));
        clickText("确定");
        click(R.id.rb_recommend_records);
        assertTrue(texts(R.id.rv_RecyclerView).get(0).contains("待审核"));
        Map<String, Object> apply = server.table("banner_applies").get(0);
        // String.valueOf compares oppo_id as text, whatever type the server stored.
        assertEquals("1", String.valueOf(apply.get("oppo_id")));
        // Passing the review on the server, then switching tabs away and back, reloads the records
        // so the row shows 待支付.
        apply.put("state", 1);
        click(R.id.rb_oppo_records);
        click(R.id.rb_recommend_records);
        clickRow(R.id.rv_RecyclerView, "待支付", R.id.tv_go_pay);
        // Paying a passed application opens the recommendation fee page with its 7-day package.
        assertEquals("推荐位费用", text(R.id.tv_title));
        assertTrue(texts(R.id.rv_RecyclerView).get(0).contains("7天推荐"));
    }

    /** Bookmark an opportunity in the cloud expo, see it under my bookmarks, remove it there. */
    @Test
    public void bookmarks() throws Exception {
        login("13800000002", "123456");
        click(R.id.ll_cloud_show);
        selectTab(1);
        clickRow(R.id.rv_company_RecyclerView, "外贸代理服务", R.id.cb_state);
        // Ticking the bookmark box in the company list adds exactly one collects row.
        assertEquals(1, server.table("collects").size());
        // both lists show the bookmark when they load again
        selectTab(0);
        assertTrue(((CompoundButton) rows(R.id.rv_all_RecyclerView).get(0).findViewById(R.id.cb_state)).isChecked());
        selectTab(1);
        assertTrue(((CompoundButton) rows(R.id.rv_company_RecyclerView).get(0).findViewById(R.id.cb_state)).isChecked());
        click(R.id.ll_back);
        click(R.id.tv_menu_my);
        click(R.id.ll_my_manager);
        assertTrue("on " + top(), top() instanceof CollectFragment);
        assertTrue(texts(R.id.rv_RecyclerView).get(0).contains("外贸代理服务"));
        clickRow(R.id.rv_RecyclerView, "外贸代理服务", R.id.cb_state);
        // Unticking under my bookmarks shows a toast and empties both the list and the collects
        // table.
        assertEquals("已取消收藏", toast());
        assertEquals(0, rows(R.id.rv_RecyclerView).size());
        assertEquals(0, server.table("collects").size());
    }

    /** Pay this year's membership dues; Alipay is cancelled, so the dues stay unpaid until paid. */
    @Test
    public void payMembershipDues() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Copies role 2's fee row as id 99 for the current year when that year has none, so the
        // dues page has this year's fee whatever the clock reads.
        if (server.where("role_fees", "year", year).isEmpty()) {
            Map<String, Object> fee = new LinkedHashMap<>(server.find("role_fees", "role_id", 2));
            fee.put("id", 99);
            fee.put("year", year);
            server.table("role_fees").add(fee);
        }
        login("13800000002", "123456");
        click(R.id.ll_about_chamber);
        clickRow(R.id.rv_RecyclerView, "商会会费", 0);
        clickRow(R.id.rv_RecyclerView, "示例商会", R.id.tv_re_fee);
        click(R.id.ll_select_job);
        clickPopup("会员");
        click(R.id.tv_submit);
        // Choosing the 会员 role sets the amount to pay to 1000.
        assertEquals("1000", text(R.id.tv_chamber_money));
        payByAlipay();
        assertEquals("支付结果返回失败", text(R.id.tv_state));
        Map<String, Object> order = server.table("orders").get(0);
        assertEquals(0, order.get("state"));
        // The unpaid order records the chosen role name.
        assertEquals("会员", order.get("role_name"));
        PayApi.markPaid(server, order.get("out_trade_no"));
        Map<String, Object> paid = null;
        // Keeps the last of user 2's fee records whose year equals the current year, comparing
        // years as text.
        for (Map<String, Object> f : server.where("fee_records", "user_id", 2)) {
            paid = String.valueOf(year).equals(String.valueOf(f.get("year"))) ? f : paid;
        }
        // Marking the order paid sets that year's fee record to fee_state 1.
        assertEquals(1, paid.get("fee_state"));
    }

    /** The publish entry of the chamber's 会员宣传 page: the templates. */
    private void toIssue() throws Exception {
        login("13800000002", "123456");
        click(R.id.ll_vip_publicity);
        click(R.id.ll_issue);
    }

    /** My page, publish records: the opportunity records. */
    private void toRecords() throws Exception {
        login("13800000002", "123456");
        click(R.id.tv_menu_my);
        click(R.id.ll_platform_pay);
    }

    /** Picks Alipay on the fee page, agrees and pays; the Alipay stand-in answers cancelled. */
    private void payByAlipay() throws Exception {
        // Only some fee pages show the agreement box, so it is ticked only when present.
        if (top().getView().findViewById(R.id.cb_consent) != null) {
            ((CompoundButton) view(R.id.cb_consent)).setChecked(true);
        }
        click(R.id.rb_type_alipay);
        click(R.id.tv_go_pay);
        clickText("去支付");
        // Polls up to 50 settle rounds for the payment result page, then fails if it is not on
        // top.
        for (int i = 0; i < 50 && !(top() instanceof PayStateFragment); i++) {
            settle();
        }
        assertTrue("on " + top(), top() instanceof PayStateFragment);
    }

    /** A stored upload (as api/upload keeps it): its id. */
    private Object file(String name) {
        // Stores a one-byte file and adds its files row; the returned id goes into niche columns
        // such as main_images or enterprise_logo.
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", server.newId());
        f.put("name", name);
        f.put("file_path", server.store(name, new byte[]{1}));
        server.table("files").add(f);
        return f.get("id");
    }

    /**
     * Selects the tab by its index and settles so the tab's list can load.
     */
    private void selectTab(int index) throws Exception {
        ((TabLayout) view(R.id.tablayout_real)).getTabAt(index).select();
        settle();
    }
}
