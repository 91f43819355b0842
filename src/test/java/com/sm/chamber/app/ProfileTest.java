/*
 * Robolectric tests that drive the My tab and every page reached from it through the UI helpers
 * inherited from AppFlows, then check both what the screens show and what the in-memory backend
 * (server) recorded. Each test starts with my() or security(), which log in as the member MOBILE
 * and walk to the page under test. user() reads back that member's row so on-screen edits can be
 * compared with stored values. Image uploads go through photo(), which grants storage, picks 相册 in
 * the open popup and answers the gallery with a named file; that file's stored path is then looked
 * up in the files table.
 */
package com.sm.chamber.app;

import android.Manifest;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.wsq.library.utils.SharedTools;
import com.sm.chamber.app.base.WebFragment;
import com.sm.chamber.app.fragment.FileFeedBackSelectFragment;
import com.sm.chamber.app.fragment.chamber.inform.ChamberInformFragment;
import com.sm.chamber.app.fragment.chamber.inform.ChanberFeedBackFragment;
import com.sm.chamber.app.fragment.chamber.inform.InformDetailFragment;
import com.sm.chamber.app.fragment.tab.MyFragment;
import com.sm.chamber.app.fragment.user.LoginFragment;
import com.sm.chamber.app.fragment.user.RealNameAuthFragment;
import com.sm.chamber.app.fragment.user.help.FeedBackFragment;
import com.sm.chamber.app.fragment.user.help.HelpFragment;
import com.sm.chamber.app.fragment.user.help.ProblemDetailFragment;
import com.sm.chamber.app.fragment.user.setting.BindPhoneFragment;
import com.sm.chamber.app.fragment.user.setting.ClosePhoneFragment;
import com.sm.chamber.app.fragment.user.setting.CompanyInfoFragment;
import com.sm.chamber.app.fragment.user.setting.RCloseAccoutFragment;
import com.sm.chamber.app.fragment.user.setting.UpdatePasswordFragment;
import com.sm.chamber.app.fragment.user.setting.UserInfoFragment;
import com.sm.chamber.server.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab, profile, account and security, settings, notices, help and feedback. */
public class ProfileTest extends AppFlows {

    /**
     * Login mobile of the member whose row user() reads; the SMS tests read server.smsCodes under
     * this key.
     */
    private static final String MOBILE = "13800000002";

    /** The My tab shows the member's summary, verification state and unread notices. */
    @Test
    public void openMyPage() throws Exception {
        my();
        // top() is the fragment now shown, so a failure message names the page the app actually
        // reached.
        assertTrue("on " + top(), top() instanceof MyFragment);
        assertEquals("李会员", text(R.id.tv_user_name));
        assertEquals("示例贸易有限公司", text(R.id.tv_company_name));
        assertEquals("经理", text(R.id.tv_position));
        assertEquals("待提交", text(R.id.tv_real_name));
        assertEquals("示例商会", text(R.id.tv_chamber_name));
        // The unread count sits in the tv_message view of the 通知 row; readNotificationInbox
        // expects it to drop from 3条 to 2条 after one notice is opened.
        assertEquals("3条", ((TextView) row("通知").findViewById(R.id.tv_message)).getText().toString());
    }

    /** The profile page edits name, company profile and avatar; an empty name is refused. */
    @Test
    public void editMyProfile() throws Exception {
        my();
        click(R.id.tv_update_info);
        assertTrue("on " + top(), top() instanceof UserInfoFragment);
        assertEquals("李会员", value("负责人"));
        assertEquals("示例贸易有限公司", value("企业名称"));

        // The empty entry must be refused with the 不可为空 toast, and the row is then reopened for a
        // valid name.
        tap(row("负责人"));
        input("");
        clickText("确定");
        assertEquals("不可为空", toast());
        tap(row("负责人"));
        input("李新");
        clickText("确定");
        assertEquals("李新", value("负责人"));
        // Checks the server row as well as the list, so the edit must reach the backend and not
        // only the screen.
        assertEquals("李新", user().get("user_name"));

        tap(row("企业介绍"));
        assertTrue("on " + top(), top() instanceof CompanyInfoFragment);
        type(R.id.et_company_info, "专营进出口贸易");
        click(R.id.tv_ok);
        // Saving the company profile returns to the profile page, which the next assertion checks.
        assertEquals("修改成功！", toast());
        assertTrue("on " + top(), top() instanceof UserInfoFragment);
        assertEquals("专营进出口贸易", user().get("personal_profile"));

        tap(row("企业标志"));
        photo("head.jpg");
        // The avatar upload is found in the files table by its type column "1", and its file_path
        // must be what the user row now holds as user_head.
        Map<String, Object> head = server.find("files", "type", "1");
        assertEquals(head.get("file_path"), user().get("user_head"));
        click(R.id.ll_back);
        assertEquals("李新", text(R.id.tv_user_name));
        // the photo shows on 我的 and in the member directory
        assertTrue(loaded(view(R.id.civ_header)));
        // tv_menu_member switches to the member directory, where the row for the new name must
        // carry the loaded avatar too.
        click(R.id.tv_menu_member);
        assertTrue(loaded(row("李新").findViewById(R.id.civ_header)));
    }

    /** Real-name verification with the four photos; the ID number and the photos are required. */
    @Test
    public void verifyRealName() throws Exception {
        my();
        click(R.id.tv_real_name);
        assertTrue("on " + top(), top() instanceof RealNameAuthFragment);
        type(R.id.et_user_name, "李会员");
        type(R.id.et_census_area, "浙江杭州");
        click(R.id.tv_submit);
        // With the ID number empty, that check fails first; filling it exposes the next check, on
        // the photos, so the two messages appear in this order.
        assertTrue(inDialog("身份证号码不能为空"));
        clickText("确定");
        type(R.id.et_card_num, "11010519491231002X");
        click(R.id.tv_submit);
        assertTrue(inDialog("必要参数不能为空"));
        clickText("确定");
        // Neither refused submit may write a row to identifications.
        assertTrue(server.table("identifications").isEmpty());

        // The slots are filled in order with id0.jpg to id3.jpg, so id3.jpg lands in iv_selfies;
        // that is why selfies_img is compared with the stored path of id3.jpg.
        int[] photos = {R.id.iv_card_front, R.id.iv_card_versa, R.id.iv_card_hand, R.id.iv_selfies};
        for (int i = 0; i < photos.length; i++) {
            click(photos[i]);
            photo("id" + i + ".jpg");
        }
        click(R.id.tv_submit);
        assertTrue(inDialog("实名认证已提交，请等待审核"));
        clickText("确定");
        // get(0) is the submitted record, since the table was checked empty before this submit.
        Map<String, Object> auth = server.table("identifications").get(0);
        assertEquals("11010519491231002X", auth.get("card_num"));
        assertEquals(server.find("files", "name", "id3.jpg").get("file_path"), auth.get("selfies_img"));
        assertTrue("on " + top(), top() instanceof MyFragment);
        // After submitting, the status label changes from 待提交 to 待审核.
        assertEquals("待审核", text(R.id.tv_real_name));
    }

    /** Account and security lists its rows; the password change checks both entries and the old password. */
    @Test
    public void changePassword() throws Exception {
        security();
        for (String name : new String[]{"企业信息", "修改密码", "更换登录手机号", "账号注销"}) {
            assertNotNull(row(name));
        }
        tap(row("修改密码"));
        assertTrue("on " + top(), top() instanceof UpdatePasswordFragment);
        type(R.id.et_old_password, "123456");
        type(R.id.et_new_password, "654321");
        // The confirmation differs from the new password by one digit, so the mismatch check fires
        // before the old password is tested.
        type(R.id.et_affirm_password, "654320");
        click(R.id.tv_save);
        assertTrue(inDialog("两次密码不一致"));
        clickText("确定");
        type(R.id.et_affirm_password, "654321");
        // Now both new entries match and only the old password is wrong, so 原密码错误 is the message
        // shown.
        type(R.id.et_old_password, "111111");
        click(R.id.tv_save);
        assertTrue(inDialog("原密码错误"));
        clickText("确定");
        type(R.id.et_old_password, "123456");
        click(R.id.tv_save);
        assertTrue(inDialog("密码修改成功，请重新登录"));
        clickText("确定");
        assertTrue("on " + top(), top() instanceof LoginFragment);
        // The stored password is compared with BackendServer.md5 of the new one rather than with a
        // literal hash.
        assertEquals(BackendServer.md5("654321"), user().get("password"));
    }

    /** The bound phone is verified by SMS, then the new one; a wrong code is refused by the server. */
    @Test
    public void changeLoginPhone() throws Exception {
        security();
        tap(row("更换登录手机号"));
        assertEquals("请验证已绑定手机号：" + MOBILE, text(R.id.tv_phone));
        click(R.id.tv_save);
        assertEquals("请输入验证码", toast());
        click(R.id.tv_get_validate);
        // Types a code sure to differ from the one just sent: 111111 if the server sent 000000,
        // otherwise 000000.
        type(R.id.et_code, "000000".equals(server.smsCodes.get(MOBILE)) ? "111111" : "000000");
        click(R.id.tv_save);
        assertTrue(inDialog("验证码错误"));
        clickText("确定");
        // A fresh code is requested before retrying, and the test reads it from server.smsCodes
        // only after that request.
        click(R.id.tv_get_validate);
        type(R.id.et_code, server.smsCodes.get(MOBILE));
        click(R.id.tv_save);
        assertTrue("on " + top(), top() instanceof BindPhoneFragment);
        type(R.id.et_username, "13900000009");
        click(R.id.tv_get_validate);
        type(R.id.et_code, server.smsCodes.get("13900000009"));
        click(R.id.tv_save);
        assertTrue(inDialog("手机号已更换，请重新登录"));
        clickText("确定");
        assertTrue("on " + top(), top() instanceof LoginFragment);
        // The row is found by user_id because its mobile has just changed.
        assertEquals("13900000009", server.find("users", "user_id", 2).get("user_mobile"));
    }

    /** A reason, the notice ticked, then the SMS code closes the account. */
    @Test
    public void closeAccount() throws Exception {
        security();
        tap(row("账号注销"));
        // Submitting with no reason chosen must show a toast and stay on the page.
        click(R.id.tv_submit_check);
        assertEquals("请选择注销原因", toast());
        tap(find("需要更换账号"));
        type(R.id.et_close, "换用新号码");
        click(R.id.tv_submit_check);
        assertTrue("on " + top(), top() instanceof RCloseAccoutFragment);
        click(R.id.tv_save);
        assertEquals("请阅读并同意上述内容", toast());
        ((CompoundButton) view(R.id.cb_close)).setChecked(true);
        // The agreement box is set directly on the CompoundButton; with it checked, save moves on
        // to the SMS step.
        click(R.id.tv_save);
        assertTrue("on " + top(), top() instanceof ClosePhoneFragment);
        type(R.id.et_username, MOBILE);
        click(R.id.tv_get_validate);
        type(R.id.et_code, server.smsCodes.get(MOBILE));
        click(R.id.tv_save);
        assertTrue(inDialog("注销申请已提交，七天后账号将自动注销"));
        clickText("确定");
        assertTrue("on " + top(), top() instanceof LoginFragment);
        assertEquals(1, user().get("cancel_state"));
        // Choosing 需要更换账号 stores reason id "3" as a string, while cancel_state is the integer 1.
        assertEquals("3", user().get("cancel_reason_id"));
        assertEquals("换用新号码", user().get("cancel_content"));
    }

    /** The switches of message alerts and of media downloads are kept in the preferences. */
    @Test
    public void localPreferences() throws Exception {
        my();
        tap(row("设置"));
        tap(row("新消息提醒"));
        // Each switch is found through its row label, and the checks after each tap show which
        // keys it wrote: the 勿扰模式 switch sets msg_open_voice, then the 声音 switch sets msg_disturb
        // and clears msg_open_voice.
        tap(row("勿扰模式").findViewById(R.id.sv_Switch));
        assertTrue(prefs().onGetBoolean("msg_open_voice"));
        tap(row("声音").findViewById(R.id.sv_Switch));
        assertTrue(prefs().onGetBoolean("msg_disturb"));
        assertFalse(prefs().onGetBoolean("msg_open_voice"));
        assertTrue(prefs().onGetBoolean("new_msg_alert"));

        // Two back presses are needed before the 隐私设置 row is reached.
        click(R.id.ll_back);
        click(R.id.ll_back);
        tap(row("隐私设置"));
        tap(row("是否允许非WIFI环境下查看视频").findViewById(R.id.sv_Switch));
        assertTrue(prefs().onGetBoolean("wifi_download_video"));
        // Only the video switch was tapped, so the image key stays false.
        assertFalse(prefs().onGetBoolean("wifi_download_img"));
    }

    /** Version check (latest, then a newer one), clearing the cache, the agreement. */
    @Test
    public void appSettings() throws Exception {
        my();
        tap(row("设置"));
        tap(row("版本更新"));
        assertTrue(inDialog("当前为最新版本!"));
        clickText("确定");
        // Raising version_code to 2 makes the next check offer an update, and its dialog shows
        // update_content.
        server.settings.put("version_code", 2);
        server.settings.put("update_content", "修复已知问题");
        tap(row("版本更新"));
        assertTrue(inDialog("修复已知问题"));
        clickText("暂不更新");
        // 暂不更新 dismisses the update dialog and leaves none open.
        assertNull(dialog());

        tap(row("清除缓存"));
        assertTrue(inDialog("您确定要清除所有缓存文件?"));
        clickText("确定");
        // After clearing, the size shown in the cache row reads 0B.
        assertEquals("0B", value("清除缓存"));

        tap(row("隐私协议"));
        assertTrue("on " + top(), top() instanceof WebFragment);
        // Robolectric's WebView shadow records the last URL loaded, which is how the agreement
        // address is checked.
        assertEquals("http://app-host.example/2023/deal/agreement", shadowOf((WebView) view(R.id.wv_WebView)).getLastLoadedUrl());
    }

    /** The inbox lists the notices; opening one shows it and marks it read. */
    @Test
    public void readNotificationInbox() throws Exception {
        // An attachment is put on notice 1 before the inbox opens, so the inbox loads it with the
        // attachment present.
        Map<String, Object> notice = server.find("notifications", "id", 1);
        notice.put("attachment", List.of(Map.of("url", "https://files.example/guide.pdf", "type", "file", "name", "guide.pdf")));
        my();
        tap(row("通知"));
        assertTrue("on " + top(), top() instanceof ChamberInformFragment);
        assertNotNull(row("欢迎使用"));
        assertNotNull(row("欢迎加入示例商会"));
        // the attachment is withdrawn after the inbox loaded: the notice opens without it
        notice.put("attachment", List.of());
        tap(row("欢迎使用"));
        assertTrue("on " + top(), top() instanceof InformDetailFragment);
        // No child views in the attachment list means the detail page used the notice as the
        // server holds it when the notice is opened.
        assertEquals(0, ((RecyclerView) view(R.id.rv_RecyclerView)).getChildCount());
        assertEquals("欢迎使用", text(R.id.tv_title));
        assertEquals("发布人：商机会", text(R.id.tv_create_user));
        assertEquals("完善个人资料并完成实名认证后即可发布商机。", text(R.id.tv_message));
        assertEquals("2025年01月01日", text(R.id.tv_create_time));
        // Opening the detail must mark notice 1 read on the server.
        assertEquals(1, server.find("notifications", "id", 1).get("is_read"));
        click(R.id.ll_back);
        click(R.id.ll_back);
        // Two back presses return to My, where the unread count has fallen from 3条 to 2条.
        assertEquals("2条", ((TextView) row("通知").findViewById(R.id.tv_message)).getText().toString());
    }

    /**
     * Feedback on a chamber notice with text and an image (the document picker opens; it lists a fixed
     * device folder); empty text is refused; the sent feedback reads back.
     */
    @Test
    public void answerNoticeWithFeedback() throws Exception {
        my();
        tap(row("通知"));
        tap(row("2025年度会员企业经营情况反馈"));
        // tv_commit on the notice detail opens the feedback form for that notice.
        click(R.id.tv_commit);
        assertTrue("on " + top(), top() instanceof ChanberFeedBackFragment);
        click(R.id.tv_submit);
        assertTrue(inDialog("反馈内容不能为空"));
        clickText("确定");

        type(R.id.et_back_content, "营业收入五百万元");
        click(R.id.tv_infrom_add);
        clickPopup("图片");
        // CAMERA and storage are granted, then the result is replayed with request code 200 and
        // two entries of 0 (PERMISSION_GRANTED) so the image picker can proceed.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        activity.onRequestPermissionsResult(200, perms, new int[]{0, 0});
        pickImage("report.jpg");
        click(R.id.tv_infrom_add);
        // The 文件 option opens the file picker; backing out without a choice leaves only the image
        // attached.
        clickPopup("文件");
        assertTrue("on " + top(), top() instanceof FileFeedBackSelectFragment);
        click(R.id.ll_back);
        click(R.id.tv_submit);
        assertTrue(inDialog("反馈提交成功"));
        clickText("确定");
        assertTrue("on " + top(), top() instanceof ChamberInformFragment);
        Map<String, Object> f = server.table("notice_feedbacks").get(0);
        assertEquals("营业收入五百万元", f.get("content"));
        // Here images is a list of maps, and the url of the first must be the stored path of
        // report.jpg.
        assertEquals(server.find("files", "name", "report.jpg").get("file_path"), ((Map<?, ?>) ((List<?>) f.get("images")).get(0)).get("url"));

        tap(row("2025年度会员企业经营情况反馈"));
        click(R.id.tv_commit);
        // Reopening the form reads back the sent text and hides the submit button.
        assertEquals("营业收入五百万元", text(R.id.et_back_content));
        assertTrue(!view(R.id.tv_submit).isShown());
    }

    /** Inviting opens the invitation page of a chosen chamber. */
    @Test
    public void inviteToChamber() throws Exception {
        my();
        tap(row("邀请"));
        tap(row("示例商会"));
        assertTrue("on " + top(), top() instanceof WebFragment);
        assertEquals("邀请", text(R.id.tv_title));
        // Only the tail of the loaded URL is checked.
        assertTrue(shadowOf((WebView) view(R.id.wv_WebView)).getLastLoadedUrl().endsWith("/1/2"));
    }

    /** Help lists common topics and each category; a topic opens its answer. */
    @Test
    public void readHelpTopics() throws Exception {
        my();
        tap(row("帮助与反馈"));
        assertNotNull(row("如何加入商会？"));
        tap(row("如何进行实名认证？"));
        assertTrue("on " + top(), top() instanceof ProblemDetailFragment);
        assertNotNull(find("如何进行实名认证？"));
        assertNotNull(find("在“我的”页面点击认证标签，上传身份证照片后提交审核。"));
        click(R.id.ll_back);
        // ll_problem_account opens the account category page titled 账号问题.
        click(R.id.ll_problem_account);
        assertTrue("on " + top(), top() instanceof HelpFragment);
        assertEquals("账号问题", text(R.id.tv_title));
        assertNotNull(row("忘记密码怎么办？"));
        assertNotNull(row("如何更换登录手机号？"));
        // Common topics such as 如何加入商会？ do not appear on the category page.
        assertNull(find("如何加入商会？"));
    }

    /** Feedback to the platform with an image and a contact number; empty text is refused. */
    @Test
    public void sendFeedback() throws Exception {
        my();
        tap(row("帮助与反馈"));
        click(R.id.tv_feedback);
        assertTrue("on " + top(), top() instanceof FeedBackFragment);
        click(R.id.tv_submit);
        assertTrue(inDialog("反馈内容不能为空"));
        clickText("确定");
        assertTrue(server.table("feedbacks").isEmpty());

        type(R.id.et_back_content, "希望增加夜间模式");
        type(R.id.et_mobile, "13900000009");
        // The first cell of the image grid opens the photo menu that photo() answers.
        tap(((RecyclerView) view(R.id.rv_RecyclerView)).getChildAt(0));
        photo("shot.jpg");
        click(R.id.tv_submit);
        assertTrue(inDialog("感谢您的反馈"));
        clickText("确定");
        Map<String, Object> f = server.table("feedbacks").get(0);
        assertEquals("希望增加夜间模式", f.get("content"));
        assertEquals("13900000009", f.get("user_mobile"));
        // Unlike notice feedback, images here holds plain file paths, so the first entry is
        // compared directly.
        assertEquals(server.find("files", "name", "shot.jpg").get("file_path"), ((List<?>) f.get("images")).get(0));
    }

    /**
     * Logs in with password 123456, which changePassword and closeAccount also depend on, then
     * opens the My tab.
     */
    private void my() throws Exception {
        login(MOBILE, "123456");
        click(R.id.tv_menu_my);
    }

    /** My, settings, account and security. */
    private void security() throws Exception {
        my();
        tap(row("设置"));
        tap(row("账号与安全"));
    }

    /**
     * Finds the member by user_id 2 rather than by mobile, so it still works after
     * changeLoginPhone changes the number.
     */
    private Map<String, Object> user() {
        return server.find("users", "user_id", 2);
    }

    /**
     * Local preferences of the running activity, read by localPreferences after each switch.
     */
    private SharedTools prefs() {
        return SharedTools.getInstance(activity);
    }

    /** The value shown in the key/value row of this name. */
    private String value(String name) {
        // Reads the tv_value view of the named row; it fails on a row without one.
        return ((TextView) row(name).findViewById(R.id.tv_value)).getText().toString();
    }

    /** In the open photo menu: 相册 (storage allowed), then the gallery answers with a new image. */
    private void photo(String name) throws Exception {
        // Storage must be granted before 相册 is chosen, and the popup must already be open.
        grant();
        clickPopup("相册");
        pickImage(name);
    }
}
