/* Stand-in for the hyphenate IM SDK (EaseUI smiley text): the default emoji are Unicode characters, which the text view draws itself, so the text goes out as it came. */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtil {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text);
    }
}
