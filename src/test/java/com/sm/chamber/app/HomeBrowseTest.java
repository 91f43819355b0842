package com.sm.chamber.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

public class HomeBrowseTest extends AppTestBase {

    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String s = v.getClass().getSimpleName() + (v.getId() > 0x7f000000 ? " " + v.getResources().getResourceEntryName(v.getId()) : "");
        if (v instanceof TextView) s += " '" + ((TextView) v).getText() + "'";
        System.out.println("DUMP" + ind + s + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void explore() throws Exception {
        login("13800000002", "123456");
        System.out.println("TOP " + top());
        dump(activity.getWindow().getDecorView(), "");
    }
}
