package com.sm.chamber.app;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.wsq.library.constant.Constant;
import com.sm.chamber.app.fragment.LookImageFragment;
import com.sm.chamber.app.fragment.chamber.manager.MemberFeeDuesFragment;
import com.sm.chamber.app.fragment.chamber.manager.MemberFeeRecordFragment;
import com.sm.chamber.app.fragment.message.ChamberDynamicFragment;
import com.sm.chamber.app.fragment.message.im.ChatRoomFragment;
import com.sm.chamber.app.fragment.message.user.UserIntroFragment;
import com.sm.chamber.app.fragment.pay.ChamberFeeFragment;
import com.sm.chamber.app.fragment.user.InitiatesChamberFragment;
import com.sm.chamber.app.service.MyService;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;

import io.crossbar.autobahn.websocket.WebSocketConnection;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Membership and the member directory, documents and files. */
public class MemberDocumentTest extends AppFlows {

    /** The directory lists and searches the members; a member's page lists their opportunities and opens a chat. */
    @Test
    public void browseSearchAndOpenMember() throws Exception {
        // Copies every column of niche 1 into a new map so the extra opportunity is a complete
        // row; only id, owner and name are changed, and the original row is left as it was.
        Map<String, Object> own = new LinkedHashMap<>(server.find("niches", "id", 1));
        own.put("id", 5);
        own.put("user_id", 1);
        own.put("oppo_name", "张会长的商机");
        server.table("niches").add(own);
        login("13800000001", "123456");
        click(R.id.tv_menu_member);
        // With the seeded members the directory count reads 2, and 张会长 is listed before any
        // search.
        assertEquals("2", text(R.id.tv_member_num));
        assertNotNull(find("张会长"));
        type(R.id.et_search_contact, "李");
        // Lets the search filter run before checking that 张会长 has dropped out of the list.
        settle();
        assertNull(find("张会长"));
        tap("李会员");
        assertTrue("on " + top(), top() instanceof UserIntroFragment);
        assertEquals("示例贸易有限公司", text(R.id.tv_company_name));
        assertEquals("13800000002", text(R.id.tv_user_phone));
        tap("动态");
        assertTrue("on " + top(), top() instanceof ChamberDynamicFragment);
        assertNotNull(find("外贸代理服务"));
        // The dynamic page lists only 李会员's own opportunities, so the row added for user 1 must
        // not show.
        assertNull(find("张会长的商机"));
        click(R.id.ll_back);
        click(R.id.ll_send_message);
        assertTrue("on " + top(), top() instanceof ChatRoomFragment);
        click(R.id.ll_back);
        // With user 2's membership row gone, tapping the member brings up a dialog confirmed with
        // 确定, and send message must now leave the intro page on top instead of opening a chat.
        server.table("members").remove(server.find("members", "user_id", 2));
        tap("李会员");
        clickText("确定");
        click(R.id.ll_send_message);
        assertTrue("on " + top(), top() instanceof UserIntroFragment);
    }

    /** A long press shares the member's card into the chamber hall. */
    @Test
    public void shareMemberCardToChamberHall() throws Exception {
        login("13800000001", "123456");
        // The chat socket must be connected first, or the shared card would never reach
        // group_messages.
        startChat();
        click(R.id.tv_menu_member);
        View row = find("李会员");
        // find returns the text view, so this climbs the parents until it reaches the row that
        // takes the long press.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        tap(dialog().findViewById(R.id.tv_ok));
        Map<String, Object> card = null;
        // The card is sent over the chat socket, so this polls up to 200 settle rounds until a
        // group message with type "9" shows up on the server.
        for (int i = 0; i < 200 && card == null; i++) {
            settle();
            card = server.find("group_messages", "type", "9");
        }
        assertNotNull(card);
        // Concatenating with "" compares group_id as text, whatever type the stored column holds.
        assertEquals("g1", "" + card.get("group_id"));
    }

    /** My chambers with the fee state, the fee history, the fee to pay. */
    @Test
    public void membershipFees() throws Exception {
        // Adds two more chambers with user 2 as an ordinary member, so the fee page lists several
        // chambers and the second slot shows 乙商会.
        add("chambers", "chamber_id", 2, "name", "乙商会", "state", 1);
        add("chambers", "chamber_id", 3, "name", "丙商会", "state", 1);
        add("members", "chamber_id", 2, "user_id", 2, "role_id", 2, "role_name", "会员", "leader", 0, "is_default", 0);
        add("members", "chamber_id", 3, "user_id", 2, "role_id", 2, "role_name", "会员", "leader", 0, "is_default", 0);
        login("13800000002", "123456");
        click(R.id.ll_about_chamber);
        tap("商会会费");
        assertTrue("on " + top(), top() instanceof InitiatesChamberFragment);
        assertTrue(text(R.id.tv_chamber_2).startsWith("乙商会"));
        assertNotNull(find("示例商会"));
        assertNotNull(find("未缴纳"));
        tap("会费记录");
        assertTrue("on " + top(), top() instanceof MemberFeeRecordFragment);
        assertNotNull(find("2025年度"));
        assertNotNull(find("已缴费"));
        assertNotNull(find("2026年度"));
        tap("缴费");
        assertTrue("on " + top(), top() instanceof MemberFeeDuesFragment);
        // The dues form opens on year 2026 with the 会长 role at 5000; choosing 会员 in the popup
        // changes the sum to 1000, so the amount follows the role.
        assertEquals("2026", text(R.id.tv_chamber_year));
        assertEquals("会长", text(R.id.tv_chamber_job));
        assertEquals("5000", text(R.id.et_chamber_sum));
        click(R.id.ll_select_job);
        tap(findText(popup(), "会员"));
        assertEquals("1000", text(R.id.et_chamber_sum));
        click(R.id.tv_submit);
        assertTrue("on " + top(), top() instanceof ChamberFeeFragment);
    }

    /** The shared files list; a file downloads, an image opens and is deleted, a swipe deletes a file. */
    @Test
    public void browseOpenAndDeleteSharedFiles() throws Exception {
        // The pdf's row is kept so its id can be looked up after the swipe delete. Type 2 stores
        // the name's UTF-8 bytes, and type 0 stores image bytes.
        Map<String, Object> pdf = file(1, 1, "纪要.pdf", 2);
        file(1, 1, "合影.jpg", 0);
        login("13800000001", "123456");
        toDocuments("共享文件");
        tap("纪要.pdf");
        clickText("确定");
        assertTrue(dialogText().contains("下载完成，是否打开？"));
        // The download lands under Constant.FILE_PATH, and its contents must equal the name bytes
        // that file() stored for a non-image type.
        assertArrayEquals("纪要.pdf".getBytes(StandardCharsets.UTF_8),
                Files.readAllBytes(new File(Constant.FILE_PATH + "纪要.pdf").toPath()));
        clickText("取消");
        tap("合影.jpg");
        clickText("确定");
        assertTrue("on " + top(), top() instanceof LookImageFragment);
        assertTrue(loaded(view(R.id.iv_image)));
        // On the image page ll_search deletes the image, which the check on the doc_files table
        // confirms.
        click(R.id.ll_search);
        assertNull(server.find("doc_files", "file_name", "合影.jpg"));
        swipeDelete("纪要.pdf");
        assertNull(find("纪要.pdf"));
        assertNull(server.find("doc_files", "id", pdf.get("id")));
    }

    /** Rules: without upload_share a member may not delete a shared file. */
    @Test
    public void ordinaryMemberCannotDeleteSharedFile() throws Exception {
        // The file is shared by user 1, and user 2 logs in without the upload_share right.
        file(1, 1, "纪要.pdf", 2);
        login("13800000002", "123456");
        toDocuments("共享文件");
        swipeDelete("纪要.pdf");
        assertEquals("没有权限", toast());
        // The refusal is local: the toast shows and the server row is left in place.
        assertNotNull(server.find("doc_files", "file_name", "纪要.pdf"));
    }

    /** Picking a file and uploading it to the chamber share; nothing picked sends nothing. */
    @Test
    public void uploadFileToChamberShare() throws Exception {
        // The file is written to external storage so the file picker can list it.
        File local = new File(Environment.getExternalStorageDirectory(), "章程.docx");
        Files.write(local.toPath(), "章程内容".getBytes(StandardCharsets.UTF_8));
        login("13800000001", "123456");
        click(R.id.tv_menu_message);
        click(R.id.ll_add);
        tap(findText(popup(), "共享文件"));
        // Uploading before picking anything only shows the 请选择文件 toast, and doc_files stays empty.
        click(R.id.tv_upload_file);
        assertEquals("请选择文件", toast());
        assertTrue(server.table("doc_files").isEmpty());
        grant();
        click(R.id.tv_select_file);
        // The picker's file list is the second child of the file_select container.
        ListView files = (ListView) ((ViewGroup) view(R.id.file_select)).getChildAt(1);
        for (int i = 0; i < files.getCount(); i++) {
            // Finds the local file's position by comparing each list item with the File object,
            // then clicks that position.
            if (local.equals(files.getItemAtPosition(i))) {
                files.performItemClick(null, i, i);
            }
        }
        // The confirm label is matched exactly, so exactly one file must be picked at this point.
        tap("确定(1/5)");
        click(R.id.tv_upload_file);
        assertTrue(dialogText().contains("操作成功"));
        Map<String, Object> up = server.find("doc_files", "file_name", "章程.docx");
        // The upload is stored as shared in group g1, and the server keeps exactly the bytes of
        // the local file.
        assertEquals(1, up.get("is_share"));
        assertEquals("g1", up.get("group_id"));
        assertArrayEquals(Files.readAllBytes(local.toPath()), server.stored.get("" + up.get("file_path")));
    }

    /** The minutes of a dissolved meeting list and open with its messages. */
    @Test
    public void readMeetingMinutes() throws Exception {
        // Group 7 is a meeting group of chamber 1 with state 2 and an end time, owned by user 1,
        // so it can appear under 会议纪要.
        server.table("groups").add(row("group_id", 7, "chamber_id", 1, "group_name", "季度会议", "group_introduction", "总结",
                "is_meeting", 1, "state", 2, "end_time", 1700000000));
        server.table("group_members").add(row("group_id", 7, "user_id", 1, "group_owner", 1));
        // One text message whose append JSON carries the sender's name; opening the minutes must
        // show its content.
        server.table("group_messages").add(row("id", 9, "msgid", "m9", "group_id", 7, "user_id", "sjh_1_1", "type", "1",
                "content", "本季度收入增长", "append", "{\"user_name\":\"张会长\",\"user_header\":\"\"}", "send_time", "2023-11-14 10:00:00"));
        login("13800000001", "123456");
        toDocuments("会议纪要");
        tap("季度会议");
        assertNotNull(find("本季度收入增长"));
    }

    /** My files by kind: the file list (with a swipe delete), a video and an image album opening its images. */
    @Test
    public void browseAndDeletePersonalFiles() throws Exception {
        // Seeds four personal files (is_share 0) of types 2, 0, 0 and 1, so the 文件, 图片 and 视频
        // entries each have something to list.
        Map<String, Object> doc = file(1, 0, "报告.docx", 2);
        file(1, 0, "会场.png", 0);
        file(1, 0, "合影.png", 0);
        file(1, 0, "年会.mp4", 1);
        login("13800000001", "123456");
        toDocuments("个人文件");
        tap("文件");
        assertNotNull(find("报告.docx"));
        swipeDelete("报告.docx");
        assertNull(find("报告.docx"));
        assertNull(server.find("doc_files", "id", doc.get("id")));
        click(R.id.ll_back);
        tap("视频");
        // The video entry labels each file with the chamber it came from.
        assertNotNull(find("来源：示例商会"));
        click(R.id.ll_back);
        tap("图片");
        // Images are grouped into an album named after the chamber.
        tap("示例商会");
        clickText("确定");
        assertTrue("on " + top(), top() instanceof LookImageFragment);
        // Two clicks on ll_search delete both images, after which no type-0 file row is left on
        // the server.
        click(R.id.ll_search);
        click(R.id.ll_search);
        assertTrue(server.where("doc_files", "file_type", 0).isEmpty());
    }

    /** MainActivity starts MyService, which Robolectric leaves to the host: run its start command (it dials the chat server). */
    private void startChat() throws Exception {
        // The binder is an inner class of MyService, and its this$0 field refers to the enclosing
        // service instance.
        Field outer = activity.serviceConnection.getBinder().getClass().getDeclaredField("this$0");
        outer.setAccessible(true);
        MyService service = (MyService) outer.get(activity.serviceConnection.getBinder());
        // Runs the start command with flags 0 and start id 1, which opens the chat socket.
        service.onStartCommand(new Intent(activity, MyService.class), 0, 1);
        Field connect = MyService.class.getDeclaredField("mConnect");
        connect.setAccessible(true);
        // Polls mConnect's isConnected for up to 200 settle rounds.
        for (int i = 0; i < 200 && !((WebSocketConnection) connect.get(service)).isConnected(); i++) {
            settle();
        }
    }

    /** From the chamber tab: about the chamber, its documents, then one of the three entries. */
    private void toDocuments(String entry) throws Exception {
        click(R.id.ll_about_chamber);
        tap("商会文档");
        tap(entry);
    }

    /** A file uploaded by a user to the chamber hall (shared or not), kept on the server. */
    private Map<String, Object> file(int userId, int share, String name, int type) {
        // Type 0 files get PNG bytes so images can load, and every other type stores its own
        // name's bytes so tests can compare content.
        byte[] bytes = type == 0 ? png() : name.getBytes(StandardCharsets.UTF_8);
        // The row belongs to chamber 1 and group g1, with a server-assigned id, the path returned
        // by store() and a size equal to the stored byte count.
        Map<String, Object> f = row("id", server.newId(), "chamber_id", 1, "user_id", userId, "group_id", "g1", "is_share", share,
                "is_group", 1, "file_name", name, "file_path", server.store(name, bytes), "file_size", bytes.length,
                "file_type", type, "create_time", 1700000000);
        server.table("doc_files").add(f);
        return f;
    }

    /**
     * Builds a row from alternating key and value arguments in insertion order. Keys must be
     * Strings, and an odd-length argument list fails when reading kv[i + 1].
     */
    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Opens a row's swipe menu and taps its delete item. */
    private void swipeDelete(String text) throws Exception {
        View v = find(text);
        // The text must sit inside a SwipeMenuLayout; the loop climbs the parents until it finds
        // one.
        while (!(v instanceof SwipeMenuLayout)) {
            v = (View) v.getParent();
        }
        ((SwipeMenuLayout) v).smoothOpenRightMenu();
        // Lets the smooth open run for a second before the scroller's position is applied, so the
        // delete item is in place to be tapped.
        wait(Duration.ofSeconds(1));
        v.computeScroll(); // what the next drawn frame would do
        tap(findText(v, "删除"));
    }

    /** Taps the row (the nearest clickable view) that shows this text. */
    private void tap(String text) throws Exception {
        View v = find(text);
        // Fails with the fragment on top in the message when no view shows the text.
        assertNotNull("no view shows " + text + " on " + top(), v);
        tap(v);
    }
}
