package com.sm.chamber.app;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.example.wsq.library.okhttp.OkhttpUtil;
import com.google.common.util.concurrent.MoreExecutors;
import com.sm.chamber.app.activity.MainActivity;
import com.sm.chamber.app.db.MessageDB;
import com.sm.chamber.app.fragment.main.MainFragment;
import com.sm.chamber.app.fragment.main.MenuFragment;
import com.sm.chamber.app.service.MyService;
import com.sm.chamber.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.DbManager;
import org.xutils.x;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Runs the real app (MainActivity under Robolectric) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public abstract class AppTestBase {

    protected BackendServer server;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty("chamber.server", server.baseUrl());
        System.setProperty("chamber.socket", server.socketUrl());
    }

    /**
     * Each test starts afresh, though one JVM may run many: xUtils and the chat store keep the first
     * test's app (and its data dir) in statics. The app's HTTP calls run on the calling thread:
     * Robolectric's clock moves on with every animation frame, and with calls on a pool thread a
     * refresh spinner (endless; Robolectric plays it 20 s) could run the clock past settle()'s limit
     * before the answer came, leaving the page mid-refresh. Now each answer is on the main looper
     * before the next frame.
     */
    @Before
    public void freshStatics() throws Exception {
        Field app = x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, RuntimeEnvironment.getApplication());
        Field store = MessageDB.class.getDeclaredField("mInstance");
        store.setAccessible(true);
        if (store.get(null) != null) {
            Field db = MessageDB.class.getDeclaredField("db");
            db.setAccessible(true);
            ((DbManager) db.get(store.get(null))).close();
            store.set(null, null);
        }
        Field pool = Dispatcher.class.getDeclaredField("executorService");
        pool.setAccessible(true);
        pool.set(client().dispatcher(), MoreExecutors.newDirectExecutorService());
    }

    @After
    public void stopServer() {
        System.clearProperty("chamber.server");
        System.clearProperty("chamber.socket");
        server.stop();
    }

    /** Starts the app from its launcher activity and lets the start flow run. */
    protected void launch() throws Exception {
        bindService();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    /** The host's part: MainActivity's bindService reaches a running MyService. */
    static void bindService() {
        // autobahn picks its Android logger by the vendor name an Android runtime reports.
        System.setProperty("java.vendor", "The Android Project");
        Application app = RuntimeEnvironment.getApplication();
        MyService service = Robolectric.setupService(MyService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyService.class),
                service.onBind(new Intent(app, MyService.class)));
    }

    /** Launch, accept the privacy policy on first start, skip the welcome pages (快速体验): the login page. */
    protected void toLogin() throws Exception {
        launch();
        clickText("同意");
        click(R.id.ll_quick_experience);
    }

    /** Logs in with mobile and password through the login page: the main tabs. */
    protected void login(String mobile, String password) throws Exception {
        toLogin();
        type(R.id.et_username, mobile);
        type(R.id.et_password, password);
        ((CompoundButton) view(R.id.cb_login)).setChecked(true);
        click(R.id.tv_login);
    }

    /** Runs the main looper until no request is in flight and nothing is left to do. */
    protected void settle() throws Exception {
        OkHttpClient client = client();
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = client.dispatcher().runningCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(busy ? 20 : 5);
        }
    }

    /** Lets time pass on the main looper (timers, countdowns), then settles. */
    protected void wait(Duration d) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(d);
        settle();
    }

    private static OkHttpClient client() throws Exception {
        Field f = OkhttpUtil.class.getDeclaredField("client");
        f.setAccessible(true);
        return (OkHttpClient) f.get(null);
    }

    /** The page on top: the last shown fragment (on the main tabs, the shown tab). */
    protected Fragment top() {
        List<Fragment> list = activity.getSupportFragmentManager().getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isAdded() && !list.get(i).isHidden() && list.get(i).getView() != null
                    && !(list.get(i) instanceof MenuFragment) && !(list.get(i) instanceof MainFragment)) {
                return list.get(i);
            }
        }
        return null;
    }

    protected <T extends View> T view(int id) {
        T v = top().getView().findViewById(id);
        return v != null ? v : activity.findViewById(id);
    }

    protected void click(int id) throws Exception {
        clickShown(view(id));
    }

    /** Clicks the view as a user can: only when it is seen and enabled. */
    protected void clickShown(View v) throws Exception {
        if (!seen(v).isEnabled()) {
            throw new AssertionError("a user cannot tap the disabled " + v);
        }
        v.performClick();
        settle();
    }

    /** The view, when a user can see it: shown, with room on the screen. */
    protected static <T extends View> T seen(T v) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError("a user cannot see " + v + " (shown " + v.isShown() + ", " + v.getWidth() + "x" + v.getHeight() + ")");
        }
        return v;
    }

    /** Waits for Glide's load into the view (one a user sees) to end: whether it loaded the picture (rather than failing to the default). */
    protected boolean loaded(ImageView v) throws Exception {
        seen(v);
        for (int i = 0; i < 200; i++) {
            Object r = v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            if (r instanceof Request && !((Request) r).isRunning()) {
                return ((Request) r).isComplete();
            }
            settle();
        }
        return false;
    }

    /** A small real picture: a PNG file's bytes. */
    protected static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    protected void type(int id, String text) {
        seen((EditText) view(id)).setText(text);
    }

    protected String text(int id) {
        return seen((TextView) view(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Clicks the view showing exactly this text: in the open dialog first, else on the page. */
    protected void clickText(String text) throws Exception {
        View root = dialog() != null ? dialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        clickShown(v);
    }

    /** The view showing exactly this text on the page on top, or null. */
    protected View find(String text) {
        return findText(top().getView(), text);
    }

    /** The list row (a RecyclerView child) showing this text on the page on top. */
    protected View row(String text) {
        return row(text, RecyclerView.class);
    }

    /** The row of a list of this type showing this text on the page on top. */
    protected View row(String text, Class<?> list) {
        View v = find(text);
        while (v != null && !list.isInstance(v.getParent())) {
            v = (View) v.getParent();
        }
        assertNotNull("no row shows " + text, v);
        return v;
    }

    /** Taps the view, or its nearest parent that listens for taps. */
    protected void tap(View v) throws Exception {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** Whether the open dialog shows this text. */
    protected boolean inDialog(String text) {
        return dialog() != null && findText(dialog().getWindow().getDecorView(), text) != null;
    }

    /** Types into the open dialog's input field. */
    protected void input(String text) {
        ((EditText) firstOf(dialog().getWindow().getDecorView(), EditText.class)).setText(text);
    }

    protected static View firstOf(View v, Class<?> type) {
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = firstOf(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Adds a row (key, value, key, value...) to a table of the backend stand-in. */
    protected void add(String table, Object... kv) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            row.put((String) kv[i], kv[i + 1]);
        }
        server.table(table).add(row);
    }

    /** Logs in as the president and opens the management page of the seed chamber. */
    protected void toManager() throws Exception {
        login("13800000001", "123456");
        click(R.id.tv_menu_my);
        click(R.id.ll_invite_user);
        click(R.id.tv_ok);
    }

    protected static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
