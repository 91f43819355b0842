package com.sm.chamber.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sm.chamber.app.activity.WebEditActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by OpportunityTest and BusinessCardTest: lists, popups, the gallery and the text editor the app opens. */
abstract class AppFlows extends AppTestBase {

    void grant() {
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    /** Clicks the row of a list that shows this text (the row itself, or its child view childId). */
    void clickRow(int listId, String text, int childId) throws Exception {
        for (View row : rows(listId)) {
            if (text(row).contains(text)) {
                clickShown(childId == 0 ? row : row.findViewById(childId));
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(listId));
    }

    /** The content of the popup window shown last. */
    View popup() {
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks the item showing this text in the popup window shown last. */
    void clickPopup(String text) throws Exception {
        View v = findText(popup(), text);
        assertNotNull("no popup item " + text, v);
        clickShown(v);
    }

    /** Answers the gallery the app opened with one new image file. */
    void pickImage(String name) throws Exception {
        File f = new File(activity.getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        ShadowActivity.IntentForResult req = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        settle();
    }

    /** Types into the rich text editor the app opened and saves it. */
    void editText(String text) throws Exception {
        ShadowActivity.IntentForResult req = shadowOf(activity).getNextStartedActivityForResult();
        WebEditActivity edit = Robolectric.buildActivity(WebEditActivity.class, req.intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_content)).setText(text);
        edit.findViewById(R.id.tv_affirm).performClick();
        shadowOf(activity).receiveResult(req.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle();
    }

    /** The texts of the open dialog. */
    String dialogText() {
        return text(dialog().getWindow().getDecorView());
    }

    /** The rows of a list on the page, laid out. */
    List<View> rows(int listId) {
        return rows((RecyclerView) view(listId));
    }

    static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAdapterPosition(rv.getChildAt(i)) != RecyclerView.NO_POSITION) {
                out.add(rv.getChildAt(i));
            }
        }
        return out;
    }

    /** The texts shown in each row of a list on the page. */
    List<String> texts(int listId) {
        List<String> out = new ArrayList<>();
        for (View row : rows(listId)) {
            out.add(text(row));
        }
        return out;
    }

    /** The texts shown in a view and its children, joined by '|'. */
    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
