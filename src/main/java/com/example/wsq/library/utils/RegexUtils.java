/*
 * Matches whole strings against fixed patterns for mobile numbers, email, URLs and Chinese text,
 * returning false for null.
 */
package com.example.wsq.library.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * 11 位大陆手机号
     */
    public static boolean isMobileExact(String input) {
        return input != null && Pattern.matches("^1[3-9]\\d{9}$", input);
    }

    public static boolean isEmail(String input) {
        return input != null && Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", input);
    }

    public static boolean isURL(String input) {
        // The scheme is optional, but the host needs at least one dot, so a bare dotted domain
        // matches.
        return input != null && Pattern.matches("^(https?://)?[\\w-]+(\\.[\\w-]+)+(:\\d+)?(/\\S*)?$", input);
    }

    /**
     * 全部为汉字
     */
    public static boolean isChinese(String input) {
        return input != null && Pattern.matches("^[\\u4e00-\\u9fa5]+$", input);
    }
}
