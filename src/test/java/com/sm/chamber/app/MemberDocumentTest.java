package com.sm.chamber.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sm.chamber.app.fragment.message.im.ChatRoomFragment;
import com.sm.chamber.app.fragment.message.user.UserIntroFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J4 membership and the member directory, J9 documents and files. */
public class MemberDocumentTest extends AppTestBase {

    @Test
    public void browseAndSearchMemberDirectory() throws Exception {
        login("13800000001", "123456");
        click(R.id.tv_menu_member);
        assertEquals("2", text(R.id.tv_member_num));
        assertNotNull(shown("李会员"));
        type(R.id.et_search_contact, "李");
        settle();
        assertNull(shown("张会长"));
        assertNotNull(shown("李会员"));
        tap("李会员");
        assertTrue("on " + top(), top() instanceof UserIntroFragment);
        assertEquals("示例贸易有限公司", text(R.id.tv_company_name));
        assertEquals("13800000002", text(R.id.tv_user_phone));
        click(R.id.ll_send_message);
        assertTrue("on " + top(), top() instanceof ChatRoomFragment);
    }

    /** The view showing exactly this text on the shown page, or null. */
    private View shown(String text) {
        return findText(top().getView(), text);
    }

    /** Taps the row (the nearest clickable view) that shows this text. */
    private void tap(String text) throws Exception {
        View v = shown(text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }
}
