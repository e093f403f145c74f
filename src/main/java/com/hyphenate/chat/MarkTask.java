package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.List;

/**
 * Deferred conversation mark call; the mode selects which call runs.
 */
public final class MarkTask implements Runnable {
    public final int mode;
    public final EMChatManager manager;
    public final List ids;
    public final EMConversation.EMMarkType markType;
    public final EMCallBack callback;

    /**
     * Mode 0 runs runAddConversationMark; any other value runs runRemoveConversationMark. The ids list is held by
     * reference, so changes before run() are seen.
     */
    public MarkTask(final EMChatManager manager, final List ids, final EMConversation.EMMarkType markType, final EMCallBack callback, final int mode) {
        this.mode = mode;
        this.manager = manager;
        this.ids = ids;
        this.markType = markType;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                EMChatManager.runRemoveConversationMark(this.manager, this.ids, this.markType, this.callback);
                return;
            }
            case 0: {
                EMChatManager.runAddConversationMark(this.manager, this.ids, this.markType, this.callback);
                return;
            }
        }
    }
}
