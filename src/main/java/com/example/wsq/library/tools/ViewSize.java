/*
 * Sets a RadioButton's right-side drawable at a fixed size given in dp.
 */
package com.example.wsq.library.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.example.wsq.library.utils.DensityUtil;

public class ViewSize {

    /**
     * RadioButton 右侧图标，宽高单位 dp
     */
    public static void onSetRadioButtonRightSize(Context context, RadioButton button, int drawableId, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // setCompoundDrawables draws with the bounds set here, so without setBounds the icon would
        // have empty bounds and not appear. Both sizes go through DensityUtil.dp2px first.
        drawable.setBounds(0, 0, DensityUtil.dp2px(context, width), DensityUtil.dp2px(context, height));
        button.setCompoundDrawables(null, null, drawable, null);
    }
}
