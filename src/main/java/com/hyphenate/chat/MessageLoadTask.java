/*
 * Defers either a server history fetch or a local page load of messages, chosen by mode. Mode 0
 * forwards its fields to EMChatManager.runFetchHistoryMessagesByOption; mode 1 reads messages from
 * the local database through a ConversationHolder, turns each into a map and returns the list over
 * a Flutter MethodChannel.Result via ResultSender.success. Fields typed Object hold different
 * kinds of value in the two modes.
 */
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import wrapper.ConversationHandler;
import wrapper.ConversationHolder;
import wrapper.MessageConverter;
import wrapper.ResultSender;

/**
 * Deferred fetch or message page load; the mode selects which one runs.
 */
public final class MessageLoadTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object option;
    public final String primary;
    public final String secondary;
    public final Object extra;
    public final int count;

    // The handler argument is not kept by this task.
    public MessageLoadTask(final ConversationHandler handler, final ConversationHolder owner, final String primary, final int count, final EMConversation.EMSearchDirection option, final MethodChannel.Result extra, final String secondary) {
        // Mode 1 layout: option holds the search direction, extra the channel result, primary the
        // first argument to loadMoreMsgFromDB and secondary the first argument to
        // ResultSender.success.
        this.mode = 1;
        this.owner = owner;
        this.primary = primary;
        this.count = count;
        this.option = option;
        this.extra = extra;
        this.secondary = secondary;
    }

    /**
     * Mode 0 passes every argument to runFetchHistoryMessagesByOption in the order it was received, with extra cast
     * back to String.
     */
    public MessageLoadTask(final EMChatManager owner, final EMValueCallBack option, final String primary, final String secondary, final String extra, final int count) {
        this.mode = 0;
        this.owner = owner;
        this.option = option;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.count = count;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                // These casts rely on the mode 1 constructor; any other mode that reaches here
                // fails with ClassCastException.
                final ConversationHolder holder = (ConversationHolder) this.owner;
                final EMConversation.EMSearchDirection direction = (EMConversation.EMSearchDirection) this.option;
                final MethodChannel.Result result = (MethodChannel.Result) this.extra;
                final List<EMMessage> loadMoreMsgFromDB = holder.conversation().loadMoreMsgFromDB(this.primary, this.count, direction);
                // Messages are converted in the order loadMoreMsgFromDB returned them, so the
                // reply keeps that order; an empty page still sends an empty list.
                final ArrayList list = new ArrayList<>();
                for (EMMessage message : loadMoreMsgFromDB) {
                    list.add(MessageConverter.toMap(message));
                }
                ResultSender.success(this.secondary, list, result);
                return;
            }
            case 0: {
                EMChatManager.runFetchHistoryMessagesByOption((EMChatManager)this.owner, (EMValueCallBack)this.option, this.primary, this.secondary, (String)this.extra, this.count);
                return;
            }
        }
    }
}
