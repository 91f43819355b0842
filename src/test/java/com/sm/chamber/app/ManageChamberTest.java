/*
 * Exercises the chamber president's management pages against the backend. Tests seed extra rows
 * with add or by copying seed rows into server tables. They navigate with the base helpers plus
 * the local tap, pick, press and answer, then check both the screen and the stored rows.
 * IndustryActivity and WebEditActivity are built from the app's own intent, and their results are
 * handed back with answer, since the app only starts them for a result. Most tests start with
 * toManager; the first two open ChamberManagerFragment themselves to compare what different
 * members see.
 */
package com.sm.chamber.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sm.chamber.app.activity.IndustryActivity;
import com.sm.chamber.app.activity.WebEditActivity;
import com.sm.chamber.app.fragment.chamber.ContactChamberFragment;
import com.sm.chamber.app.fragment.chamber.MemberFragment;
import com.sm.chamber.app.fragment.chamber.auth.ChamberFeeSettingFragment;
import com.sm.chamber.app.fragment.chamber.auth.ChamberFeeYearSettingFragment;
import com.sm.chamber.app.fragment.chamber.manager.ChamberListFragment;
import com.sm.chamber.app.fragment.chamber.manager.ChamberManagerFragment;
import com.sm.chamber.app.fragment.chamber.manager.EditChamberFragment;
import com.sm.chamber.app.fragment.chamber.manager.EditChamberIntroduceFragment;
import com.sm.chamber.app.fragment.chamber.manager.MemberFeeRecordFragment;
import com.sm.chamber.app.fragment.chamber.manager.SettingMemberFeeFragment;
import com.sm.chamber.app.fragment.chamber.manager.check.AdApplyFragment;
import com.sm.chamber.app.fragment.chamber.manager.check.CheckNewChamberFragment;
import com.sm.chamber.app.fragment.chamber.manager.check.OppoApplyFragment;
import com.sm.chamber.app.fragment.chamber.manager.check.UserApplyFragment;
import com.sm.chamber.app.fragment.chamber.opportunity.OppoDetailsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chamber management by its president, from the My tab. */
public class ManageChamberTest extends AppTestBase {

    @Test
    public void listChambersSetDefaultAndOpenManagement() throws Exception {
        // Adds a second chamber where user 1 holds a non-leader role with only fee_manage set, so
        // its management page should offer fees but not review.
        add("chambers", "chamber_id", 2, "name", "第二商会", "state", 1);
        add("members", "chamber_id", 2, "user_id", 1, "role_id", 9, "role_name", "秘书长", "leader", 0, "is_default", 0,
                "fee_manage", 1);
        login("13800000001", "123456");
        click(R.id.tv_menu_my);
        click(R.id.ll_invite_user);
        assertTrue(top() instanceof ChamberListFragment);
        assertNotNull(findText(row("示例商会"), "默认"));
        // Setting the default flips is_default in members: the chosen chamber gets 1 and chamber 1
        // gets 0.
        tap(row("第二商会"), "设为默认");
        assertTrue(inDialog("已设为默认商会"));
        assertEquals(1, server.where("members", "chamber_id", 2).get(0).get("is_default"));
        assertEquals(0, server.where("members", "chamber_id", 1).get(0).get("is_default"));
        // Tapping a row selects it, and tv_ok opens management for the chamber selected.
        tap(null, "第二商会");
        assertNotNull(findText(row("第二商会"), "默认"));
        click(R.id.tv_ok);
        assertTrue(top() instanceof ChamberManagerFragment);
        // With fee_manage alone there is a fees entry but no review entry; chamber 1 shows both
        // review and member management.
        assertNotNull(find("费用管理"));
        assertNull(find("审核"));
        click(R.id.ll_back);
        tap(null, "示例商会");
        click(R.id.tv_ok);
        assertNotNull(find("审核"));
        assertNotNull(find("成员管理"));
    }

    @Test
    public void memberWithoutFlagsGetsNoManagement() throws Exception {
        // This member has no management flags in chamber 1, so ll_not_auth shows and no review
        // entry appears.
        login("13800000002", "123456");
        click(R.id.tv_menu_my);
        click(R.id.ll_invite_user);
        click(R.id.tv_ok);
        assertTrue(top() instanceof ChamberManagerFragment);
        assertEquals(View.VISIBLE, view(R.id.ll_not_auth).getVisibility());
        assertNull(find("审核"));
    }

    @Test
    public void reviewMembershipApplications() throws Exception {
        // Each applicant seeds user id+100 and a pending application with apply_state 0.
        applicant(501, "王五");
        applicant(502, "赵六");
        toManager();
        tap(null, "审核");
        tap(null, "入会审核");
        assertTrue(top() instanceof UserApplyFragment);
        // Approving removes the row from the list, sets apply_state to 1 and adds a members row
        // for user 601.
        tap(row("王五"), "通过");
        assertNull(find("王五"));
        assertEquals(1, server.find("member_applies", "id", 501).get("apply_state"));
        assertNotNull(server.find("members", "user_id", 601));

        // Rejecting from the list needs a reason: confirming it empty shows a toast and leaves the
        // state at 0; 取消 then closes the input.
        tap(row("赵六"), "不通过");
        clickText("确认");
        assertEquals("审核内容不能为空", toast());
        assertEquals(0, server.find("member_applies", "id", 502).get("apply_state"));
        clickText("取消");

        // The detail page opens with the applicant's fields; tv_pass with a reason stores state 2
        // and check_desc, adds no member, and returns to an empty list.
        tap(null, "赵六");
        assertTrue(top() instanceof CheckNewChamberFragment);
        assertEquals("赵六", text(R.id.et_user_name));
        assertEquals("赵六贸易公司", text(R.id.et_company_name));
        click(R.id.tv_pass);
        input("资料不全");
        clickText("确认");
        assertEquals("审批成功！", toast());
        assertEquals(2, server.find("member_applies", "id", 502).get("apply_state"));
        assertEquals("资料不全", server.find("member_applies", "id", 502).get("check_desc"));
        assertNull(server.find("members", "user_id", 602));
        assertTrue(top() instanceof UserApplyFragment);
        assertEquals(View.VISIBLE, view(R.id.ll_not_record).getVisibility());
    }

    @Test
    public void reviewSubmittedOpportunities() throws Exception {
        // Each copy of the seed opportunity has state 2, which places it on the review list.
        niche(701, "外贸代理二期");
        niche(702, "茶叶批发");
        toManager();
        tap(null, "通知管理");
        // tv_submit opens the review list chosen in the row.
        tap(row("商机发布审核"), "商机发布审核");
        click(R.id.tv_submit);
        assertTrue(top() instanceof OppoApplyFragment);
        tap(null, "外贸代理二期");
        assertTrue(top() instanceof OppoDetailsFragment);
        // Passing from the detail page sets state 1 and removes the item from the list.
        click(R.id.tv_pass);
        clickText("确定");
        assertEquals(1, server.find("niches", "id", 701).get("state"));
        assertTrue(top() instanceof OppoApplyFragment);
        assertNull(find("外贸代理二期"));

        // Rejecting from the row stores state 3 and the text as remark; with both items gone the
        // empty view shows.
        tap(row("茶叶批发"), "不通过");
        input("价格不明");
        clickText("确认");
        assertEquals(3, server.find("niches", "id", 702).get("state"));
        assertEquals("价格不明", server.find("niches", "id", 702).get("remark"));
        assertEquals(View.VISIBLE, view(R.id.ll_not_record).getVisibility());
    }

    @Test
    public void reviewPromotionApplications() throws Exception {
        // A pending promotion in state 0 linked to opportunity 1, so its detail page is expected
        // to show that opportunity.
        add("banner_applies", "id", 801, "chamber_id", 1, "user_id", 2, "oppo_id", 1, "type", 1, "banner_id", 0,
                "image_url", "", "link", "", "name", "示例商会", "state", 0, "extra", 0, "show_day", 0, "end_time", 0,
                "check_desc", "", "create_time", 1700000000);
        toManager();
        tap(null, "通知管理");
        tap(row("推荐位申请审核"), "推荐位申请审核");
        click(R.id.tv_submit);
        assertTrue(top() instanceof AdApplyFragment);
        tap(null, "示例商会");
        assertTrue(top() instanceof OppoDetailsFragment);
        assertNotNull(find("外贸代理服务"));
        // tv_dispass needs a reason: an empty confirm only shows a toast, and text then stores
        // state 3 and check_desc.
        click(R.id.tv_dispass);
        clickText("确认");
        assertEquals("审核内容不能为空", toast());
        input("图片不清晰");
        clickText("确认");
        assertEquals(3, server.find("banner_applies", "id", 801).get("state"));
        assertEquals("图片不清晰", server.find("banner_applies", "id", 801).get("check_desc"));
        assertTrue(top() instanceof AdApplyFragment);
        assertEquals(View.VISIBLE, view(R.id.ll_not_record).getVisibility());
    }

    @Test
    public void editBasicInformation() throws Exception {
        toManager();
        tap(null, "商会基础信息");
        assertTrue(top() instanceof EditChamberFragment);
        // The seeded industries read as names, each followed by 、.
        assertEquals("信息技术、批发零售、", text(R.id.tv_chamner_industry));
        type(R.id.et_description, "新的商会简介");

        // The permission is granted so choosing 相册 goes on to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        click(R.id.iv_image);
        pick("相册");
        File png = new File(activity.getCacheDir(), "logo.png");
        Files.write(png.toPath(), png());
        // answer hands the picked file back to the activity that started the picker.
        answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        click(R.id.tv_chamner_industry);
        // peek leaves the request queued, because answer takes it with getNext afterwards; taking
        // it here would leave answer nothing.
        Intent asked = shadowOf(activity).peekNextStartedActivityForResult().intent;
        IndustryActivity picker = Robolectric.buildActivity(IndustryActivity.class, asked).setup().get();
        settle();
        ((ExpandableListView) picker.findViewById(R.id.elv_listeview)).expandGroup(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Two children are toggled, then tv_affirm finishes the picker; the stored industry ids
        // must become 2 and 4.
        press(findText(picker.getWindow().getDecorView(), "软件开发"));
        press(findText(picker.getWindow().getDecorView(), "进出口贸易"));
        press(picker.findViewById(R.id.tv_affirm));
        answer(shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("软件开发、进出口贸易、", text(R.id.tv_chamner_industry));

        click(R.id.tv_save);
        assertTrue(inDialog("编辑成功"));
        Map<String, Object> c = server.find("chambers", "chamber_id", 1);
        assertEquals("新的商会简介", c.get("description"));
        // The new logo path must be a key of server.stored.
        assertTrue(server.stored.containsKey(c.get("logo_img")));
        assertEquals("[2, 4]", "" + column("chamber_industries", "chamber_id", 1, "industry_id"));
        clickText("确定");
        assertTrue(top() instanceof ChamberManagerFragment);
        // the logo shows on this page and in the chamber search
        tap(null, "商会基础信息");
        assertTrue(loaded(view(R.id.iv_image)));
        // Three back presses leave the management pages before the chamber tab and its search are
        // opened.
        click(R.id.ll_back);
        click(R.id.ll_back);
        click(R.id.ll_back);
        click(R.id.tv_menu_chamber);
        click(R.id.ll_search);
        click(R.id.ll_search);
        pick("商会");
        type(R.id.et_search_content, "示例");
        click(R.id.tv_go_search);
        assertTrue(loaded(row("示例商会").findViewById(R.id.civ_header)));
    }

    @Test
    public void editIntroductionRulesAndContact() throws Exception {
        // rules is emptied first, so the rules editor starts blank and a commit with no text is
        // refused.
        server.find("chambers", "chamber_id", 1).put("rules", "");
        toManager();
        tap(null, "商会介绍");
        tap(null, "商会简介");
        assertTrue(top() instanceof EditChamberIntroduceFragment);
        click(R.id.ll_advice);
        // edit returns the text the editor opened with, which proves the current description is
        // passed in.
        assertEquals("示例商会简介", edit("我们是示例商会"));
        click(R.id.tv_commit);
        assertEquals("提交成功！", toast());
        assertTrue(top() instanceof ChamberManagerFragment);
        // The stored HTML is read back as plain text through html().
        assertEquals("我们是示例商会", html("description"));

        tap(null, "商会介绍");
        tap(null, "商会章程");
        click(R.id.tv_commit);
        assertEquals("请填信息", toast());
        // An empty commit leaves rules unchanged.
        assertEquals("", server.find("chambers", "chamber_id", 1).get("rules"));
        click(R.id.ll_back);

        tap(null, "联系商会");
        assertTrue(top() instanceof ContactChamberFragment);
        // tv_affirm leads to the editor, which opens with the seeded contact text.
        click(R.id.tv_affirm);
        click(R.id.ll_advice);
        assertEquals("电话：13800000001", edit("电话：0571-88888888"));
        click(R.id.tv_commit);
        assertEquals("电话：0571-88888888", html("contact"));
    }

    @Test
    public void setAdSpaceFeeOptions() throws Exception {
        toManager();
        tap(null, "费用管理");
        tap(null, "设置入会广告位费用");
        assertTrue(top() instanceof ChamberFeeSettingFragment);
        // The seeded option is 30 days. iv_add appends an empty row, and saving with a blank day
        // shows a dialog without writing a second cost.
        assertEquals("30", ((EditText) rowAt(0).findViewById(R.id.et_input_day)).getText().toString());
        press(rowAt(0).findViewById(R.id.iv_add));
        click(R.id.tv_save_fee);
        assertTrue(inDialog("请填写有效期限"));
        assertEquals(1, server.table("chamber_costs").size());
        clickText("确定");

        ((EditText) rowAt(0).findViewById(R.id.et_day_money)).setText("180");
        ((EditText) rowAt(1).findViewById(R.id.et_input_day)).setText("90");
        ((EditText) rowAt(1).findViewById(R.id.et_day_money)).setText("500");
        // After filling the new row and changing the first row's money, saving replaces the
        // options with 30=180 and 90=500.
        click(R.id.tv_save_fee);
        assertTrue(inDialog("费用设置成功"));
        assertEquals("[30=180, 90=500]", costs());
        clickText("确定");

        tap(null, "设置入会广告位费用");
        // Deleting a row on screen keeps the add button on the remaining row, and the deletion is
        // not saved.
        press(rowAt(1).findViewById(R.id.iv_delete));
        assertEquals(View.VISIBLE, rowAt(0).findViewById(R.id.iv_add).getVisibility());
        // leaving and coming back reloads the options in place of what was shown and not saved
        top().onResume();
        settle();
        // After the reload both rows are back, and saving them keeps both; deleting one and saving
        // stores only 30=180.
        assertEquals(2, ((RecyclerView) view(R.id.rv_RecyclerView)).getAdapter().getItemCount());
        click(R.id.tv_save_fee);
        assertEquals("[30=180, 90=500]", costs());
        press(rowAt(1).findViewById(R.id.iv_delete));
        click(R.id.tv_save_fee);
        assertEquals("[30=180]", costs());
    }

    @Test
    public void setYearlyFeesPerRole() throws Exception {
        // The year after the current one is chosen, so the title and the stored year follow the
        // clock.
        String next = "" + (Calendar.getInstance().get(Calendar.YEAR) + 1);
        toManager();
        tap(null, "费用管理");
        tap(null, "设置入会费用");
        click(R.id.ll_select_year);
        pick(next);
        click(R.id.tv_save_fee);
        assertTrue(top() instanceof ChamberFeeYearSettingFragment);
        assertEquals(next + "年度会费设置", text(R.id.tv_title));

        click(R.id.tv_add_fee);
        // The role is chosen inside the add dialog; confirming without money shows a toast and
        // leaves role_fees at its 4 seeded rows.
        tap(dialog().getWindow().getDecorView(), "选择角色");
        pick("会员");
        clickText("确定");
        assertEquals("请输入金额", toast());
        assertEquals(4, server.table("role_fees").size());
        input("800");
        clickText("确定");
        Map<String, Object> fee = server.find("role_fees", "year", next);
        // role_id 2 goes with 会员, as in the applications seeded by applicant; money is stored as
        // the string "800".
        assertEquals(2, fee.get("role_id"));
        assertEquals("800", fee.get("money"));
        // In this list the et_input_day field shows the role name.
        assertEquals("会员", ((TextView) rowAt(0).findViewById(R.id.et_input_day)).getText().toString());

        // 修改 makes the money editable, and 添加 saves it, updating the same stored row to 900.
        tap(rowAt(0), "修改");
        ((EditText) rowAt(0).findViewById(R.id.et_day_money)).setText("900");
        tap(rowAt(0), "添加");
        assertEquals("900", server.find("role_fees", "year", next).get("money"));

        // Deleting after the confirmation removes the stored row and the list row; rowAt(0) is
        // then null.
        tap(rowAt(0), "删除");
        clickText("确定");
        assertNull(server.find("role_fees", "year", next));
        assertNull(rowAt(0));
    }

    @Test
    public void recordMembersDues() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Seed fees 3 and 4 are moved to the current year so the dues page finds them; this
        // member's fee is expected to be 1000.
        server.find("role_fees", "id", 3).put("year", year);
        server.find("role_fees", "id", 4).put("year", year);
        toManager();
        tap(null, "费用管理");
        tap(null, "管理成员会费");
        assertNotNull(find("张会长"));
        type(R.id.et_search_content, "李");
        // The search narrows the list to matching names, so 张会长 disappears.
        click(R.id.tv_search_submit);
        assertNull(find("张会长"));
        tap(row("李会员"), "修改");
        assertTrue(top() instanceof SettingMemberFeeFragment);
        assertEquals("会员", text(R.id.tv_chamber_job));
        assertEquals("1000", text(R.id.et_chamber_sum));
        assertEquals("未缴费", text(R.id.tv_chamber_state));
        click(R.id.ll_select_state);
        pick("已缴费");
        click(R.id.tv_submit);
        assertTrue(inDialog("修改成功"));
        // Marking the fee paid writes a fee_records row for the current year with user 2,
        // fee_state 1 and the role's money.
        Map<String, Object> paid = server.find("fee_records", "year", year);
        assertEquals(2, paid.get("user_id"));
        assertEquals(1, paid.get("fee_state"));
        assertEquals("1000", paid.get("pay_money"));

        tap(row("李会员"), "缴费记录");
        assertTrue(top() instanceof MemberFeeRecordFragment);
        // The record page must list the current year as paid, and a second, seeded year row is
        // also expected.
        assertEquals("已缴费", ((TextView) row(year + "年度").findViewById(R.id.tv_state)).getText().toString());
        assertNotNull(find("2025年度"));
    }

    @Test
    public void removeMemberFromChamber() throws Exception {
        // User 601 becomes a member by copying user 2's members row; the copy is kept in m so it
        // can be removed later.
        add("users", "user_id", 601, "user_mobile", "13900000601", "user_name", "王五", "company", "王五贸易公司",
                "position", "经理", "user_head", "", "token", "");
        Map<String, Object> m = new LinkedHashMap<>(server.find("members", "user_id", 2));
        m.put("user_id", 601);
        server.table("members").add(m);
        toManager();
        tap(null, "成员管理");
        tap(null, "将他(她)在商会中除名");
        assertTrue(top() instanceof MemberFragment);
        tap(row("李会员"), "移除");
        assertTrue(inDialog("确定要删除李会员?"));
        clickText("确定");
        assertNull(find("李会员"));
        // After the removal, chamber 1's members are users 1 and 601, and the count shows 2.
        assertEquals("[1, 601]", "" + column("members", "chamber_id", 1, "user_id"));
        assertEquals("2", text(R.id.tv_member_num));
        // Typing and then clearing the search filters the list again, and the removed member must
        // not come back.
        type(R.id.et_search_contact, "王");
        type(R.id.et_search_contact, "");
        settle();
        assertNull(find("李会员"));

        // The row is removed behind the list's back, so removing 王五 fails with a dialog and the
        // row stays shown.
        server.table("members").remove(m);
        tap(row("王五"), "移除");
        clickText("确定");
        assertTrue(inDialog("该用户不是本商会会员"));
        assertNotNull(find("王五"));
    }

    /** A user waiting for review of their application to join chamber 1 (as api/register leaves it). */
    private void applicant(int id, String name) {
        // Ids derive from id: the user is id+100 and the mobile "139000"+id, so 501 gives user 601
        // and mobile 139000501.
        add("users", "user_id", id + 100, "user_mobile", "139000" + id, "user_name", name, "company", name + "贸易公司",
                "position", "经理", "user_head", "", "token", "");
        add("member_applies", "id", id, "chamber_id", "1", "user_id", id + 100, "user_mobile", "139000" + id,
                "user_name", name, "company", name + "贸易公司", "position", "经理", "is_account", "0", "role_id", "2",
                "role_name", "会员", "protocol", new ArrayList<>(), "apply_state", 0, "create_time", 1700000000);
    }

    /** An opportunity submitted for review in chamber 1 (a copy of the seed one, state 2). */
    private void niche(int id, String name) {
        // Copied into a new LinkedHashMap so the seed row itself stays as it was.
        Map<String, Object> n = new LinkedHashMap<>(server.find("niches", "id", 1));
        n.put("id", id);
        n.put("oppo_name", name);
        n.put("state", 2);
        server.table("niches").add(n);
    }

    /** In the rich-text editor the page opened: replaces the text shown (returned) with this one and confirms. */
    private String edit(String text) throws Exception {
        // Built from the request the host started, peeked so that answer can take it later and
        // return the editor's result.
        Activity editor = Robolectric.buildActivity(WebEditActivity.class,
                shadowOf(activity).peekNextStartedActivityForResult().intent).setup().get();
        EditText et = editor.findViewById(R.id.et_content);
        String before = et.getText().toString().trim();
        et.setText(text);
        press(editor.findViewById(R.id.tv_affirm));
        answer(shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        return before;
    }

    /** Row i of the page's list (null if there is none). */
    private View rowAt(int i) {
        // getChildAt counts only the list's current child views, so an index past the end gives
        // null.
        return ((RecyclerView) view(R.id.rv_RecyclerView)).getChildAt(i);
    }

    /** The chamber's ad-space fee options as days=money. */
    private String costs() {
        // Each cost of chamber 1 becomes days=money, for example [30=180, 90=500].
        List<String> out = new ArrayList<>();
        for (Map<String, Object> c : server.where("chamber_costs", "chamber_id", 1)) {
            out.add(c.get("days") + "=" + c.get("money"));
        }
        return out.toString();
    }

    /** The chamber's text field as its HTML reads. */
    private String html(String key) {
        // Html.fromHtml drops the tags, and trim removes whitespace the conversion leaves at the
        // ends.
        return Html.fromHtml(server.find("chambers", "chamber_id", 1).get(key).toString()).toString().trim();
    }

    /** One column of the rows of a table that have this value. */
    private List<Object> column(String table, String key, Object value, String column) {
        // For example, members of chamber 1 by user_id give [1, 601].
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : server.where(table, key, value)) {
            out.add(row.get(column));
        }
        return out;
    }

    /** The host's part: the activity started last for a result answers with this result. */
    private void answer(int resultCode, Intent data) throws Exception {
        // Takes the next pending started-for-result intent, answers it, and settles so the
        // fragment's handling runs.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, data);
        settle();
    }

    /** Taps the item showing this text in the popup window shown last. */
    private void pick(String text) throws Exception {
        // Idles first so a popup posted by the last click is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    /**
     * Clicks a view found outside the page helpers, such as in a picker activity or a list row,
     * then settles.
     */
    private void press(View v) throws Exception {
        v.performClick();
        settle();
    }

    /** Taps the view showing this text (within root, else on the page on top), or its nearest clickable parent. */
    private void tap(View root, String text) throws Exception {
        // With a null root, the text is searched for in the top fragment's view.
        View v = findText(root != null ? root : top().getView(), text);
        assertNotNull("no view shows " + text, v);
        tap(v);
    }
}
