package com.sm.chamber.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sm.chamber.app.fragment.chamber.manager.ChamberListFragment;
import com.sm.chamber.app.fragment.chamber.manager.ChamberManagerFragment;
import com.sm.chamber.app.fragment.chamber.manager.check.CheckNewChamberFragment;
import com.sm.chamber.app.fragment.chamber.manager.check.UserApplyFragment;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J5.1-J5.10: chamber management by its president, from the My tab. */
public class ManageChamberTest extends AppTestBase {

    @Test
    public void listChambersSetDefaultAndOpenManagement() throws Exception {
        add("chambers", "chamber_id", 2, "name", "第二商会", "state", 1);
        add("members", "chamber_id", 2, "user_id", 1, "role_id", 9, "role_name", "秘书长", "leader", 0, "is_default", 0,
                "fee_manage", 1);
        login("13800000001", "123456");
        click(R.id.tv_menu_my);
        click(R.id.ll_invite_user);
        assertTrue(top() instanceof ChamberListFragment);
        assertNotNull(findText(row("示例商会"), "默认"));
        tap(row("第二商会"), "设为默认");
        assertTrue(shown("已设为默认商会"));
        assertEquals(1, server.where("members", "chamber_id", 2).get(0).get("is_default"));
        assertEquals(0, server.where("members", "chamber_id", 1).get(0).get("is_default"));
        tap(null, "第二商会");
        click(R.id.tv_ok);
        assertTrue(top() instanceof ChamberManagerFragment);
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
        applicant(501, "王五", "0");
        applicant(502, "赵六", "0");
        toManager();
        tap(null, "审核");
        tap(null, "入会审核");
        assertTrue(top() instanceof UserApplyFragment);
        tap(row("王五"), "通过");
        assertNull(find("王五"));
        assertEquals(1, server.find("member_applies", "id", 501).get("apply_state"));
        assertNotNull(server.find("members", "user_id", 601));

        tap(row("赵六"), "不通过");
        clickText("确认");
        assertEquals("审核内容不能为空", toast());
        assertEquals(0, server.find("member_applies", "id", 502).get("apply_state"));
        clickText("取消");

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

    /** Logs in as the president and opens the management page of the seed chamber. */
    private void toManager() throws Exception {
        login("13800000001", "123456");
        click(R.id.tv_menu_my);
        click(R.id.ll_invite_user);
        click(R.id.tv_ok);
    }

    /** A user waiting for review of their application to join chamber 1 (as api/register leaves it). */
    private void applicant(int id, String name, String isAccount) {
        add("users", "user_id", id + 100, "user_mobile", "139000" + id, "user_name", name, "company", name + "贸易公司",
                "position", "经理", "user_head", "", "token", "");
        add("member_applies", "id", id, "chamber_id", "1", "user_id", id + 100, "user_mobile", "139000" + id,
                "user_name", name, "company", name + "贸易公司", "position", "经理", "is_account", isAccount, "role_id", "2",
                "role_name", "会员", "protocol", new java.util.ArrayList<>(), "apply_state", 0, "create_time", 1700000000);
    }

    private void add(String table, Object... kv) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            row.put((String) kv[0 + i], kv[i + 1]);
        }
        server.table(table).add(row);
    }

    /** The view showing this text on the page on top, or null. */
    private View find(String text) {
        return findText(top().getView(), text);
    }

    /** The list row (a RecyclerView child) showing this text. */
    private View row(String text) {
        View v = find(text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        assertNotNull("no row shows " + text, v);
        return v;
    }

    /** Taps the view showing this text (within root, else on the page on top), or its nearest clickable parent. */
    private void tap(View root, String text) throws Exception {
        View v = findText(root != null ? root : top().getView(), text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** Whether the open dialog shows this text. */
    private boolean shown(String text) {
        return dialog() != null && findText(dialog().getWindow().getDecorView(), text) != null;
    }

    /** Types into the open dialog's input field. */
    private void input(String text) {
        ((EditText) firstOf(dialog().getWindow().getDecorView(), EditText.class)).setText(text);
    }

    private static View firstOf(View v, Class<?> type) {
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
}
