// Stand-in for com.itheima.roundedimageview.RoundedImageView: the served makeramen RoundedImageView under the
// imported name (its riv_* attributes apply).
package com.itheima.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
