// Stand-in for the chat SDK (com.hyphenate): a group kept in memory.
package com.hyphenate.chat;

public class EMGroup {
    private final String groupId;
    String extension = "";

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() { return groupId; }
}
