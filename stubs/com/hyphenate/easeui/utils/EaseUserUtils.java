/* Stand-in for the hyphenate IM SDK (EaseUI user lookup): users come from a profile provider registered with EaseUI; this app registers none, so there is no user to give. */
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    public static EaseUser getUserInfo(String username) {
        return null;
    }
}
