/* Stand-in for the hyphenate IM SDK (group manager): groups live on the cloud service, so none exist here. */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        return getAllGroups();
    }

    public List<EMGroup> getAllGroups() {
        return new ArrayList<>();
    }

    public EMGroup getGroup(String groupId) {
        return null;
    }
}
