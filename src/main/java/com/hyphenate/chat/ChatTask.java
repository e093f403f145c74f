package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * Deferred chat manager call on two ids; the mode selects which call runs.
 */
public final class ChatTask implements Runnable {
    public final int mode;
    public final EMChatManager manager;
    public final String firstId;
    public final String secondId;
    public final EMCallBack callback;

    /**
     * Mode 0 runs runAckMessageRead; any other value runs runRemoveMessagesFromServer. Both receive firstId and
     * secondId in the order they were stored.
     */
    public ChatTask(final EMChatManager manager, final String firstId, final String secondId, final EMCallBack callback, final int mode) {
        this.mode = mode;
        this.manager = manager;
        this.firstId = firstId;
        this.secondId = secondId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                EMChatManager.runRemoveMessagesFromServer(this.manager, this.firstId, this.secondId, this.callback);
                return;
            }
            case 0: {
                EMChatManager.runAckMessageRead(this.manager, this.firstId, this.secondId, this.callback);
                return;
            }
        }
    }
}
