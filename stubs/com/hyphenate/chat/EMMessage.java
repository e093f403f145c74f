// Stand-in for the chat SDK (com.hyphenate): a text message kept in memory.
package com.hyphenate.chat;

import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM, COMBINE }

    public enum Direct { SEND, RECEIVE }

    private static final AtomicLong SEQUENCE = new AtomicLong(System.currentTimeMillis() * 1000);

    private final String msgId = Long.toString(SEQUENCE.incrementAndGet());
    private final long msgTime = System.currentTimeMillis();
    private final Type type;
    private final String content;
    private Direct direct = Direct.SEND;
    private String from;
    private String to;
    private volatile boolean unread;
    private volatile boolean acked;

    private EMMessage(Type type, String content, String to) {
        this.type = type;
        this.content = content;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(Type.TXT, content, to);
    }

    public String getMsgId() { return msgId; }

    /** The peer: the receiver of a sent message, the sender of a received one. */
    public String conversationId() { return direct == Direct.SEND ? to : from; }

    public Type getType() { return type; }

    public String getContent() { return content; }

    public long getMsgTime() { return msgTime; }

    public Direct direct() { return direct; }

    public void setDirection(Direct direct) { this.direct = direct; }

    public String getFrom() { return from; }

    public void setFrom(String from) { this.from = from; }

    public String getTo() { return to; }

    public void setTo(String to) { this.to = to; }

    public boolean isUnread() { return unread; }

    public void setUnread(boolean unread) { this.unread = unread; }

    public boolean isAcked() { return acked; }

    public void setAcked(boolean acked) { this.acked = acked; }
}
