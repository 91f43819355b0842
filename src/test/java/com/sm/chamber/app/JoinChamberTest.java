package com.sm.chamber.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import com.sm.chamber.app.fragment.chamber.ApplyJoinOldChamberFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2: joining a chamber with an invitation code, creating a chamber (with an account, or while logged in). */
public class JoinChamberTest extends AppTestBase {

    @Test
    public void explore() throws Exception {
        toLogin();
        click(R.id.tv_apply_join);
        System.out.println("TOP " + top());
        type(R.id.et_user_mobile, "13900000001");
        click(R.id.tv_get_validate);
        type(R.id.et_validate_code, server.smsCodes.get("13900000001"));
        type(R.id.et_invite, "1000001");
        click(R.id.tv_submit_check);
        System.out.println("TOP " + top() + " dialog " + dialog());
        type(R.id.et_user_name, "王新");
        type(R.id.et_company_name, "新公司");
        type(R.id.et_job_name, "总经理");
        type(R.id.et_user_password, "654321");
        type(R.id.et_user_password_affirm, "654321");
        ((CompoundButton) view(R.id.cb_state)).setChecked(true);
        ((CompoundButton) view(R.id.cb_one_state)).setChecked(true);
        click(R.id.tv_submit_check);
        System.out.println("TOP " + top() + " dialog " + dialogText());
        clickText("确定");
        System.out.println("TOP " + top() + " applies " + server.table("member_applies"));
    }

    @Test
    public void explore2() throws Exception {
        toLogin();
        click(R.id.tv_create_chamber);
        System.out.println("TOP " + top());
        clickText("同意并创建商会");
        System.out.println("TOP " + top());
        type(R.id.et_user_mobile, "13900000002");
        click(R.id.tv_get_validate);
        type(R.id.et_validate_code, server.smsCodes.get("13900000002"));
        type(R.id.et_c_name, "赵会长");
        type(R.id.et_user_password, "654321");
        type(R.id.et_user_password_affirm, "654321");
        type(R.id.et_chamber_vest, "新建商会");
        click(R.id.ll_province);
        System.out.println("windows " + windows());
        clickInWindows(null);
    }

    private String dialogText() {
        StringBuilder sb = new StringBuilder();
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Class<?> c = Class.forName("android.view.WindowManagerGlobal");
        Object g = c.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field f = c.getDeclaredField("mViews");
        f.setAccessible(true);
        return new java.util.ArrayList<>((List<View>) f.get(g));
    }

    private void clickInWindows(String text) throws Exception {
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            StringBuilder sb = new StringBuilder();
            collect(w.get(i), sb);
            System.out.println("W" + i + " " + w.get(i) + " " + sb);
        }
    }
}
