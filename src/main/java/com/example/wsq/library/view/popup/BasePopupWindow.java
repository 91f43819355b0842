/*
 * PopupWindow base that dims the host activity's window while shown and restores full opacity on
 * dismiss. Subclasses must assign the public mContext before any show or dismiss, because every
 * dimming call goes through its window. On API 24 and up, the offset drop-down variant computes a
 * screen position itself and shows without dimming.
 */
package com.example.wsq.library.view.popup;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.wsq.library.utils.ScreenUtils;

public class BasePopupWindow extends PopupWindow {
    public Activity mContext;

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        backgroundAlpha(1f);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Example: an anchor at screen x 500 with width 100, a popup width of 300 and xoff 0 give
        // x = 300, so the popup's right edge lines up with the anchor's right edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0] + anchor.getWidth() - getWidth() + xoff;
            int y = location[1] + anchor.getHeight() + yoff;
            // On API 25, limit the height to the space below the anchor
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                this.setHeight(ScreenUtils.getScreenHeight(mContext) - y);
            }
            onShowAtLocation(anchor, 0, x, y,false);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Calls super.showAtLocation directly, so this class's dimming override does not run; isStall
     * alone picks 0.5 or no dim.
     */
    public void onShowAtLocation(View parent, int gravity, int x, int y,boolean isStall) {
        super.showAtLocation(parent, gravity, x, y);
        if (isStall) {
            backgroundAlpha(0.5f);
        } else {
            backgroundAlpha(1f);
        }
    }

    /**
     * For 1 the dim flag is cleared and the attributes are not reapplied; any other value is
     * written into the window attributes with the dim flag set.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(lp);
        }
    }
}
