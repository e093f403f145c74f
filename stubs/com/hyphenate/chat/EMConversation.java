// Stand-in for the chat SDK (com.hyphenate): a conversation with its messages, marks and pin, in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class EMConversation {
    public enum EMConversationType { Chat }

    public enum EMSearchDirection { UP, DOWN }

    public enum EMMessageSearchScope { CONTENT }

    public enum EMMarkType { MARK_0, MARK_1 }

    private final String id;
    final List<EMMessage> messages = new ArrayList<>();
    final Set<EMMarkType> marks = EnumSet.noneOf(EMMarkType.class);
    boolean pinned;

    EMConversation(String id) {
        this.id = id;
    }

    public String conversationId() { return id; }

    EMMessage getMessage(String msgId) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    /**
     * Up to pageSize messages next to startMsgId (excluded) in the direction: UP older, DOWN newer,
     * oldest first. An empty start id starts at the newest (UP) or the oldest (DOWN) end; an id not
     * held gives an empty page.
     */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize, EMSearchDirection direction) {
        boolean up = direction != EMSearchDirection.DOWN;
        int start = up ? messages.size() : -1;
        if (startMsgId != null && !startMsgId.isEmpty()) {
            EMMessage startMessage = getMessage(startMsgId);
            if (startMessage == null) {
                return new ArrayList<>();
            }
            start = messages.indexOf(startMessage);
        }
        int from = up ? Math.max(0, start - pageSize) : start + 1;
        int to = up ? start : Math.min(messages.size(), start + 1 + pageSize);
        return new ArrayList<>(messages.subList(from, Math.max(from, to)));
    }
}
