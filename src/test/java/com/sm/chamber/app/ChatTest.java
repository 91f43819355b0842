/*
 * Robolectric tests of the messaging tab, run against the backend stub `server` and a second chat
 * identity. `peer` opens a plain WebSocket client bound as sjh_1_2. Its socket thread decodes
 * every incoming frame into a map and queues it in `frames`, which `frame` drains by response
 * type, while `say` pushes messages from the peer to the app. `launch` starts the app's own socket
 * through its service and waits for it to connect. Each test binds the peer before logging in,
 * drives the UI with helpers such as `tap`, `send`, `extend` and `swipeDelete`, then checks the
 * screen, the peer's frames and the server's tables.
 */
package com.sm.chamber.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.chamber.app.activity.WebEditActivity;
import com.sm.chamber.app.fragment.message.NoticeFragment;
import com.sm.chamber.app.fragment.message.im.ChatRoomFragment;
import com.sm.chamber.app.fragment.message.im.CreateGroupFragment;
import com.sm.chamber.app.fragment.message.im.GroupRoomSettingFragment;
import com.sm.chamber.app.fragment.message.im.GroupUserFragment;
import com.sm.chamber.app.fragment.message.im.MultipleSendFragment;
import com.sm.chamber.app.service.MyService;
import com.sm.chamber.server.BackendServer;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import io.crossbar.autobahn.websocket.WebSocketConnection;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messaging and chat. */
public class ChatTest extends AppTestBase {

    /**
     * Written by the peer's socket thread in onMessage and read on the test thread by frame; a
     * blocking queue lets the two threads hand frames over and lets poll wait with a timeout.
     * JUnit 4 makes a new instance per test method, so each test starts with an empty queue.
     */
    private final BlockingQueue<Map<String, Object>> frames = new LinkedBlockingQueue<>();
    /**
     * Stays null in tests that never call peer (manageMeeting, searchChatHistory and others),
     * which is why closePeer checks it.
     */
    private WebSocketClient peer;

    @After
    public void closePeer() throws Exception {
        if (peer != null) {
            // Blocks until the connection has closed, rather than returning while the close is
            // still in progress.
            peer.closeBlocking();
        }
    }

    /** The host also runs the service's start command (MainActivity starts it): it dials the chat server. */
    @Override
    protected void launch() throws Exception {
        super.launch();
        // The binder is an inner-class instance, and its compiler-made this$0 field holds the
        // enclosing MyService, read here by reflection.
        Object service = get(activity.serviceConnection.getBinder(), "this$0");
        ((MyService) service).onStartCommand(new Intent(activity, MyService.class), 0, 1);
        // Polls the service's mConnect connection, so later say and send calls find the app
        // already online.
        until(() -> ((WebSocketConnection) get(service, "mConnect")).isConnected());
    }

    /** The tab lists the hall, notices and the bind answer's chats; a live message lights the tab and updates its row; a swipe deletes a chat, not the hall. */
    @Test
    public void conversationList() throws Exception {
        // The peer is the other party of the seeded chats; it must be bound before its frames can
        // be sent or received.
        peer("sjh_1_2");
        login("13800000001", "123456");
        // The peer writes to sjh_1_1, the logged-in user, with an empty group, so say sends a
        // single_say frame. The red dot is polled for because the message arrives over the socket
        // on a later looper turn.
        say("sjh_1_1", "", "在吗");
        until(() -> activity.findViewById(R.id.v_msg_red).getVisibility() == View.VISIBLE);
        click(R.id.tv_menu_message);
        assertNotNull(find("商会议事厅"));
        assertNotNull(find("请各位会员完善个人资料。"));
        assertNotNull(find("协作群「示例协作群」已建立，大家可以开始沟通。"));
        assertNotNull(find("在吗"));
        swipeDelete("商会议事厅");
        // The hall row is refused with a toast, whereas an ordinary chat asks for confirmation
        // before it is deleted.
        assertEquals("不可删除", toast());
        swipeDelete("李会员");
        clickText("确定");
        assertNull(find("李会员"));
        // Deleting only hides the chat: the stored message row gains a hide_sjh_1_1 key for this
        // user instead of being removed.
        assertTrue(server.find("chat_messages", "content", "在吗").containsKey("hide_sjh_1_1"));
        tap("商会公告");
        assertTrue("on " + top(), top() instanceof NoticeFragment);
    }

    /** The chat room shows the history; a text sent reaches the peer's socket, the peer's reply the room and the list. */
    @Test
    public void chatOneToOne() throws Exception {
        peer("sjh_1_2");
        login("13800000001", "123456");
        click(R.id.tv_menu_message);
        tap("李会员");
        assertTrue("on " + top(), top() instanceof ChatRoomFragment);
        // The room's history loads asynchronously, so the text is polled for rather than asserted
        // at once.
        until(() -> find("张会长您好，想请教入会事宜。") != null);
        send("欢迎入会");
        // frame drops any other response types that arrive first; the app sends under the identity
        // sjh_1_1.
        Map<String, Object> got = frame("service_single_chat");
        assertEquals("欢迎入会", got.get("content"));
        assertEquals("sjh_1_1", got.get("user_id"));
        // Opening the room marks the incoming history message as read on the server.
        assertEquals(1, server.find("chat_messages", "content", "张会长您好，想请教入会事宜。").get("is_read"));
        say("sjh_1_1", "", "好的，谢谢");
        until(() -> find("好的，谢谢") != null);
        click(R.id.ll_back);
        // Back on the list, the row now shows the peer's latest reply.
        assertNotNull(find("好的，谢谢"));
    }

    /** A group chat (history, a text reaching the other member, the reply; refused once dissolved) and the chamber hall. */
    @Test
    public void chatInGroupAndHall() throws Exception {
        peer("sjh_1_2");
        login("13800000001", "123456");
        click(R.id.tv_menu_message);
        tap("示例协作群");
        assertTrue("on " + top(), top() instanceof ChatRoomFragment);
        until(() -> find("协作群「示例协作群」已建立，大家可以开始沟通。") != null);
        send("下午三点开会");
        assertEquals("下午三点开会", frame("service_group_chat").get("content"));
        // An empty `to` with group "1" makes say send a group_chat frame to group 1.
        say("", "1", "收到");
        until(() -> find("收到") != null);
        // g is the server's own row, so changing it here changes what the backend reports next.
        Map<String, Object> g = server.find("groups", "group_id", 1);
        g.put("is_meeting", 1);
        // is_meeting 1 with state 2 marks group 1 as a dissolved meeting; the next send is refused
        // with a toast.
        g.put("state", 2);
        send("还在吗");
        until(() -> "你已不在群组内".equals(toast()));
        click(R.id.ll_back);
        tap("商会议事厅");
        send("大家好");
        // The hall goes out as a group chat whose group id is the string g1.
        assertEquals("g1", frame("service_group_chat").get("group_id"));
        click(R.id.ll_back);
        tap("示例协作群");
        // Reopening the dissolved meeting shows a dialog instead of the room, and that dialog
        // offers to delete the meeting from the list.
        assertNotNull(dialogShows("会议已解散，您无法进入会议室，会议详情请查看会议纪要。"));
        clickText("删除会议");
        clickText("确定");
        assertNull(find("示例协作群"));
    }

    /** A member card, an image, a file and a voice note sent in a chat reach the peer as message types 9, 2, 3 and 7. */
    @Test
    public void sendAttachments() throws Exception {
        // Granted up front so the pickers and the recorder run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Placed on external storage so the file picker lists it; the bytes are compared later
        // through png() for the image, not for this file.
        File doc = new File(Environment.getExternalStorageDirectory(), "议程.txt");
        Files.write(doc.toPath(), "议程内容".getBytes(StandardCharsets.UTF_8));
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "现场.png");
        Files.write(png.toPath(), png());
        peer("sjh_1_2");
        login("13800000001", "123456");
        click(R.id.tv_menu_message);
        tap("李会员");
        extend("名片");
        tap("张会长");
        // The member picker confirms through its dialog's tv_ok; the card goes out as type 9 with
        // the chosen member's name in append.
        click(dialog().findViewById(R.id.tv_ok));
        Map<String, Object> card = frame("service_single_chat");
        assertEquals("9", card.get("type"));
        assertTrue("" + card.get("append"), ("" + card.get("append")).contains("张会长"));

        extend("图片");
        // The image picker's started-for-result intent is answered by hand with the PNG's file
        // Uri, as if the gallery had returned it.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();
        Map<String, Object> image = frame("service_single_chat");
        assertEquals("2", image.get("type"));
        String sent = "" + image.get("content");
        // The sent content holds a URL; the part from "uploads/" onward is the key into
        // server.stored, and the stored bytes must equal the picked PNG.
        assertArrayEquals(png(), server.stored.get(sent.substring(sent.indexOf("uploads/"))));
        assertTrue(loaded(view(R.id.iv_pic_right)));

        extend("文件");
        ListView files = find(top().getView(), ListView.class);
        // The file list's items are File objects; the one equal to doc is clicked, which makes the
        // confirm button read 确定(1/5).
        for (int i = 0; i < files.getCount(); i++) {
            if (doc.equals(files.getItemAtPosition(i))) {
                files.performItemClick(null, i, i);
            }
        }
        tap("确定(1/5)");
        Map<String, Object> file = frame("service_single_chat");
        assertEquals("3", file.get("type"));
        assertTrue("" + file.get("append"), ("" + file.get("append")).contains("议程.txt"));

        View bar = view(R.id.input_menu);
        click(findText(bar, "语音"));
        View speak = findText(bar, "按住 说话");
        // Pressing the hold-to-talk button starts a recording. The recorder's private file field
        // is then filled with two bytes so there is content to upload.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Files.write(((File) get(view(R.id.voice_recorder), "file")).toPath(), new byte[]{4, 5});
        // Two seconds pass between press and release; the "duration":"2" checked in append below
        // comes from this span.
        wait(Duration.ofSeconds(2));
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
        Map<String, Object> voice = frame("service_single_chat");
        assertEquals("7", voice.get("type"));
        assertTrue("" + voice.get("append"), ("" + voice.get("append")).contains("\"duration\":\"2\""));
    }

    /** A meeting needs a name and members; created, it is listed and its opening message reaches the member. */
    @Test
    public void startMeeting() throws Exception {
        peer("sjh_1_2");
        login("13800000001", "123456");
        click(R.id.tv_menu_message);
        click(R.id.ll_add);
        tap(findText(popup(), "发起会议"));
        assertTrue("on " + top(), top() instanceof CreateGroupFragment);
        // Saved so the refused attempts can be shown to create no group.
        int groups = server.table("groups").size();
        click(R.id.tv_create_wechat);
        assertNotNull(dialogShows("群组名称不能为空"));
        type(R.id.et_group_chat_name, "季度例会");
        click(R.id.tv_create_wechat);
        assertNotNull(dialogShows("请选择群成员"));
        assertEquals(groups, server.table("groups").size());
        click(R.id.ll_select_user);
        checkRow("李会员");
        click(R.id.tv_affirm);
        // One member chosen gives the label 李会员(1人).
        assertEquals("李会员(1人)", text(R.id.tv_select_user));
        type(R.id.et_group_chat_message, "总结本季度工作");
        click(R.id.ll_time);
        WheelView year = find(dialog().getWindow().getDecorView(), WheelView.class);
        // Moving the year wheel one step forward pushes the end time past now, which the
        // expire_time assertion below relies on.
        year.setCurrentItem(year.getCurrentItem() + 1);
        clickText("确定");
        click(R.id.tv_create_wechat);
        // Dismisses the dialog shown after creation.
        clickText("返回");
        Map<String, Object> g = server.find("groups", "group_name", "季度例会");
        assertEquals(1, g.get("is_meeting"));
        assertEquals("总结本季度工作", g.get("group_introduction"));
        assertTrue(((Number) g.get("expire_time")).longValue() > BackendServer.now());
        // The meeting's opening message reaches the peer as a group chat that starts with the
        // meeting name.
        assertTrue(("" + frame("service_group_chat").get("content")).startsWith("「季度例会」线上会议已就绪"));
        ((SmartRefreshLayout) view(R.id.refreshLayout)).autoRefresh();
        settle();
        assertNotNull(find("季度例会"));
    }

    /** The owner renames a meeting (an empty name is refused), sets its intro and end time, clears the history, dissolves it. */
    @Test
    public void manageMeeting() throws Exception {
        // g is the server's live row; the UI edits below show up in it directly.
        Map<String, Object> g = server.find("groups", "group_id", 1);
        g.put("is_meeting", 1);
        // The end time starts 86400 after BackendServer.now(). One year-wheel step later in this
        // test must push it past now() + 300 * 86400.
        g.put("expire_time", BackendServer.now() + 86400);
        login("13800000001", "123456");
        toGroupSettings();
        tap("会议名称");
        // An empty name is refused by a dialog, and the row keeps its old name.
        type(R.id.et_nick_name, "");
        click(R.id.tv_save);
        assertNotNull(dialogShows("必要参数不能为空"));
        type(R.id.et_nick_name, "年度总结会");
        click(R.id.tv_save);
        clickText("确定");
        assertEquals("年度总结会", g.get("group_name"));
        assertNotNull(find("年度总结会"));
        tap("会议介绍");
        type(R.id.et_nick_name, "回顾全年工作");
        click(R.id.tv_save);
        clickText("确定");
        assertEquals("回顾全年工作", g.get("group_introduction"));
        tap("会议结束时间");
        click(R.id.ll_time);
        WheelView year = find(dialog().getWindow().getDecorView(), WheelView.class);
        year.setCurrentItem(year.getCurrentItem() + 1);
        clickText("确定");
        click(R.id.tv_save);
        clickText("确定");
        assertTrue(((Number) g.get("expire_time")).longValue() > BackendServer.now() + 300 * 86400L);
        tap("删除聊天记录");
        clickText("确定");
        assertEquals("已清空", toast());
        // Clearing history hides group messages for this user with the same hide_sjh_1_1 key as
        // one-to-one deletion.
        assertTrue(server.find("group_messages", "group_id", 1).containsKey("hide_sjh_1_1"));
        tap("解散群组");
        clickText("确定");
        // State 2 is the dissolved state also used in chatInGroupAndHall.
        assertEquals(2, g.get("state"));
    }

    /** The owner removes a member and adds them back, then hands the group over; dissolving is then refused. */
    @Test
    public void manageGroupMembers() throws Exception {
        login("13800000001", "123456");
        toGroupSettings();
        tap("成员管理");
        assertTrue("on " + top(), top() instanceof GroupUserFragment);
        swipeDelete("李会员");
        assertNull(find("李会员"));
        // After the swipe delete, only one membership row of group 1 is left on the server.
        assertEquals(1, server.where("group_members", "group_id", 1).size());
        // The first tv_affirm opens the member picker; the second confirms the checked row.
        click(R.id.tv_affirm);
        checkRow("李会员");
        click(R.id.tv_affirm);
        assertNotNull(find("李会员"));
        assertEquals(2, server.where("group_members", "group_id", 1).size());
        click(R.id.ll_back);
        tap("转让管理员");
        checkRow("李会员");
        click(R.id.tv_affirm);
        // The hand-over passes through two confirmation dialogs.
        clickText("确定");
        clickText("确定");
        // Ownership moves from user 1 to user 2; owner returns their group 1 membership rows.
        assertEquals(0, owner(1).get("group_owner"));
        assertEquals(1, owner(2).get("group_owner"));
        click(R.id.ll_setting_count);
        tap("解散群组");
        // No longer the owner, this user is refused, and the group keeps state 1.
        assertEquals("暂无权限", toast());
        assertEquals(1, server.find("groups", "group_id", 1).get("state"));
    }

    /** One text to several members goes as a one-to-one message to each; an empty text is refused. */
    @Test
    public void sendToSeveral() throws Exception {
        // User 3 is copied from user 2's rows into a new map, leaving the seeded rows untouched.
        // This gives the picker two members to check.
        Map<String, Object> u = new LinkedHashMap<>(server.find("users", "user_id", 2));
        u.put("user_id", 3);
        u.put("user_mobile", "13800000003");
        u.put("user_name", "王会员");
        server.table("users").add(u);
        Map<String, Object> m = new LinkedHashMap<>(server.find("members", "user_id", 2));
        m.put("user_id", 3);
        server.table("members").add(m);
        peer("sjh_1_2");
        login("13800000001", "123456");
        click(R.id.tv_menu_message);
        click(R.id.ll_add);
        tap(findText(popup(), "多人发送"));
        checkRow("李会员");
        checkRow("王会员");
        click(R.id.tv_affirm);
        assertTrue("on " + top(), top() instanceof MultipleSendFragment);
        // The title counts the two checked members.
        assertEquals("多人发送（2人)", text(R.id.tv_title));
        click(R.id.tv_send);
        assertNotNull(dialogShows("请输入发送内容"));
        type(R.id.et_content, "周五聚餐");
        click(R.id.tv_send);
        // Only sjh_1_2 is bound, so the peer sees one copy; the message to user 3 exists only on
        // the server.
        assertEquals("周五聚餐", frame("service_single_chat").get("content"));
        // The server stores one message per recipient. The second row, in insertion order, is
        // addressed to sjh_1_3.
        until(() -> server.where("chat_messages", "content", "周五聚餐").size() == 2);
        assertEquals("sjh_1_3", server.where("chat_messages", "content", "周五聚餐").get(1).get("to_id"));
    }

    /** The search finds the chats whose messages hold the words and opens one. */
    @Test
    public void searchChatHistory() throws Exception {
        login("13800000001", "123456");
        click(R.id.tv_menu_message);
        tap("李会员");
        until(() -> find("张会长您好，想请教入会事宜。") != null);
        click(R.id.ll_back);
        click(R.id.ll_search);
        // A phrase no message holds leaves the chat out of the results.
        type(R.id.et_search_content, "没有的话");
        settle();
        assertNull(find("李会员"));
        type(R.id.et_search_content, "入会");
        settle();
        // The chat-records tab lists exactly one chat holding 入会.
        click(R.id.rb_search_wechat_records);
        assertEquals(1, ((RecyclerView) view(R.id.rv_RecyclerView)).getAdapter().getItemCount());
        tap("李会员");
        assertTrue("on " + top(), top() instanceof ChatRoomFragment);
    }

    /** A complaint about a group needs a text and chosen messages; sent, it is stored and shown back. */
    @Test
    public void reportGroupChat() throws Exception {
        login("13800000001", "123456");
        toGroupSettings();
        tap("投诉");
        tap("广告骚扰");
        click(R.id.tv_create_advice);
        // An empty complaint is refused before the editor has run.
        assertEquals("请填写建议", toast());
        click(R.id.ll_advice);
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The editor activity is built by Robolectric from the captured intent, filled and
        // confirmed. Its result is then handed back to the host as if it had returned.
        Activity editor = Robolectric.buildActivity(WebEditActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("群内发布广告");
        editor.findViewById(R.id.tv_affirm).performClick();
        shadowOf(activity).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        click(R.id.tv_create_advice);
        assertEquals("请选择聊天记录", toast());
        click(R.id.ll_select_msg);
        View row = find("协作群「示例协作群」已建立，大家可以开始沟通。");
        // Climbs from the message text to the nearest ancestor that holds the row's check box.
        while (find(row, CheckBox.class) == null) {
            row = (View) row.getParent();
        }
        click(find(row, CheckBox.class));
        // Tapping ll_setting_count leaves the selection page with one message chosen, as
        // tv_msg_num then shows.
        click(R.id.ll_setting_count);
        assertEquals("1条聊天记录   >", text(R.id.tv_msg_num));
        click(R.id.tv_create_advice);
        assertEquals("提交成功", text(R.id.tv_title));
        Map<String, Object> c = server.table("im_complaints").get(0);
        // The complaint row stores these ids as strings; the accused id is group 1.
        assertEquals("2", c.get("reason_id"));
        assertEquals("2", c.get("type"));
        assertEquals("1", c.get("accused_id"));
        // The content is stored as HTML, so it is stripped to text before the words are searched
        // for.
        assertTrue(Html.fromHtml("" + c.get("content")).toString().contains("群内发布广告"));
        click(R.id.tv_re_commit);
        // Re-committing reopens the form with the chosen message still counted.
        assertEquals("1条聊天记录   >", text(R.id.tv_msg_num));
    }

    /** The group 1 membership row of this user. */
    private Map<String, Object> owner(int userId) {
        // Returns null when the user has no membership row in group 1.
        for (Map<String, Object> m : server.where("group_members", "group_id", 1)) {
            if (((Number) m.get("user_id")).intValue() == userId) {
                return m;
            }
        }
        return null;
    }

    /** From the message tab into the group chat 1, then its settings. */
    private void toGroupSettings() throws Exception {
        click(R.id.tv_menu_message);
        tap("示例协作群");
        click(R.id.ll_setting_count);
        // Fails at once if the settings tap did not open the group settings page.
        assertTrue("on " + top(), top() instanceof GroupRoomSettingFragment);
    }

    /** Ticks the picker's check box in the row showing this name. */
    private void checkRow(String name) {
        // Climbs parents until a subtree with a check box is found. setChecked then fires the
        // box's change listener without a click.
        View row = find(name);
        while (find(row, CheckBox.class) == null) {
            row = (View) row.getParent();
        }
        find(row, CheckBox.class).setChecked(true);
    }

    private View popup() {
        // Robolectric's shadow application keeps the popup window shown last, so this is the most
        // recent popup's content.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps an item of the input bar's "+" menu (opening the menu if closed). */
    private void extend(String item) throws Exception {
        View bar = view(R.id.input_menu);
        // The menu's items are not in the view tree until "+" opens it, so it is opened only when
        // the item is missing.
        if (findText(bar, item) == null) {
            click(findText(bar, "+"));
        }
        click(findText(bar, item));
    }

    /** Types into the chat input bar and taps its send button. */
    private void send(String text) throws Exception {
        View bar = view(R.id.input_menu);
        // The bar's first EditText found depth-first is the message input.
        find(bar, EditText.class).setText(text);
        click(findText(bar, "发送"));
    }

    /** The peer sends a text (to a user, or to a group when group_id is set). */
    private void say(String to, String group, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        // An empty group means a one-to-one single_say to `to`; otherwise a group_chat to that
        // group. In both cases to_id and group_id get the same value.
        m.put("type", group.isEmpty() ? "single_say" : "group_chat");
        m.put("user_id", "sjh_1_2");
        m.put("to_id", group.isEmpty() ? to : group);
        m.put("group_id", group.isEmpty() ? to : group);
        // nanoTime gives each peer message a distinct id.
        m.put("msgid", "p" + System.nanoTime());
        m.put("content", text);
        m.put("message_type", "1");
        // Sender display data as a JSON string, which the app shows beside the message.
        m.put("append", "{\"user_name\":\"李会员\",\"user_header\":\"\",\"group_name\":\"示例协作群\",\"company_name\":\"示例贸易有限公司\"}");
        peer.send(new Gson().toJson(m));
    }

    /** Opens a row's swipe menu and taps its delete item. */
    private void swipeDelete(String text) throws Exception {
        View v = find(text);
        while (!(v instanceof SwipeMenuLayout)) {
            v = (View) v.getParent();
        }
        // Opened at once (the draw pass would scroll it): the list refreshes itself while a chat is unread.
        ((SwipeMenuLayout) v).smoothOpenRightMenu(0);
        // Applies the opened scroll position immediately, so the delete item can be found and
        // tapped.
        v.computeScroll();
        tap(findText(v, "删除"));
    }

    private View dialogShows(String text) {
        // Returns null when no dialog is showing, or when the dialog does not contain the text.
        return dialog() == null ? null : findText(dialog().getWindow().getDecorView(), text);
    }

    /** Taps the row (the nearest clickable view) that shows this text. */
    private void tap(String text) throws Exception {
        // Fails with the current page named when no view shows the text.
        assertNotNull("no view shows " + text + " on " + top(), find(text));
        tap(find(text));
    }

    private void click(View v) throws Exception {
        // performClick then settle, so work queued on the main looper by the click runs before the
        // next step.
        v.performClick();
        settle();
    }

    /**
     * Depth-first, pre-order search that returns v itself when it matches, else the first match
     * among its descendants.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A plain WebSocket client bound as this chat identity. */
    private void peer(String id) throws Exception {
        // Connects to the stub's socket URL. Only onMessage acts: each text frame is decoded by
        // Gson into a map and queued.
        peer = new WebSocketClient(new URI(server.socketUrl())) {
            public void onOpen(ServerHandshake h) { }
            public void onMessage(String m) { frames.add(new Gson().fromJson(m, Map.class)); }
            public void onClose(int code, String reason, boolean remote) { }
            public void onError(Exception e) { }
        };
        // Fails the test if the connection is not open within 10 seconds.
        assertTrue(peer.connectBlocking(10, TimeUnit.SECONDS));
        // The bind frame registers this connection under the given chat id, so messages for that
        // id reach the peer.
        peer.send("{\"type\":\"bind\",\"user_id\":\"" + id + "\",\"seq\":\"\"}");
    }

    /** The next frame of this type the peer receives (others are skipped). */
    private Map<String, Object> frame(String type) throws Exception {
        // One 10-second deadline covers the whole search, however many frames of other types are
        // skipped.
        long end = System.currentTimeMillis() + 10000;
        // poll waits only for the time left and returns null when it runs out, ending the loop. A
        // frame of another type polled here is dropped and not seen by later calls.
        for (Map<String, Object> f; (f = frames.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (type.equals(f.get("response_type"))) {
                // Returns the frame's data object, not the whole frame.
                return (Map<String, Object>) f.get("data");
            }
        }
        throw new AssertionError("no " + type);
    }

    /** Settles until the condition holds (socket frames arrive on the main looper), at most 10 s. */
    private void until(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // The condition is checked before the time, so one that already holds passes even
            // after the deadline.
            assertTrue("timed out", System.currentTimeMillis() < end);
            settle();
        }
    }

    private static Object get(Object o, String name) {
        try {
            // getDeclaredField searches only the object's own class, not its superclasses.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked so lambdas and callers need not declare
            // them.
            throw new RuntimeException(e);
        }
    }
}
