/*
 * Converts between app user ids and chat-service account ids by adding or stripping a fixed
 * prefix. It also looks up display names and avatars in a static contact list that setUserList
 * replaces.
 */
package com.sm.chamber.app.ease;

import com.example.wsq.library.bean.ContactBean;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人与聊天账号的对照：聊天账号为 "ch_" + 用户id
 */
public class CEaseConfig {
    private static final String PREFIX = "ch_";
    private static List<ContactBean> userList = new ArrayList<>();

    public static void setUserList(List<ContactBean> list) {
        // Stores the list reference itself; null becomes an empty list so lookups never see null.
        userList = list == null ? new ArrayList<ContactBean>() : list;
    }

    public static String getEaseUseId(String userId) {
        return PREFIX + userId;
    }

    public static String getUserId(String easeId) {
        // Example: 42 maps to ch_42 and back to 42. Ids without the prefix, and null, come back
        // unchanged.
        return easeId != null && easeId.startsWith(PREFIX) ? easeId.substring(PREFIX.length()) : easeId;
    }

    /**
     * 联系人列表里的用户信息，不在列表里时为 null
     */
    public static EaseUser getUserInf(String easeId) {
        // Linear scan in which the first contact whose prefixed id equals easeId wins; a new
        // EaseUser is built on each call.
        for (ContactBean bean : userList) {
            if (getEaseUseId(bean.getId()).equals(easeId)) {
                EaseUser user = new EaseUser(easeId);
                user.setNickname(bean.getName());
                user.setAvatar(bean.getAvatar());
                return user;
            }
        }
        return null;
    }
}
