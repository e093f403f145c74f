/*
 * Defers one of three calls chosen by mode, using a target, an integer event, an id and an untyped
 * extra. Modes 0 and 1 go to EMClient.MyMultiDeviceListener, with extra as a conversation type or
 * a list; every other mode calls EMContactManager.runFetchAllContactsFromServer with extra as a
 * value callback.
 */
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.List;

/**
 * Deferred multi-device or contact call; the mode selects which one runs.
 */
public final class MultiDeviceTask implements Runnable {
    public final int mode;
    public final Object target;
    public final int event;
    public final String id;
    public final Object extra;

    /**
     * Single constructor for all modes; target and extra must match the types the chosen branch
     * casts to, or run() throws ClassCastException.
     */
    public MultiDeviceTask(final Object target, final int event, final String id, final Object extra, final int mode) {
        this.mode = mode;
        this.target = target;
        this.event = event;
        this.id = id;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Fields are copied into locals first; the call receives the same values as if the
            // fields were passed directly.
            default: {
                final Object target = this.target;
                final int event = this.event;
                final String id = this.id;
                final Object extra = this.extra;
                EMContactManager.runFetchAllContactsFromServer((EMContactManager) target, event, id, (EMValueCallBack) extra);
                return;
            }
            case 0: {
                final Object target2 = this.target;
                final int event2 = this.event;
                final String id2 = this.id;
                final Object extra2 = this.extra;
                EMClient.MyMultiDeviceListener.notifyConversationEvent((EMClient.MyMultiDeviceListener) target2, event2, id2, (EMConversation.EMConversationType) extra2);
                return;
            }
            case 1: {
                final Object target3 = this.target;
                final int event3 = this.event;
                final String id3 = this.id;
                final Object extra3 = this.extra;
                EMClient.MyMultiDeviceListener.notifyListEvent((EMClient.MyMultiDeviceListener) target3, event3, id3, (List) extra3);
                return;
            }
        }
    }
}
