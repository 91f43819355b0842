/*
 * End-to-end Robolectric tests that drive the chamber-management screens as the president and
 * check each result against the in-memory server tables. The scenarios cover role permissions, the
 * organisation tree, news and party posts, party meetings, carousel pictures, transferring the
 * presidency, advice, notifications and announcements. Private helpers turn taps, swipes and
 * long-press drags into touch events on the main looper, then run that looper only for a bounded
 * time. Activities that a page starts for a result are built with `started`, filled in, and handed
 * back with `result`, always in that order.
 */
package com.sm.chamber.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sm.chamber.app.activity.CreateRoleActivity;
import com.sm.chamber.app.activity.WebEditActivity;
import com.sm.chamber.app.fragment.chamber.banner.BannerListFragment;
import com.sm.chamber.app.fragment.chamber.banner.ChamberBannerSortFragment;
import com.sm.chamber.app.fragment.chamber.dj.ChamberDJConferenceListFragment;
import com.sm.chamber.app.fragment.chamber.dj.ChamberDJListFragment;
import com.sm.chamber.app.fragment.chamber.dynamic.AddDynamicFragment;
import com.sm.chamber.app.fragment.chamber.dynamic.DynamicListFragment;
import com.sm.chamber.app.fragment.chamber.OrganizationFragment;
import com.sm.chamber.app.fragment.chamber.auth.ChamberRoleFragment;
import com.sm.chamber.app.fragment.chamber.advice.ChamberAdviceDetailsFragment;
import com.sm.chamber.app.fragment.chamber.auth.ChamberRoleAuthFragment;
import com.sm.chamber.app.fragment.chamber.inform.InformDetailFragment;
import com.sm.chamber.app.fragment.chamber.manager.check.UserApplyFragment;
import com.sm.chamber.app.fragment.chamber.member.MemberManagerFragment;
import com.sm.chamber.app.fragment.chamber.notify.IssueNotifyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chamber management by its president, part 2 (roles, organisation, content, notices). */
public class ManageContentTest extends AppTestBase {

    /**
     * The president's own role is read-only, so saving it raises a refusal dialog. Ticking news
     * management on the ordinary member role writes the flag to role 2 and also to the member row
     * of user 2, who holds that role.
     */
    @Test
    public void configureRolePermissions() throws Exception {
        toManager();
        tap("成员管理");
        tap("权限配置");
        assertTrue(top() instanceof ChamberRoleAuthFragment);
        assertEquals("会长的权限", text(R.id.tv_title));
        click(R.id.tv_affirm);
        assertTrue(dialogShows("会长的权限不能修改"));
        clickText("确定");
        // Tapping the role name inside the member row switches the permission page to that role,
        // as the title change confirms.
        tap(row("会员"), "会员");
        assertEquals("会员的权限", text(R.id.tv_title));
        CheckBox cb = (CheckBox) find("动态管理");
        assertTrue(!cb.isChecked());
        cb.performClick();
        click(R.id.tv_affirm);
        assertTrue(dialogShows("权限已保存"));
        // Both the roles row and the members row are checked, because saving a role's permissions
        // must also copy them to the members who hold it.
        assertEquals(1, server.find("roles", "role_id", 2).get("dynamic_manage"));
        assertEquals(1, server.find("members", "user_id", 2).get("dynamic_manage"));
    }

    /**
     * Reorders, removes and re-adds members in the organisation tree, then creates, orders and
     * deletes roles. Each step is checked in the server tables.
     */
    @Test
    public void buildOrganisation() throws Exception {
        // A third user is needed so the member group has two rows to reorder. The copied member
        // row keeps user 2's role and other fields and changes only the user id and sort.
        add("users", "user_id", 3, "user_mobile", "13800000003", "user_name", "王会员", "company", "王氏实业", "user_head", "");
        Map<String, Object> m = new LinkedHashMap<>(server.find("members", "user_id", 2));
        m.put("user_id", 3);
        m.put("user_sort", 1);
        server.table("members").add(m);
        toManager();
        tap("成员管理");
        tap("设置组织机构");
        assertTrue(top() instanceof OrganizationFragment);
        // A long press with no drag distance (dy 0) puts the list into ordering mode, which
        // renames the affirm button to save.
        press(row("李会员", ExpandableListView.class), 0);
        assertEquals("保存", text(R.id.tv_affirm));
        // The down arrow moves user 2 below user 3, so after saving their sort values become 1 and
        // 0.
        row("李会员", ExpandableListView.class).findViewById(R.id.iv_arrow_down).performClick();
        click(R.id.tv_affirm);
        assertTrue(dialogShows("排序已保存"));
        clickText("确定");
        assertEquals(1, server.find("members", "user_id", 2).get("user_sort"));
        assertEquals(0, server.find("members", "user_id", 3).get("user_sort"));
        // Removing a member clears its role (`role_id` 0) rather than deleting the member row.
        tap(row("李会员", ExpandableListView.class), "移除");
        assertNull(find("李会员"));
        assertEquals(0, server.find("members", "user_id", 2).get("role_id"));

        click(R.id.tv_affirm);
        assertTrue(top() instanceof ChamberRoleFragment);
        assertNotNull(find("会员（500人）"));
        click(R.id.tv_affirm);
        // The role form opens as an activity for a result. Confirming it empty is rejected with
        // the missing-parameter dialog on the page that started it.
        CreateRoleActivity form = started(CreateRoleActivity.class);
        form.findViewById(R.id.tv_dialog_ok).performClick();
        result(form);
        assertTrue(dialogShows("必要参数不能为空"));
        clickText("确定");
        click(R.id.tv_affirm);
        form = started(CreateRoleActivity.class);
        ((EditText) form.findViewById(R.id.et_inputMessage)).setText("副会长");
        // The maximum-count picker sets `max_count`; choosing 2 makes the list label read
        // "副会长（2人）".
        form.findViewById(R.id.ll_max_count).performClick();
        settle();
        tap("2");
        form.findViewById(R.id.tv_dialog_ok).performClick();
        result(form);
        assertNotNull(find("副会长（2人）"));
        Map<String, Object> role = server.find("roles", "role_name", "副会长");
        assertEquals(2, role.get("max_count"));
        // A role that still has members cannot be deleted, even from its swipe menu.
        swipeLeft(row("会员（500人）"));
        tap(row("会员（500人）"), "删除");
        assertTrue(dialogShows("该角色下还有成员，请先移除成员"));
        clickText("确定");
        // Dragging the president row below the member row and saving gives role 2 sort 1 and role
        // 1 sort 2.
        dragDown(row("会长（1人）"));
        click(R.id.tv_create_role);
        assertTrue(dialogShows("排序已保存"));
        clickText("确定");
        assertEquals(1, server.find("roles", "role_id", 2).get("sort"));
        assertEquals(2, server.find("roles", "role_id", 1).get("sort"));

        click(R.id.ll_back);
        assertTrue(top() instanceof OrganizationFragment);
        // Adding a member to the new role moves user 2 into it, so its `role_id` becomes the id
        // the server gave the new role.
        tap(row("副会长", ExpandableListView.class), "添加成员");
        ((CheckBox) row("李会员").findViewById(R.id.cb_state)).performClick();
        click(R.id.tv_affirm);
        assertTrue(top() instanceof OrganizationFragment);
        assertEquals(role.get("role_id"), server.find("members", "user_id", 2).get("role_id"));
        assertNotNull(find("李会员"));
    }

    /**
     * Publishes a chamber news item with a category, rich text and cover picture, then takes it
     * down, republishes, edits and deletes it. The cover is checked in the management list, the
     * chamber feed and the detail page.
     */
    @Test
    public void manageNews() throws Exception {
        toManager();
        tap("商会动态");
        assertTrue(top() instanceof DynamicListFragment);
        assertNotNull(findText(row("示例商会年会顺利召开"), "展示中"));
        click(R.id.tv_affirm);
        assertTrue(top() instanceof AddDynamicFragment);
        // An empty form reaches the server, and the server's missing-title message is shown as is.
        click(R.id.tv_issue_submit);
        assertTrue(dialogShows("缺少参数title"));
        clickText("确定");
        type(R.id.et_oppo_name, "商会新春茶话会");
        type(R.id.et_oppo_describe, "商会秘书处");
        // The category "活动" is stored as type 2, and the later edit must keep that type.
        click(R.id.ll_category_p);
        tap("活动");
        content("2月10日在商会会议室举行。");
        click(R.id.iv_image);
        // Camera and storage permissions are granted before the album choice, so the page goes
        // straight to the gallery request that `pickImage` answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap("相册");
        pickImage();
        click(R.id.tv_issue_submit);
        assertTrue(dialogShows("发布成功"));
        clickText("确定");
        Map<String, Object> d = server.find("dynamics", "title", "商会新春茶话会");
        assertTrue(loaded(row("商会新春茶话会").findViewById(R.id.riv_image)));
        assertEquals(2, d.get("type"));
        assertEquals("商会秘书处", d.get("publisher"));
        assertTrue((String) d.get("content"), ((String) d.get("content")).contains("2月10日在商会会议室举行。"));
        assertTrue(top() instanceof DynamicListFragment);
        assertTrue(((TextView) row("商会新春茶话会").findViewById(R.id.tv_dynamic_content)).getText().toString().contains("2月10日在商会会议室举行。"));
        // Taking the item down sets status 2 and the row's label to "已下架"; publishing it again
        // sets status 1.
        tap(row("商会新春茶话会"), "下架");
        clickText("确定");
        assertEquals(2, d.get("status"));
        assertNotNull(findText(row("商会新春茶话会"), "已下架"));
        tap(row("商会新春茶话会"), "发布");
        clickText("确定");
        assertEquals(1, d.get("status"));
        // the cover shows in the chamber feed and on the news page
        click(R.id.ll_back);
        click(R.id.ll_back);
        click(R.id.ll_back);
        click(R.id.tv_menu_chamber);
        // the feed shows the title after a space
        assertTrue(loaded(row(" 商会新春茶话会").findViewById(R.id.riv_image)));
        tap(row(" 商会新春茶话会"));
        assertTrue(loaded(view(R.id.iv_thumb)));
        click(R.id.ll_back);
        click(R.id.tv_menu_my);
        click(R.id.ll_invite_user);
        click(R.id.tv_ok);
        tap("商会动态");

        // The edit form is prefilled from the stored item. Changing only the title must keep the
        // type and the uploaded cover key.
        tap(row("商会新春茶话会"), "编辑");
        assertEquals("商会新春茶话会", text(R.id.et_oppo_name));
        type(R.id.et_oppo_name, "商会新春团拜会");
        click(R.id.tv_issue_submit);
        assertTrue(dialogShows("修改成功"));
        clickText("确定");
        assertEquals("商会新春团拜会", d.get("title"));
        assertEquals(2, d.get("type"));
        assertTrue(server.stored.containsKey(d.get("thumb")));
        tap(row("商会新春团拜会"), "删除");
        clickText("确定");
        assertNull(find("商会新春团拜会"));
        assertNull(server.find("dynamics", "id", d.get("id")));
        // Deleting the last remaining item makes the empty-list placeholder visible.
        tap(row("示例商会年会顺利召开"), "删除");
        clickText("确定");
        assertEquals(View.VISIBLE, view(R.id.ll_not_record).getVisibility());
    }

    /**
     * Creates, edits and deletes a party-history post. New posts in this section are stored with
     * type 1.
     */
    @Test
    public void managePartyPosts() throws Exception {
        toManager();
        tap("商会党建");
        tap("党史学习");
        assertTrue(top() instanceof ChamberDJListFragment);
        assertNotNull(find("党史学习：建党百年回顾"));
        click(R.id.tv_affirm);
        assertEquals("党史学习新增", text(R.id.tv_title));
        type(R.id.et_oppo_name, "学习党章座谈会");
        type(R.id.et_oppo_describe, "商会党支部");
        content("全体党员参加。");
        click(R.id.tv_issue_submit);
        assertTrue(dialogShows("发布成功"));
        clickText("确定");
        Map<String, Object> p = server.find("party_dynamics", "title", "学习党章座谈会");
        assertEquals(1, p.get("type"));
        assertEquals("商会党支部", p.get("publisher"));
        tap(row("学习党章座谈会"), "编辑");
        assertEquals("学习党章座谈会", text(R.id.et_oppo_name));
        type(R.id.et_oppo_name, "学习党章交流会");
        click(R.id.tv_issue_submit);
        assertTrue(dialogShows("修改成功"));
        clickText("确定");
        assertEquals("学习党章交流会", p.get("title"));
        // The content is stored as HTML, so it is compared after `Html.fromHtml` and trimming
        // rather than as the raw string.
        assertEquals("全体党员参加。", Html.fromHtml((String) p.get("content")).toString().trim());
        tap(row("学习党章交流会"), "删除");
        clickText("确定");
        assertNull(find("学习党章交流会"));
        assertNull(server.find("party_dynamics", "id", p.get("id")));
    }

    /**
     * Creates, edits and deletes a party meeting. The meeting time is chosen in a picker, and an
     * address-only edit must leave that time unchanged.
     */
    @Test
    public void managePartyMeetings() throws Exception {
        toManager();
        tap("商会党建");
        tap("党建会议");
        assertTrue(top() instanceof ChamberDJConferenceListFragment);
        assertNotNull(find("党支部季度会议"));
        click(R.id.tv_affirm);
        type(R.id.et_oppo_name, "党员大会");
        type(R.id.et_oppo_describe, "商会党支部");
        type(R.id.ed_adress, "商会三楼会议室");
        // Confirming the picker at its default value fills the time field as "yyyy-MM-dd HH:mm".
        // That text is then expected verbatim in the stored row and after the edit.
        click(R.id.tv_time);
        clickText("确定");
        String time = text(R.id.tv_time);
        assertTrue(time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        content("选举支部委员。");
        click(R.id.tv_create_chamber);
        assertTrue(dialogShows("发布成功"));
        clickText("确定");
        Map<String, Object> c = server.find("party_conferences", "title", "党员大会");
        assertEquals(time, c.get("time"));
        assertEquals("商会三楼会议室", c.get("address"));
        tap(row("党员大会"), "编辑");
        assertEquals("商会三楼会议室", text(R.id.ed_adress));
        type(R.id.ed_adress, "商会一楼大厅");
        click(R.id.tv_create_chamber);
        assertTrue(dialogShows("修改成功"));
        clickText("确定");
        assertEquals("商会一楼大厅", c.get("address"));
        assertEquals(time, c.get("time"));
        tap(row("党员大会"), "删除");
        clickText("确定");
        assertNull(find("党员大会"));
        assertNull(server.find("party_conferences", "id", c.get("id")));
    }

    /**
     * Adds a carousel picture, waits for it to appear, reorders the carousel twice and deletes one
     * entry. The sort values are checked after each save.
     */
    @Test
    public void manageCarousel() throws Exception {
        toManager();
        tap("轮播图");
        assertTrue(top() instanceof BannerListFragment);
        // The chamber starts with exactly one carousel entry, so indexes 0 and 1 below mean the
        // old and the new picture.
        assertEquals(1, rows(R.id.rv_RecyclerView).getChildCount());
        click(R.id.tv_affirm);
        click(R.id.tv_submit_check);
        assertTrue(dialogShows("必要参数不能为空"));
        clickText("确定");
        click(R.id.iv_image);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap("相册");
        pickImage();
        wait(Duration.ofSeconds(1));
        click(R.id.tv_submit_check);
        assertTrue(dialogShows("轮播图添加成功"));
        clickText("确定");
        List<Map<String, Object>> carousels = server.where("carousels", "chamber_id", 1);
        assertEquals(2, carousels.size());
        // The new entry is the second row for chamber 1. Its `image` value must be a key of the
        // server's stored uploads.
        Object image = carousels.get(1).get("image");
        assertTrue(server.stored.containsKey(image));
        assertEquals(2, rows(R.id.rv_RecyclerView).getChildCount());
        // The list loads the new picture from the app's picture host, which chamber.server points at the stand-in.
        ImageView shown = rows(R.id.rv_RecyclerView).getChildAt(1).findViewById(R.id.iv_image);
        // The picture loads asynchronously, so the main looper is settled up to 200 times until
        // the ImageView gets a drawable.
        for (int i = 0; i < 200 && shown.getDrawable() == null; i++) {
            settle();
        }
        assertNotNull(shown.getDrawable());

        // Dragging the first row down and saving puts the new picture at sort 1 and entry 1 at
        // sort 2.
        tap(rows(R.id.rv_RecyclerView).getChildAt(0), "排序");
        assertTrue(top() instanceof ChamberBannerSortFragment);
        dragDown(rows(R.id.srv_RecyclerView).getChildAt(0));
        click(R.id.tv_create_role);
        assertTrue(dialogShows("排序已保存"));
        clickText("确定");
        assertEquals(1, server.find("carousels", "image", image).get("sort"));
        assertEquals(2, server.find("carousels", "id", 1).get("sort"));
        // 保存 saves the order as 保存排序 does
        dragDown(rows(R.id.srv_RecyclerView).getChildAt(0));
        click(R.id.tv_affirm);
        assertTrue(dialogShows("排序已保存"));
        clickText("确定");
        assertEquals(1, server.find("carousels", "id", 1).get("sort"));

        click(R.id.ll_back);
        // Deleting entry 1 leaves one row and removes it from the table.
        tap(rows(R.id.rv_RecyclerView).getChildAt(0), "删除");
        clickText("确定");
        assertEquals(1, rows(R.id.rv_RecyclerView).getChildCount());
        assertNull(server.find("carousels", "id", 1));
    }

    /**
     * Picking the member and confirming the warning moves the `leader` flag from user 1 to user 2.
     * The transfer entry then disappears from member management, since the president is no longer
     * the user.
     */
    @Test
    public void transferPresidency() throws Exception {
        toManager();
        tap("成员管理");
        tap("转让会长");
        ((CheckBox) row("李会员").findViewById(R.id.cb_state)).performClick();
        click(R.id.tv_affirm);
        assertTrue(dialogShows("转让会长岗位后"));
        clickText("确定");
        assertTrue(top() instanceof MemberManagerFragment);
        assertNull(find("转让会长"));
        assertEquals(1, server.find("members", "user_id", 2).get("leader"));
        assertEquals(0, server.find("members", "user_id", 1).get("leader"));
    }

    /**
     * The creation time is shown as a yyyy-MM-dd date in the default time zone. The expected text
     * is therefore formatted from the same millisecond value instead of being hard-coded.
     */
    @Test
    public void readMembersAdvice() throws Exception {
        toManager();
        tap("会员献策");
        tap("建议每季度举办一次会员交流会。");
        assertTrue(top() instanceof ChamberAdviceDetailsFragment);
        assertEquals("李会员", text(R.id.tv_create_people));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1700000400000L)), text(R.id.tv_create_time));
    }

    /**
     * Seeds an unhandled join application (`apply_state` 0) for a new user. It then opens its
     * notification, which must show the applicant, be marked read, and lead on to the application
     * review list.
     */
    @Test
    public void readManagementNotifications() throws Exception {
        add("users", "user_id", 601, "user_mobile", "13900000601", "user_name", "王五", "company", "王五贸易公司");
        add("member_applies", "id", 501, "chamber_id", 1, "user_id", 601, "user_name", "王五", "company", "王五贸易公司",
                "role_id", 2, "apply_state", 0, "create_time", 1700000000);
        toManager();
        tap("通知管理");
        tap("入会申请审核");
        assertTrue(top() instanceof InformDetailFragment);
        assertEquals("申请人：王五", text(R.id.tv_proposer));
        assertEquals("单位名称：王五贸易公司", text(R.id.tv_company_name));
        // The notification is looked up by `object_id` 501, the id of the seeded application.
        assertEquals(1, server.find("notifications", "object_id", 501).get("is_read"));
        click(R.id.tv_submit);
        assertTrue(top() instanceof UserApplyFragment);
        assertNotNull(find("王五"));
    }

    /**
     * Logs in as the president and publishes an announcement from the message tab. An empty title
     * and then empty content must each be refused before anything is sent.
     */
    @Test
    public void publishAnnouncement() throws Exception {
        login("13800000001", "123456");
        click(R.id.tv_menu_message);
        click(R.id.ll_add);
        tap("发布公告");
        assertTrue(top() instanceof IssueNotifyFragment);
        int before = server.table("notices").size();
        click(R.id.tv_issue);
        assertTrue(dialogShows("公告标题不能为空"));
        clickText("确定");
        type(R.id.et_title, "端午节放假通知");
        wait(Duration.ofSeconds(1));
        click(R.id.tv_issue);
        assertTrue(dialogShows("公告内容不能为空"));
        clickText("确定");
        // The notice count is still the one taken before the two refused attempts, so neither
        // validation failure stored a row.
        assertEquals(before, server.table("notices").size());
        type(R.id.et_introduce, "6月1日至3日放假。");
        wait(Duration.ofSeconds(1));
        click(R.id.tv_issue);
        assertTrue(dialogShows("公告发布成功"));
        Map<String, Object> n = server.find("notices", "title", "端午节放假通知");
        assertEquals("6月1日至3日放假。", n.get("content"));
        assertEquals(1, n.get("chamber_id"));
    }

    /** Drags a finger leftwards across the list row, as to open its swipe menu. */
    private void swipeLeft(View row) throws Exception {
        // Events go to the parent list, so its touch handling and its handling of the row's swipe
        // both see the gesture.
        ViewGroup list = (ViewGroup) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The finger starts 10 px inside the right edge and moves 30 px left every 10 ms for ten
        // steps. It lifts at width−310 at 200 ms, a 300 px swipe.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, row.getWidth() - 10 - i * 30, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, row.getWidth() - 310, y, 0));
        lifted();
    }

    private RecyclerView rows(int id) {
        // Exists only to fix the generic return type of `view` to RecyclerView.
        return view(id);
    }

    /** Answers the gallery the page opened with a picture, as the system picker would. */
    private void pickImage() throws Exception {
        // The image bytes are written to a real cache file so the page can open the returned
        // `file:` Uri.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "banner.png");
        Files.write(file.toPath(), png());
        // `getNextStartedActivityForResult` removes the pending gallery request, so each call
        // answers the next request in order.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    /** Long-presses the list row, then drags it down by dy before lifting the finger. */
    private void press(View row, float dy) throws Exception {
        // The gesture is centred horizontally on the row, and it starts at the row's vertical
        // middle in list coordinates.
        ViewGroup list = (ViewGroup) row.getParent();
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The clock is moved past the long-press timeout plus 200 ms before any movement, so the
        // press registers as a long press and not a scroll.
        frames(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The drag is split into three equal steps; for dy = 90 the finger passes y+30, y+60 and
        // y+90 before lifting at y+90.
        for (int i = 1; i <= 3; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 3, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        lifted();
    }

    /**
     * Runs the main looper's tasks due within d one by one. A drag's auto-scroll reposts itself every
     * frame and each frame moves Robolectric's clock on, so idle() could run for ever: this stops at d.
     */
    private void frames(Duration d) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + d.toMillis();
        // A next-task time of 0 means the queue is empty. The 10000 cap also stops a task that
        // reposts itself at the same time.
        for (int i = 0; i < 10000 && main.getNextScheduledTaskTime().toMillis() != 0
                && main.getNextScheduledTaskTime().toMillis() <= end; i++) {
            main.runOneTask();
        }
    }

    /** After the finger is lifted: the list settles within a second (or the test fails), then the page. */
    private void lifted() throws Exception {
        // The list gets one second of frames and must then have no task left; only after that is
        // the rest of the page settled.
        frames(Duration.ofSeconds(1));
        assertTrue("the list still moves a second after the finger lifted", shadowOf(Looper.getMainLooper()).isIdle());
        settle();
    }

    /** Drags the list row down past the next one. */
    private void dragDown(View row) throws Exception {
        // Moving by the row's height plus 10 px carries the row past the whole next row, assuming
        // rows of equal height.
        press(row, row.getHeight() + 10);
    }

    /** Writes the page's content in the rich-text editor it opens. */
    private void content(String text) throws Exception {
        // The content field opens a separate editor activity. Its text returns to this page only
        // through `result`.
        click(R.id.ll_goods_project);
        WebEditActivity editor = started(WebEditActivity.class);
        ((EditText) editor.findViewById(R.id.et_content)).setText(text);
        editor.findViewById(R.id.tv_affirm).performClick();
        result(editor);
    }

    /** The activity the page started for a result, running as the system would start it. */
    private <A extends Activity> A started(Class<A> type) {
        // The request is only peeked, not removed, so `result` can later take the same request and
        // answer it.
        Intent intent = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds and fully sets up the activity from the page's own intent, so it reads the same
        // extras it would get on a device.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished activity's result back to the page that started it. */
    private void result(Activity a) throws Exception {
        // This must follow `started` for the same activity, because it removes the request that
        // `started` only peeked at.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The result code and data are whatever the finished activity set before it finished.
        shadowOf(activity).receiveResult(started.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        settle();
    }

    /** Taps the view showing this text (in the newest popup or dialog showing it, else on the page on top). */
    private void tap(String text) throws Exception {
        // Windows are searched from newest to oldest, skipping the activity's own window, so text
        // in a popup or dialog wins over the same text on the page.
        View v = null;
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0 && v == null; i--) {
            if (w.get(i) != activity.getWindow().getDecorView()) {
                v = findText(w.get(i), text);
            }
        }
        // When no popup shows the text, the search falls back to the page on top.
        tapView(v != null ? v : find(text), text);
    }

    /** Taps the view showing this text within root. */
    private void tap(View root, String text) throws Exception {
        tapView(findText(root, text), text);
    }

    /** Clicks the view or its nearest clickable parent. */
    private void tapView(View v, String text) throws Exception {
        // Text usually sits in a TextView without its own listener, so the loop climbs to the
        // nearest ancestor that has one. If none has one, the topmost view is clicked.
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** Whether the open dialog shows a text starting with this. */
    private boolean dialogShows(String text) {
        // A prefix match lets a test check only the start of a longer dialog message.
        return dialog() != null && shows(dialog().getWindow().getDecorView(), text);
    }

    /**
     * Walks the view tree depth-first and stops at the first TextView whose text starts with the
     * given prefix.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith(text)) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        // The list of attached window root views is read by reflection from the framework's hidden
        // `WindowManagerGlobal`. The newest window is last in that list.
        Class<?> c = Class.forName("android.view.WindowManagerGlobal");
        Object g = c.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field f = c.getDeclaredField("mViews");
        f.setAccessible(true);
        // The list is copied so windows opened or closed by a tap during the search cannot change
        // it mid-loop.
        return new ArrayList<>((List<View>) f.get(g));
    }
}
