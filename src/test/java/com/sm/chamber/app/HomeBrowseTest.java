/*
 * Robolectric tests of the chamber home page and its browsing screens, logged in as user 2 through
 * member. Each test seeds or edits the stub server's tables, then drives the UI and checks either
 * the text shown or the rows the server recorded. Text lookup skips any view that is not VISIBLE
 * and matches on substrings. tap searches first in the topmost popup or dialog window, found by
 * reflection on WindowManagerGlobal, and otherwise in the current page. The found view is then
 * climbed to its nearest clickable ancestor and clicked.
 */
package com.sm.chamber.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.activity.WebEditActivity;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoDetailsFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.SearchChamberFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chamber home page and browsing the chamber, as the ordinary member (user 2). */
public class HomeBrowseTest extends AppTestBase {

    private void member() throws Exception {
        login("13800000002", "123456");
    }

    @Test
    public void homePageShowsTheChamberItsNoticesTabsAndFeed() throws Exception {
        // A collect row for user 2 and opportunity 1 makes the seeded opportunity show as
        // bookmarked.
        add("collects", "user_id", 2, "oppo_id", 1);
        member();
        assertEquals("示例商会", text(R.id.tv_title));
        assertTrue(shows("欢迎加入示例商会"));
        assertTrue(find(view(R.id.tablayout_real), "商品") != null);
        assertTrue(shows("外贸代理服务"));
        assertTrue(((CheckBox) rowOf("外贸代理服务").findViewById(R.id.cb_state)).isChecked());
        assertTrue(shows("示例商会年会顺利召开"));
    }

    @Test
    public void homePageWithoutAChamberSaysSo() throws Exception {
        // Removing every membership row of user 2 leaves the home page with no chamber to show.
        server.table("members").removeIf(m -> "2".equals(m.get("user_id") + ""));
        member();
        assertTrue(windowText().contains("您还没有加入商会"));
    }

    @Test
    public void switchTheCurrentChamber() throws Exception {
        // Chamber 2 is joined but not made the default, so chamber 1 still loads first.
        addChamber(2, "第二商会", true);
        for (int i = 0; i < 9; i++) {
            // Nine extra chamber 1 opportunities lengthen the feed before the load-more below.
            addNiche(20 + i, 1, "合作项目" + i, 2);
        }
        member();
        // The pauses let the feed load before and after autoLoadMore.
        wait(Duration.ofSeconds(1));
        ((SmartRefreshLayout) view(R.id.refreshLayout)).autoLoadMore();
        wait(Duration.ofSeconds(1));
        assertTrue(shows("示例商会年会顺利召开"));
        click(R.id.ll_main_title);
        tap("第二商会");
        assertEquals("第二商会", text(R.id.tv_title));
        assertTrue(shows("第二商会新闻"));
        // After the switch, chamber 1's opportunity is gone, and chamber 2's missing notices show
        // the empty text.
        assertFalse(shows("外贸代理服务"));
        assertTrue(shows("暂无商会通知"));
    }

    @Test
    public void filterTheFeedByIndustryAndNewest() throws Exception {
        // The two opportunities differ in industry id (2 and 4), so the industry filter can
        // separate them.
        addNiche(11, 1, "软件外包合作", 2);
        addNiche(12, 1, "茶叶批发合作", 4);
        member();
        tapIn(view(R.id.tablayout_real), "项目");
        assertTrue(shows("软件外包合作") && shows("茶叶批发合作"));
        click(R.id.cb_industry);
        tap("信息技术");
        assertEquals("信息技术", text(R.id.cb_industry));
        assertTrue(shows("软件外包合作"));
        assertFalse(shows("茶叶批发合作"));
        click(R.id.cb_news);
        // After tapping cb_news, both opportunities are listed again.
        assertTrue(shows("软件外包合作") && shows("茶叶批发合作"));
        // the area picker (local city list) starts on its first county
        server.find("niches", "id", 11).put("project_area", "朝阳区");
        click(R.id.cb_area);
        // Confirms the picker's starting choice, which matches the area set above only on
        // opportunity 11.
        clickText("确定");
        assertEquals("朝阳区", text(R.id.cb_area));
        assertTrue(shows("软件外包合作"));
        assertFalse(shows("茶叶批发合作"));
    }

    @Test
    public void bookmarkAndUnbookmarkAnOpportunity() throws Exception {
        member();
        View box = rowOf("外贸代理服务").findViewById(R.id.cb_state);
        // Each click toggles the bookmark, which the server records or deletes as a collects row.
        clickShown(box);
        assertEquals(1, server.where("collects", "user_id", 2).size());
        clickShown(box);
        assertEquals(0, server.where("collects", "user_id", 2).size());
        // With every opportunity gone, toggling fails and the app shows the not-found message.
        server.table("niches").clear();
        clickShown(box);
        assertTrue(windowText().contains("商机不存在或已删除"));
    }

    @Test
    public void readTheChamberNotices() throws Exception {
        member();
        click(R.id.ll_notice);
        assertTrue(shows("欢迎加入示例商会") && shows("请各位会员完善个人资料。"));
        tap("欢迎加入示例商会");
        assertEquals("请各位会员完善个人资料。", text(R.id.tv_notify_content));
        assertEquals("张会长", text(R.id.tv_create_user));
    }

    @Test
    public void searchTheChamberAndVisitOneNotJoined() throws Exception {
        addChamber(3, "外地商会", false);
        addNiche(11, 1, "外地合作项目", 2);
        // Opportunity 11 is moved to chamber 3, which user 2 has not joined.
        server.find("niches", "id", 11).put("chamber_id", 3);
        member();
        click(R.id.ll_search);
        click(R.id.tv_go_search);
        assertEquals("请输入搜索内容", toast());
        // An empty search is refused with a toast and leaves the results list empty.
        assertEquals(0, ((ViewGroup) view(R.id.rv_search_RecyclerView)).getChildCount());
        click(R.id.ll_search);
        tap("商机");
        type(R.id.et_search_content, "外贸");
        click(R.id.tv_go_search);
        tap("外贸代理服务");
        assertTrue(top() instanceof OppoDetailsFragment);
        back();
        click(R.id.ll_search);
        tap("商会");
        type(R.id.et_search_content, "外地");
        click(R.id.tv_go_search);
        tap("外地商会");
        // The visited chamber's own page, with "join" in place of "publish"
        assertTrue(top() instanceof SearchChamberFragment);
        assertEquals("外地商会", text(R.id.tv_title));
        assertTrue(shows("外地商会新闻") && shows("加入商会"));
        assertFalse(shows("外贸代理服务"));
        click(R.id.ll_vip_publicity);
        // The publicity board of a chamber not joined is refused.
        assertEquals("仅会员可进入", toast());
        tapIn(view(R.id.tablayout_real), "项目");
        click(R.id.cb_industry);
        back();
        tap("外地合作项目");
        assertTrue(top() instanceof OppoDetailsFragment);
    }

    @Test
    public void browseThePublicityBoardAndSearchIt() throws Exception {
        addNiche(13, 3, "有机茶叶", 4);
        // a featured opportunity's picture (a stored upload) in the board's banner
        server.find("banners", "id", 1).put("image_url", server.store("ad.png", png()));
        member();
        click(R.id.ll_vip_publicity);
        // The banner's first page holds the image view whose load is checked.
        assertTrue(loaded((ImageView) ((ViewGroup) ((ViewGroup) view(R.id.banner)).getChildAt(0)).getChildAt(0)));
        assertTrue(shows("外贸代理服务") && shows("有机茶叶"));
        click(R.id.rb_goods);
        assertTrue(shows("有机茶叶"));
        assertFalse(shows("外贸代理服务"));
        click(R.id.ll_search);
        type(R.id.et_search_content, "外贸");
        // With text typed, tv_cancel leads to the results page titled 搜索结果, which is filtered to
        // the search word.
        click(R.id.tv_cancel);
        assertEquals("搜索结果", text(R.id.tv_title));
        assertTrue(shows("外贸代理服务"));
        assertFalse(shows("有机茶叶"));
    }

    @Test
    public void readTheChamberActivitiesAndNews() throws Exception {
        member();
        click(R.id.ll_chamber_activity);
        tap("示例商会年会顺利召开");
        assertEquals("示例商会年会顺利召开", text(R.id.tv_dj_name));
        assertTrue(html(R.id.wv_WebView).contains("年会于本月在杭州召开"));
    }

    @Test
    public void viewAnOpportunityAndCallItsPublisher() throws Exception {
        member();
        tap("外贸代理服务");
        assertEquals("外贸代理服务", text(R.id.tv_oppo_name));
        assertEquals("示例贸易有限公司", text(R.id.tv_contact_company));
        assertEquals("进出口贸易", text(R.id.tv_industry));
        assertEquals("浙江省杭州市西湖区", text(R.id.tv_project_address));
        // Both sides format the same instant in the default time zone, so the check holds in any
        // zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1700000100000L)), text(R.id.tv_create_time));
        // the app explains the permission, asks for it, and calls once it is granted
        click(R.id.ll_call_img);
        assertTrue(windowText().contains("拨打电话权限"));
        shadowOf(activity).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission result is delivered by hand with request code 200 and grant result 0, the
        // value of PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(200, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        Intent call = shadowOf(activity).getNextStartedActivity();
        // Action and data are joined so one assertion reports both.
        assertEquals(Intent.ACTION_CALL + " tel:13800000002", call.getAction() + " " + call.getData());
        // with the permission held, a second tap calls at once
        click(R.id.ll_call_img);
        assertEquals("tel:13800000002", shadowOf(activity).getNextStartedActivity().getDataString());
        back();
        // Without contact_phone, the phone row is hidden and tapping call starts nothing.
        server.find("users", "user_id", 2).remove("contact_phone");
        tap("外贸代理服务");
        assertFalse(view(R.id.ll_phone).isShown());
        // Cleared first, so an intent left from earlier cannot make the assertNull below fail.
        shadowOf(activity).clearNextStartedActivities();
        click(R.id.ll_call_img);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void readAboutTheChamberItsContactAndOrganisation() throws Exception {
        member();
        click(R.id.ll_about_chamber);
        tap("商会简介");
        assertTrue(html(R.id.wv_WebView).contains("示例商会简介"));
        back();
        tap("商会章程");
        assertTrue(html(R.id.wv_WebView).contains("示例商会章程"));
        back();
        tap("组织机构");
        assertTrue(shows("张会长") && shows("示例科技有限公司") && shows("李会员"));
        back();
        tap("联系商会");
        assertTrue(html(R.id.wv_WebView).contains("电话：13800000001"));
    }

    @Test
    public void readPartyBuildingContentAndMeetings() throws Exception {
        member();
        click(R.id.ll_chamber_dj);
        tap("党史学习");
        tap("建党百年回顾");
        assertTrue(html(R.id.wv_WebView).contains("组织党员学习党史"));
        back();
        back();
        tap("党建会议");
        assertTrue(shows("会议地点：杭州市西湖区商会会议室"));
        tap("党支部季度会议");
        assertTrue(html(R.id.wv_WebView).contains("总结本季度党建工作"));
    }

    @Test
    public void sendAdviceToTheChamber() throws Exception {
        member();
        click(R.id.ll_chamber_xc);
        click(R.id.tv_create_advice);
        assertEquals("请填写建议", toast());
        // The table holds one seeded advice; the refused submit adds none, so the new advice lands
        // at index 1.
        assertEquals(1, server.table("advices").size());
        click(R.id.ll_advice);
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity editor = Robolectric.buildActivity(WebEditActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("建议多办交流会");
        editor.findViewById(R.id.tv_affirm).performClick();
        shadowOf(activity).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        click(R.id.tv_create_advice);
        assertEquals("提交成功", text(R.id.tv_title));
        Map<String, Object> sent = server.table("advices").get(1);
        assertEquals("1", sent.get("type"));
        assertEquals("李会员", sent.get("name"));
        click(R.id.tv_re_commit);
        assertEquals("李会员", text(R.id.tv_create_people));
        // The detail page's web view shows exactly the stored content.
        assertEquals(sent.get("content"), html(R.id.wv_WebView));
    }

    /** A second chamber (user 2 a member or not) with one news item of its own. */
    private void addChamber(int id, String name, boolean member) {
        // Every new row is a shallow copy of a seeded row with a few fields changed, so the seeded
        // rows stay as they were.
        Map<String, Object> c = new LinkedHashMap<>(server.find("chambers", "chamber_id", 1));
        c.put("chamber_id", id);
        c.put("name", name);
        server.table("chambers").add(c);
        if (member) {
            Map<String, Object> m = new LinkedHashMap<>(server.find("members", "user_id", 2));
            m.put("chamber_id", id);
            // is_default 0 keeps chamber 1 as the chamber shown after login.
            m.put("is_default", 0);
            server.table("members").add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>(server.find("dynamics", "id", 1));
        // The news id is offset by 100 to keep it apart from seeded ids; chamber 2 gets news 102.
        d.put("id", 100 + id);
        d.put("chamber_id", id);
        d.put("title", name + "新闻");
        server.table("dynamics").add(d);
    }

    /** A published opportunity of chamber 1 like the seeded one, of another promotion type and industry. */
    private void addNiche(int id, int promotionType, String name, int industry) {
        // Copies opportunity 1, so the new row keeps its chamber, publisher and other fields.
        Map<String, Object> n = new LinkedHashMap<>(server.find("niches", "id", 1));
        n.put("id", id);
        n.put("promotion_type", promotionType);
        n.put("oppo_name", name);
        n.put("industry_id", industry);
        server.table("niches").add(n);
    }

    private void back() throws Exception {
        // onBackPressed, then settle, so the popped page is gone before the next lookup.
        activity.onBackPressed();
        settle();
    }

    private boolean shows(String text) throws Exception {
        // Searches only the current page's view, so text in a dialog or popup is not seen here.
        return find(top().getView(), text) != null;
    }

    /** The HTML the page's web view was last given. */
    private String html(int id) {
        // Reads the data of the last loadDataWithBaseURL call recorded by Robolectric's WebView
        // shadow.
        return shadowOf((WebView) view(id)).getLastLoadDataWithBaseURL().data;
    }

    /** The list row (the child of the list) that shows this text. */
    private View rowOf(String text) throws Exception {
        // Climbs until the parent is the RecyclerView, returning the row item view itself.
        View v = find(top().getView(), text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps what shows this text: in the open popup or dialog first, else on the page. */
    private void tap(String text) throws Exception {
        // window() returns the activity's decor when nothing is on top; if the text is not there,
        // tapIn on the current page reports it as missing.
        View v = find(window(), text);
        tapIn(v != null ? v : top().getView(), text);
    }

    private void tapIn(View root, String text) throws Exception {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Climbs to the nearest clickable ancestor, so a label inside a row taps the row.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        clickShown(v);
    }

    /** The root of the popup or dialog shown last, else of the activity. */
    private View window() throws Exception {
        Class<?> c = Class.forName("android.view.WindowManagerGlobal");
        Field f = c.getDeclaredField("mViews");
        f.setAccessible(true);
        // WindowManagerGlobal's mViews holds the root view of each attached window, oldest first.
        List<View> views = (List<View>) f.get(c.getMethod("getInstance").invoke(null));
        for (int i = views.size() - 1; i >= 0; i--) {
            // Scanning from the newest root, the first one that is not a base application window
            // (a dialog or popup) wins.
            if (((WindowManager.LayoutParams) views.get(i).getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                return views.get(i);
            }
        }
        return activity.getWindow().getDecorView();
    }

    private String windowText() throws Exception {
        StringBuilder b = new StringBuilder();
        texts(window(), b);
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        if (v instanceof TextView) {
            // Each text is followed by '|', so separate texts do not run together in windowText.
            b.append(((TextView) v).getText()).append('|');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** The first shown view whose text contains this text. */
    private static View find(View v, String text) {
        // A view that is INVISIBLE or GONE hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
