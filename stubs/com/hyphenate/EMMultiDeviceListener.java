// Stand-in for the chat SDK (com.hyphenate): hears what the user's other devices did.
package com.hyphenate;

import com.hyphenate.chat.EMConversation;

import java.util.List;

public interface EMMultiDeviceListener {
    /** A group event (join, leave, ...) with the user names it concerns. */
    void onGroupEvent(int event, String target, List<String> usernames);

    /** A conversation event (pinned, marked, deleted, ...). */
    void onConversationEvent(int event, String conversationId, EMConversation.EMConversationType type);
}
