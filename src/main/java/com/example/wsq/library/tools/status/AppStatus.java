/*
 * Makes an activity's status bar transparent, with content laid out beneath it, and picks dark or
 * light status bar text. It does this by combining window flags with one set of system UI
 * visibility flags on the decor view.
 */
package com.example.wsq.library.tools.status;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class AppStatus {

    /**
     * 状态栏透明（内容延伸到状态栏下方），darkText 为 true 时状态栏文字为深色
     */
    public static void translucentStatusBar(Activity activity, boolean translucent, boolean darkText) {
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (translucent) {
            // Clearing the translucent flag and adding the bar-background flag are both needed for
            // the transparent color set next to be drawn.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // setSystemUiVisibility replaces the whole flag set, so a call with darkText false also
        // clears dark text set by an earlier call.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
