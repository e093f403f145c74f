// Stand-in for the chat SDK (com.hyphenate): a text message kept in memory.
package com.hyphenate.chat;

import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type { TXT }

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final String msgId = Long.toString(SEQUENCE.incrementAndGet());
    private final String content;
    private final String to;
    String from;
    boolean unread;
    boolean acked;

    private EMMessage(String content, String to) {
        this.content = content;
        this.to = to;
    }

    /**
     * In this stub from stays null; the SDK sets it to the logged-in user.
     */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(content, to);
    }

    public String getMsgId() { return msgId; }

    public String getContent() { return content; }

    public String getFrom() { return from; }

    public String getTo() { return to; }

    public boolean isUnread() { return unread; }

    public boolean isAcked() { return acked; }
}
