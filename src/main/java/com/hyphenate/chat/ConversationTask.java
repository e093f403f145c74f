package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * Deferred chat manager call on an id; the mode selects which call runs.
 */
public final class ConversationTask implements Runnable {
    public final int mode;
    public final EMChatManager manager;
    public final String id;
    public final EMCallBack callback;

    /**
     * Mode 0 runs runAckConversationRead; any other value runs runDeleteConversationFromServer with the same
     * arguments.
     */
    public ConversationTask(final EMChatManager manager, final String id, final EMCallBack callback, final int mode) {
        this.mode = mode;
        this.manager = manager;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                EMChatManager.runDeleteConversationFromServer(this.manager, this.id, this.callback);
                return;
            }
            case 0: {
                EMChatManager.runAckConversationRead(this.manager, this.id, this.callback);
                return;
            }
        }
    }
}
