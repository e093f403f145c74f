/*
 * Runs one of two deferred calls chosen by mode: mode 0 hands a log string to
 * EMClient.ClientLogListener.dispatchLog, and every other mode passes target and argument to
 * EMChatManager.runGetAllConversations.
 */
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

/**
 * Deferred log dispatch or chat manager call; the mode selects which one runs.
 */
public final class LogCallbackTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public LogCallbackTask(final int mode, final Object target, final Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                // Here the target must be an EMChatManager and the argument an EMValueCallBack, or
                // the casts throw ClassCastException at run time.
                final Object target = this.target;
                final Object argument = this.argument;
                EMChatManager.runGetAllConversations((EMChatManager)target, (EMValueCallBack)argument);
                return;
            }
            case 0: {
                EMClient.ClientLogListener.dispatchLog((EMClient.ClientLogListener)this.target, (String)this.argument);
                return;
            }
        }
    }
}
