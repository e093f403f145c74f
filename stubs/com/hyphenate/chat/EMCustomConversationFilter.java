// Stand-in for the chat SDK (com.hyphenate): the caller's own test of which conversations to keep.
package com.hyphenate.chat;

public interface EMCustomConversationFilter {
    boolean filter(EMConversation conversation);
}
