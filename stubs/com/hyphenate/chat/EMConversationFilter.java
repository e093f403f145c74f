// Stand-in for the chat SDK (com.hyphenate): fetches the conversations that carry a mark, a page at a time.
package com.hyphenate.chat;

public class EMConversationFilter {
    final EMConversation.EMMarkType markType;
    final int pageSize;

    public EMConversationFilter(EMConversation.EMMarkType markType, int pageSize) {
        this.markType = markType;
        this.pageSize = pageSize;
    }
}
