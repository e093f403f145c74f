// Stand-in for the chat SDK (com.hyphenate): the error codes that the in-memory stand-in answers with.
package com.hyphenate;

/**
 * Holds five codes; the chat SDK's EMError defines many more.
 */
public final class EMError {
    public static final int INVALID_PARAM = 205;
    public static final int MESSAGE_INVALID = 500;
    public static final int GROUP_INVALID_ID = 600;
    public static final int CHATROOM_INVALID_ID = 700;
    public static final int CONVERSATION_INVALID_ID = 1100;

    private EMError() {}
}
