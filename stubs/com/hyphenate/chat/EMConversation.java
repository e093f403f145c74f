// Stand-in for the chat SDK (com.hyphenate): a conversation with its messages, marks and pin, in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    public enum EMSearchDirection { UP, DOWN }

    public enum EMMessageSearchScope { CONTENT, ATTRIBUTES, ALL }

    public enum EMMarkType {
        MARK_0, MARK_1, MARK_2, MARK_3, MARK_4, MARK_5, MARK_6, MARK_7, MARK_8, MARK_9,
        MARK_10, MARK_11, MARK_12, MARK_13, MARK_14, MARK_15, MARK_16, MARK_17, MARK_18, MARK_19
    }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private final Set<EMMarkType> marks = EnumSet.noneOf(EMMarkType.class);
    private boolean pinned;

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() { return id; }

    public EMConversationType getType() { return type; }

    public synchronized boolean isPinned() { return pinned; }

    synchronized void setPinned(boolean pinned) { this.pinned = pinned; }

    public synchronized Set<EMMarkType> marks() { return EnumSet.copyOf(marks); }

    synchronized void mark(EMMarkType mark, boolean on) {
        if (on) {
            marks.add(mark);
        } else {
            marks.remove(mark);
        }
    }

    public synchronized List<EMMessage> getAllMessages() { return new ArrayList<>(messages); }

    synchronized void add(EMMessage message) { messages.add(message); }

    synchronized boolean remove(EMMessage message) { return messages.remove(message); }

    public synchronized EMMessage getMessage(String msgId, boolean markAsRead) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(msgId)) {
                if (markAsRead) {
                    message.setUnread(false);
                }
                return message;
            }
        }
        return null;
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    /**
     * Up to pageSize messages next to startMsgId (excluded) in the direction: UP older, DOWN newer,
     * oldest first. An empty start id starts at the newest (UP) or the oldest (DOWN) end; an id not
     * held gives an empty page.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize, EMSearchDirection direction) {
        boolean up = direction != EMSearchDirection.DOWN;
        int start = up ? messages.size() : -1;
        if (startMsgId != null && !startMsgId.isEmpty()) {
            EMMessage startMessage = getMessage(startMsgId, false);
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
