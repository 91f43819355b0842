/*
 * Drives the app's join and create-chamber screens end to end through the AppTestBase helpers,
 * then checks what the backend stored. Each test starts from the login page with toLogin or from a
 * seeded login. It walks the UI by view id and visible text, then reads rows back with server.find
 * or server.table. The private helpers act for what the app hands to the system. checkInvitation
 * fills the invitation form with the SMS code the backend recorded, and pickImage and pickIndustry
 * answer the activities started for a result. popupClick reaches popup windows, which lie outside
 * the top fragment's view tree.
 */
package com.sm.chamber.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.sm.chamber.app.activity.IndustryActivity;
import com.sm.chamber.app.base.WebFragment;
import com.sm.chamber.app.fragment.chamber.ApplyJoinChamberFragment;
import com.sm.chamber.app.fragment.chamber.ApplyJoinNewChamberFragment;
import com.sm.chamber.app.fragment.chamber.ApplyJoinOldChamberFragment;
import com.sm.chamber.app.fragment.chamber.ChamberCheckFragment;
import com.sm.chamber.app.fragment.chamber.CreateChamberFragment;
import com.sm.chamber.app.fragment.chamber.manager.ChamberListFragment;
import com.sm.chamber.app.fragment.user.LoginFragment;
import com.sm.chamber.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Joining a chamber with an invitation code, creating a chamber with an account or while logged in. */
public class JoinChamberTest extends AppTestBase {

    /** The invitation check opens the returning-member form; the application is stored. */
    @Test
    public void joinAsReturningMember() throws Exception {
        toLogin();
        click(R.id.tv_apply_join);
        // With the default join choice, a valid invitation opens the returning-member form, and
        // that form shows password fields.
        checkInvitation("13900000001");
        assertTrue("on " + top(), top() instanceof ApplyJoinOldChamberFragment);
        assertTrue(view(R.id.et_user_password).isShown());
        type(R.id.et_user_name, "王新");
        type(R.id.et_company_name, "新辰科技有限公司");
        type(R.id.et_job_name, "总经理");
        // Submit is disabled before the agreement boxes are ticked, so agree() must run before any
        // click on it.
        assertFalse(view(R.id.tv_submit_check).isEnabled());
        agree();
        type(R.id.et_user_password, "654321");
        // A confirmation that differs by one digit must be stopped in the app: the toast appears
        // and nothing reaches member_applies.
        type(R.id.et_user_password_affirm, "654320");
        click(R.id.tv_submit_check);
        assertEquals("密码不一致", toast());
        assertTrue(server.table("member_applies").isEmpty());
        type(R.id.et_user_password_affirm, "654321");
        click(R.id.tv_submit_check);
        // Once both passwords match, submitting shows the confirmation dialog and returns to the
        // login page.
        closeDialog("入会申请已提交，请等待商会审核");
        assertTrue("on " + top(), top() instanceof LoginFragment);
        Map<String, Object> apply = server.find("member_applies", "user_mobile", "13900000001");
        // invite_id is expected to be "1" because checkInvitation types the invitation code of
        // user 1.
        assertEquals(Arrays.asList("王新", "新辰科技有限公司", "总经理", "1"),
                Arrays.asList(apply.get("user_name"), apply.get("company"), apply.get("position"), apply.get("invite_id")));
        // The stored password is compared with BackendServer.md5 of the plain text, so the typed
        // value is hashed the same way.
        assertEquals(BackendServer.md5("654321"), server.find("users", "user_mobile", "13900000001").get("password"));
    }

    /** Rules: no mobile, a malformed code, and a member of the chamber already. */
    @Test
    public void invitationCheckRules() throws Exception {
        toLogin();
        click(R.id.tv_apply_join);
        // Asking for a code with no mobile is refused before anything is sent, so smsCodes stays
        // empty.
        click(R.id.tv_get_validate);
        closeDialog("手机号码不能为空");
        assertTrue(server.smsCodes.isEmpty());
        // This code has six digits, while checkInvitation uses seven, so the format check rejects
        // it before any lookup.
        type(R.id.et_invite, "100001");
        click(R.id.tv_submit_check);
        closeDialog("请输入正确的邀请码");
        // This mobile is already a member, so the check stops with a dialog and the page stays on
        // ApplyJoinChamberFragment.
        checkInvitation("13800000002");
        closeDialog("您已经是该商会会员，请直接登录");
        assertTrue("on " + top(), top() instanceof ApplyJoinChamberFragment);
    }

    /** The new-member form with its pickers, industry, and an uploaded protocol image. */
    @Test
    public void registerAsNewMember() throws Exception {
        toLogin();
        click(R.id.tv_apply_join);
        // Choosing the new-member option before the check sends the same invitation to
        // ApplyJoinNewChamberFragment.
        click(R.id.rb_jion_new);
        checkInvitation("13900000003");
        assertTrue("on " + top(), top() instanceof ApplyJoinNewChamberFragment);
        // The role starts filled without user input, and the stored role_name must later match it.
        assertEquals("会员", text(R.id.tv_application));
        type(R.id.et_user_name, "陈新");
        type(R.id.et_company_name, "新辰贸易有限公司");
        type(R.id.et_job_name, "董事长");
        type(R.id.et_job_address, "杭州市西湖区文三路1号");
        type(R.id.et_legal, "陈新");
        type(R.id.et_business, "进出口贸易");
        click(R.id.ll_user_sex);
        // The gender choices appear in a popup window, so popupClick is needed rather than a click
        // in the page's own views.
        popupClick("女");
        pickIndustry();
        // pickIndustry chooses the first group, and the page is expected to show its name
        // afterwards.
        assertEquals("信息技术", text(R.id.tv_business));
        ((RecyclerView) view(R.id.rv_RecyclerView_goods)).getChildAt(0).performClick();
        settle();
        pickImage("protocol.jpg");
        type(R.id.et_user_password, "654321");
        type(R.id.et_user_password_affirm, "654321");
        agree();
        click(R.id.tv_submit_check);
        closeDialog("入会申请已提交，请等待商会审核");
        assertTrue("on " + top(), top() instanceof LoginFragment);
        Map<String, Object> apply = server.find("member_applies", "user_mobile", "13900000003");
        // The expected values are the typed and picked fields, plus is_account, which is expected
        // to be "2" on this route.
        assertEquals(Arrays.asList("陈新", "女", "会员", "信息技术", "进出口贸易", "2"), Arrays.asList(apply.get("user_name"),
                apply.get("gender_name"), apply.get("role_name"), apply.get("trade_name"), apply.get("business_content"), apply.get("is_account")));
        // The upload is found by file name; it must carry type "13", and the application's
        // protocol field must be a list holding its path.
        Map<String, Object> upload = server.find("files", "name", "protocol.jpg");
        assertEquals("13", upload.get("type"));
        assertEquals(Arrays.asList(upload.get("file_path")), apply.get("protocol"));
    }

    /** From the login page through the agreement to the chamber application, then its progress at login. */
    @Test
    public void createChamberWithAccount() throws Exception {
        toLogin();
        click(R.id.tv_create_chamber);
        // Create chamber first shows an agreement WebFragment, and its button text leads on to the
        // form.
        assertTrue("on " + top(), top() instanceof WebFragment);
        clickText("同意并创建商会");
        assertTrue("on " + top(), top() instanceof CreateChamberFragment);
        // An empty submit checks the region before the name, so the two closeDialog calls follow
        // that validation order.
        click(R.id.tv_submit_check);
        closeDialog("请选择商会区域");
        click(R.id.ll_province);
        // The region popup chains province, city and district, and each popupClick uses the newest
        // window that shows that text.
        popupClick("浙江省");
        popupClick("杭州市");
        popupClick("西湖区");
        assertEquals("浙江省杭州市西湖区", text(R.id.tv_provice));
        click(R.id.tv_submit_check);
        closeDialog("商会名称不能为空");
        // An existing mobile makes the form reuse that account and hide the password fields; a new
        // mobile shows them again.
        type(R.id.et_user_mobile, "13800000002");
        click(R.id.tv_get_validate);
        closeDialog("该手机号码已经存在，将直接使用原有账号");
        assertFalse(view(R.id.et_user_password).isShown());
        type(R.id.et_user_mobile, "13900000004");
        click(R.id.tv_get_validate);
        assertTrue(view(R.id.et_user_password).isShown());
        // The SMS code is read from the backend's record for this mobile.
        type(R.id.et_validate_code, server.smsCodes.get("13900000004"));
        type(R.id.et_chamber_vest, "西湖青年商会");
        type(R.id.et_c_name, "赵会长");
        type(R.id.et_user_password, "654321");
        type(R.id.et_user_password_affirm, "654321");
        // rl_datum opens the photo menu for the certificate image.
        click(R.id.rl_datum);
        pickImage("cert.jpg");
        click(R.id.tv_submit_check);
        clickText("确定");
        Map<String, Object> c = server.find("chambers", "name", "西湖青年商会");
        // A new chamber is expected in state 0 with area code 330106 for the chosen district, and
        // its certificate_img must equal the uploaded file's path.
        assertEquals(Arrays.asList(0, "浙江省", "西湖区", "330106", server.find("files", "name", "cert.jpg").get("file_path")),
                Arrays.asList(c.get("state"), c.get("province"), c.get("district"), c.get("area_code"), c.get("certificate_img")));
        // Back returns to the login page, where the newly created account signs in.
        click(R.id.ll_back);
        type(R.id.et_username, "13900000004");
        type(R.id.et_password, "654321");
        ((CompoundButton) view(R.id.cb_login)).setChecked(true);
        click(R.id.tv_login);
        // This account's chamber is still under review, so login lands on ChamberCheckFragment,
        // which shows the chamber's name and the review status.
        assertTrue("on " + top(), top() instanceof ChamberCheckFragment);
        assertNotNull(findText(top().getView(), "西湖青年商会"));
        assertNotNull(findText(top().getView(), "审核中"));
    }

    /** A logged-in user creates an overseas organisation from 我的管理; no account fields. */
    @Test
    public void createOrganisationLoggedIn() throws Exception {
        login("13800000001", "123456");
        click(R.id.tv_menu_my);
        click(R.id.ll_invite_user);
        // tv_affirm on the chamber list leads to the same CreateChamberFragment used when not
        // logged in.
        click(R.id.tv_affirm);
        assertTrue("on " + top(), top() instanceof CreateChamberFragment);
        assertEquals("创建商会", text(R.id.tv_title));
        // When logged in, the mobile and account fields are hidden, because the logged-in user is
        // the applicant.
        assertFalse(view(R.id.et_user_mobile).isShown());
        type(R.id.et_chamber_vest, "旅日华商会");
        click(R.id.ll_province);
        // Choosing 海外 switches the popup to countries, and the country is stored as other_area
        // with is_continent "2".
        popupClick("海外");
        popupClick("日本");
        click(R.id.rl_datum);
        pickImage("cert.jpg");
        click(R.id.tv_submit_check);
        clickText("确定");
        // After success the page returns to the chamber list, not the login page.
        assertTrue("on " + top(), top() instanceof ChamberListFragment);
        Map<String, Object> c = server.find("chambers", "name", "旅日华商会");
        assertEquals(Arrays.asList(0, "2", "日本", "13800000001"),
                Arrays.asList(c.get("state"), c.get("is_continent"), c.get("other_area"), c.get("user_mobile")));
        // The chamber_applies row records the logged-in user's id, 1 for this mobile.
        assertEquals(1, server.find("chamber_applies", "name", "旅日华商会").get("user_id"));
    }

    /** Types the mobile, asks for a code, types it with the invitation code of user 1 and checks. */
    private void checkInvitation(String mobile) throws Exception {
        // The code must be requested before it can be read from server.smsCodes; submit then runs
        // the invitation check.
        type(R.id.et_user_mobile, mobile);
        click(R.id.tv_get_validate);
        type(R.id.et_validate_code, server.smsCodes.get(mobile));
        type(R.id.et_invite, "1000001");
        click(R.id.tv_submit_check);
    }

    /**
     * Ticks both agreement boxes, which the join forms require before submit works.
     */
    private void agree() {
        ((CompoundButton) view(R.id.cb_state)).setChecked(true);
        ((CompoundButton) view(R.id.cb_one_state)).setChecked(true);
    }

    /** The open dialog shows msg; closes it with its 确定 button. */
    private void closeDialog(String msg) throws Exception {
        // Fails with the expected text when no dialog is open or the dialog lacks msg; after 确定 no
        // dialog may remain.
        assertNotNull("no dialog showing " + msg, dialog() == null ? null : findText(dialog().getWindow().getDecorView(), msg));
        clickText("确定");
        assertNull(dialog());
    }

    /** In the open photo menu: 相册, then the system picker answers with a new picture of this name. */
    private void pickImage(String name) throws Exception {
        // The storage permission is granted first, so the app's permission check passes when 相册 is
        // chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        popupClick("相册");
        // A real file in the cache dir gives the answer a file Uri the app can open; png()
        // supplies the image bytes.
        File f = new File(activity.getCacheDir(), name);
        Files.write(f.toPath(), png());
        // The intent the app started for a result is taken from the queue and answered with
        // RESULT_OK, with the file's Uri as data.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        settle();
    }

    /** Opens the industry picker, taps its first group and hands its answer back. */
    private void pickIndustry() throws Exception {
        click(R.id.ll_business);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is built from the exact intent the app sent, so any extras it reads are the
        // app's own.
        IndustryActivity picker = Robolectric.buildActivity(IndustryActivity.class, intent).setup().get();
        settle();
        ExpandableListView list = picker.findViewById(R.id.elv_listeview);
        // Clicking group 0 must make the picker finish, and its result code and intent are then
        // passed back to the host activity.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** Clicks the view showing this text in the topmost window that has one (popup windows included). */
    @SuppressWarnings("unchecked")
    private void popupClick(String text) throws Exception {
        // Popup windows are separate root views held in WindowManagerGlobal's private mViews list,
        // so reflection reads it.
        Class<?> c = Class.forName("android.view.WindowManagerGlobal");
        Field f = c.getDeclaredField("mViews");
        f.setAccessible(true);
        // The list is copied, because a click can add or remove windows while the loop walks it.
        List<View> windows = new ArrayList<>((List<View>) f.get(c.getMethod("getInstance").invoke(null)));
        // The loop walks from the last window added back to the first, so the newest popup wins
        // over older windows showing the same text.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = findText(windows.get(i), text);
            if (v != null) {
                v.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no window shows " + text);
    }
}
