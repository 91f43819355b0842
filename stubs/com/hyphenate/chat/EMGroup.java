/* Stand-in for the hyphenate IM SDK (group): the fields the app reads; EMGroupManager holds none, as groups live on the cloud service. */
package com.hyphenate.chat;

public class EMGroup {
    private String groupId;
    private String groupName;
    private String description;
    private String owner;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }
}
