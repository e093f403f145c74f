/*
 * Holds a chat manager, a string id, an integer limit and a value callback, and on run() forwards
 * all four to one of three static EMChatManager fetch methods chosen by mode. Both constructors
 * fill the same fields; the four-argument one fixes mode at 1, so it always leads to
 * runFetchPinnedConversationsFromServer.
 */
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

/**
 * Deferred chat manager call with a limit; the mode selects which call runs.
 */
public final class ConversationFilterTask implements Runnable {
    public final int mode;
    public final EMChatManager manager;
    public final String id;
    public final int limit;
    public final EMValueCallBack callback;

    /**
     * Limit comes first and id last here, unlike the five-argument constructor, so arguments must
     * be matched to this order.
     */
    public ConversationFilterTask(final int limit, final EMValueCallBack callback, final EMChatManager manager, final String id) {
        this.mode = 1;
        this.manager = manager;
        this.id = id;
        this.limit = limit;
        this.callback = callback;
    }

    /**
     * Mode 0 runs runFetchConversationsFromServer and mode 1 runs runFetchPinnedConversationsFromServer; any
     * other value runs runFetchHistoryMessages.
     */
    public ConversationFilterTask(final EMChatManager manager, final int limit, final String id, final EMValueCallBack callback, final int mode) {
        this.mode = mode;
        this.manager = manager;
        this.limit = limit;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The default branch covers every mode other than 0 and 1, e.g. mode 2 or -1 both reach
        // runFetchHistoryMessages; each branch passes limit, callback, manager, id in that order.
        switch (this.mode) {
            default: {
                EMChatManager.runFetchHistoryMessages(this.limit, this.callback, this.manager, this.id);
                return;
            }
            case 1: {
                EMChatManager.runFetchPinnedConversationsFromServer(this.limit, this.callback, this.manager, this.id);
                return;
            }
            case 0: {
                EMChatManager.runFetchConversationsFromServer(this.limit, this.callback, this.manager, this.id);
                return;
            }
        }
    }
}
