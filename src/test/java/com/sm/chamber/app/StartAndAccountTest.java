/*
 * Robolectric tests of launch, privacy consent, welcome pages and the account tasks around the
 * login page; they drive the activity through AppTestBase helpers and check both the screen and
 * the in-memory server. Tests change server state (settings, users, chamber applies, tokens)
 * before launch() or login(), because the app reads that state during those steps. user() and
 * pref() read back the server row and the stored SharedTools string. swipe() and tick() are local
 * input helpers: a drawn drag across the welcome pager, and ticking the agreement box that login
 * requires.
 */
package com.sm.chamber.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.example.wsq.library.utils.SharedTools;
import com.sm.chamber.app.fragment.chamber.ChamberCheckFragment;
import com.sm.chamber.app.fragment.start.ForgetPasswordFragment;
import com.sm.chamber.app.fragment.start.WellcomeFragment;
import com.sm.chamber.app.fragment.tab.ChamberFragment;
import com.sm.chamber.app.fragment.user.LoginFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From launch to the main tabs, and the account jobs around the login page. */
public class StartAndAccountTest extends AppTestBase {

    private static final String MOBILE = "13800000002";

    /**
     * Looks the member up by mobile, so it follows whichever number the test logged in with.
     */
    private Map<String, Object> user(String mobile) {
        return server.find("users", "user_mobile", mobile);
    }

    /**
     * Reads a string the app stored in SharedTools, such as token or isFirst.
     */
    private String pref(String key) {
        return SharedTools.getInstance(activity).onGetString(key);
    }

    /** A finger drawn from right to left across the welcome pages: the next page. */
    private void swipe() throws Exception {
        View pager = view(R.id.viewPager);
        // Sends eleven events 10 ms apart: DOWN at i=0, MOVE for i=1 to 9 and UP at i=10; x falls
        // from the full width to width*(1-10/12), about 17%, at mid height, so the finger crosses
        // most of the pager leftward.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, pager.getWidth() * (1 - i / 12f), pager.getHeight() / 2f, 0));
        }
        // settle() lets the pager finish its page change before the next step.
        settle();
    }

    /**
     * Login is refused while cb_login is unchecked, as loginRefusedOrIncomplete shows.
     */
    private void tick() {
        ((CompoundButton) view(R.id.cb_login)).setChecked(true);
    }

    @Test
    public void launchChecksVersionAndNetwork() throws Exception {
        // version_code 2 makes launch show the update dialog; declining it leads on to the privacy
        // dialog.
        server.settings.put("version_code", 2);
        launch();
        assertTrue(inDialog("版本更新"));
        clickText("暂不更新");
        assertTrue(inDialog("隐私协议"));

        // With no active network, launch shows the connection dialog, and confirming it finishes
        // the activity.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        assertTrue(inDialog("请检查您的网络连接"));
        clickText("确定");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPolicyThenWelcomePages() throws Exception {
        launch();
        // Refusing the policy finishes the activity, so the next launch starts over.
        clickText("不同意");
        assertTrue(activity.isFinishing());

        launch();
        clickText("同意");
        assertTrue("on " + top(), top() instanceof WellcomeFragment);
        // Agreeing stores isFirst as the string "true".
        assertEquals("true", pref("isFirst"));
        // Two swipes reach the last welcome page, which holds tv_come_in.
        swipe();
        swipe();
        click(R.id.tv_come_in);
        assertTrue("on " + top(), top() instanceof LoginFragment);
    }

    @Test
    public void logInWithPassword() throws Exception {
        login(MOBILE, "123456");
        assertTrue("on " + top(), top() instanceof ChamberFragment);
        // The token saved locally must be the one the server issued to this user.
        assertEquals(user(MOBILE).get("token"), pref("token"));
        assertEquals("李会员", pref("user_name"));

        // A second launch with the saved session goes straight to the chamber tab.
        launch();
        assertTrue("second launch on " + top(), top() instanceof ChamberFragment);
    }

    @Test
    public void loginRefusedOrIncomplete() throws Exception {
        login(MOBILE, "654321");
        assertEquals("账号或密码错误", toast());
        assertTrue(top() instanceof LoginFragment);

        type(R.id.et_password, "123456");
        ((CompoundButton) view(R.id.cb_login)).setChecked(false);
        // The box is unchecked to show that the agreement check comes before sending the password.
        click(R.id.tv_login);
        assertEquals("请阅读并同意商机会隐私协议", toast());

        tick();
        type(R.id.et_password, "");
        click(R.id.tv_login);
        assertTrue(inDialog("密码不能为空"));
        // An empty token means no session was issued by any of the refused attempts.
        assertEquals("", user(MOBILE).get("token"));
        assertTrue(top() instanceof LoginFragment);
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        toLogin();
        click(R.id.remember_password);
        type(R.id.et_username, MOBILE);
        click(R.id.tv_get_validate);
        // After one second the countdown on the code button reads 59秒后重发.
        wait(Duration.ofSeconds(1));
        assertEquals("59秒后重发", text(R.id.tv_get_validate));
        tick();
        type(R.id.et_code, "x");
        click(R.id.tv_login);
        assertTrue(inDialog("验证码错误"));
        clickText("确定");
        type(R.id.et_code, server.smsCodes.get(MOBILE));
        click(R.id.tv_login);
        assertTrue("on " + top(), top() instanceof ChamberFragment);
    }

    @Test
    public void withdrawAccountCancellation() throws Exception {
        // A pending cancellation with a submit time makes login show a dialog instead of entering
        // the app.
        user(MOBILE).put("cancel_state", 1);
        user(MOBILE).put("cancel_time", "2025-01-01");
        login(MOBILE, "123456");
        assertTrue(inDialog("注销申请提交于2025-01-01"));
        clickText("确定");
        assertTrue(inDialog("您确定撤销申请"));
        clickText("确定");
        assertEquals("撤销成功", toast());
        assertEquals(0, user(MOBILE).get("cancel_state"));
        // Once withdrawn, pressing login again enters the app.
        click(R.id.tv_login);
        assertTrue("on " + top(), top() instanceof ChamberFragment);
    }

    @Test
    public void chamberApplicationProgress() throws Exception {
        // Copies member MOBILE into a new user 3 with the same password, whose chamber application
        // in state 0 is shown as 审核中.
        Map<String, Object> u = new HashMap<>(user(MOBILE));
        u.put("user_id", 3);
        u.put("user_mobile", "13800000003");
        server.table("users").add(u);
        Map<String, Object> a = new HashMap<>();
        a.put("chamber_id", 9);
        a.put("name", "新建商会");
        a.put("user_mobile", "13800000003");
        a.put("state", 0);
        a.put("create_time", 1700000000);
        server.table("chamber_applies").add(a);

        login("13800000003", "123456");
        assertTrue("on " + top(), top() instanceof ChamberCheckFragment);
        assertNotNull(findText(top().getView(), "新建商会"));
        assertNotNull(findText(top().getView(), "审核中"));
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        toLogin();
        click(R.id.tv_forget_password);
        assertTrue("on " + top(), top() instanceof ForgetPasswordFragment);
        type(R.id.et_mobile, MOBILE);
        click(R.id.tv_get_validate);
        type(R.id.et_validate_code, server.smsCodes.get(MOBILE));
        type(R.id.et_password, "654321");
        type(R.id.et_password2, "654320");
        click(R.id.tv_save);
        // Unlike the in-app password change, this page shows the mismatch as a toast.
        assertEquals("两次密码不一致", toast());

        type(R.id.et_password2, "654321");
        click(R.id.tv_save);
        assertTrue(inDialog("密码修改成功"));
        clickText("确定");
        assertTrue("on " + top(), top() instanceof LoginFragment);
        type(R.id.et_username, MOBILE);
        type(R.id.et_password, "654321");
        tick();
        click(R.id.tv_login);
        assertTrue("on " + top(), top() instanceof ChamberFragment);
    }

    @Test
    public void logOutAndSessionEnd() throws Exception {
        login(MOBILE, "123456");
        click(R.id.tv_menu_my);
        click(R.id.tv_exit_login);
        assertTrue(inDialog("您确定退出当前用户？"));
        clickText("确定");
        assertTrue("on " + top(), top() instanceof LoginFragment);
        assertEquals("", pref("token"));

        type(R.id.et_password, "123456");
        tick();
        click(R.id.tv_login);
        // Changing the token on the server ends the session, so the next page request sends the
        // app back to login and clears the stored token.
        user(MOBILE).put("token", "ended");
        click(R.id.tv_menu_my);
        assertTrue("on " + top(), top() instanceof LoginFragment);
        assertEquals("", pref("token"));
    }

    @Test
    public void backOnBottomPageAsksToExit() throws Exception {
        login(MOBILE, "123456");
        // The back key on the bottom page asks before exiting, and confirming finishes the
        // activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(inDialog("您确定退出应用吗？"));
        clickText("确定");
        assertTrue(activity.isFinishing());
    }
}
