// Stand-in for the chat SDK (com.hyphenate): a group kept in memory.
package com.hyphenate.chat;

public class EMGroup {
    private final String groupId;
    private final String groupName;
    private volatile String extension = "";

    EMGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() { return groupId; }

    public String getGroupName() { return groupName; }

    public String getExtension() { return extension; }

    void setExtension(String extension) { this.extension = extension; }
}
