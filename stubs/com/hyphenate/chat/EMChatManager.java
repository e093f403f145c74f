// Stand-in for the chat SDK (com.hyphenate): the chat manager, keeping conversations and messages in memory.
// Each static run* method is the body of one deferred call: it makes the change and answers the callback.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    private EMConversation require(String id) throws HyphenateException {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            throw new HyphenateException(EMError.CONVERSATION_INVALID_ID, "conversation not found: " + id);
        }
        return conversation;
    }

    private EMMessage requireMessage(String conversationId, String msgId) throws HyphenateException {
        EMMessage message = require(conversationId).getMessage(msgId);
        if (message == null) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "message not found: " + msgId);
        }
        return message;
    }

    private List<EMConversation> pinned() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : conversations.values()) {
            if (conversation.pinned) {
                list.add(conversation);
            }
        }
        return list;
    }

    /** ackConversationRead: every message of the conversation becomes read. */
    public static void runAckConversationRead(EMChatManager manager, String conversationId, EMCallBack callback) {
        EMClient.answer(manager, callback, () -> {
            for (EMMessage message : manager.require(conversationId).messages) {
                message.unread = false;
            }
            return null;
        });
    }

    /** deleteConversationFromServer: the conversation goes, with its messages. */
    public static void runDeleteConversationFromServer(EMChatManager manager, String conversationId, EMCallBack callback) {
        // This removes only the conversation held in memory, whereas the SDK's
        // deleteConversationFromServer deletes it on the server.
        EMClient.answer(manager, callback, () -> manager.conversations.remove(manager.require(conversationId).conversationId()));
    }

    /** ackMessageRead: the message of the conversation is read and acknowledged. */
    public static void runAckMessageRead(EMChatManager manager, String conversationId, String msgId, EMCallBack callback) {
        EMClient.answer(manager, callback, () -> {
            EMMessage message = manager.requireMessage(conversationId, msgId);
            message.unread = false;
            message.acked = true;
            return null;
        });
    }

    /** removeMessagesFromServer: the message leaves its conversation. */
    public static void runRemoveMessagesFromServer(EMChatManager manager, String conversationId, String msgId, EMCallBack callback) {
        EMClient.answer(manager, callback, () -> manager.require(conversationId).messages.remove(manager.requireMessage(conversationId, msgId)));
    }

    /** fetchConversationsFromServer: up to limit conversations after the cursor conversation. */
    public static void runFetchConversationsFromServer(int limit, EMValueCallBack<EMCursorResult<EMConversation>> callback, EMChatManager manager, String cursor) {
        // This pages the conversations held in memory, whereas the SDK loads them from the server.
        EMClient.answer(manager, callback,
                () -> EMClient.page(new ArrayList<>(manager.conversations.values()), EMConversation::conversationId, cursor, limit));
    }

    /** fetchPinnedConversationsFromServer: up to limit pinned conversations after the cursor conversation. */
    public static void runFetchPinnedConversationsFromServer(int limit, EMValueCallBack<EMCursorResult<EMConversation>> callback, EMChatManager manager, String cursor) {
        EMClient.answer(manager, callback, () -> EMClient.page(manager.pinned(), EMConversation::conversationId, cursor, limit));
    }

    /** fetchHistoryMessages: the latest limit messages of the conversation, oldest first. */
    public static void runFetchHistoryMessages(int limit, EMValueCallBack<List<EMMessage>> callback, EMChatManager manager, String conversationId) {
        // This reads the in-memory conversation, whereas the SDK's fetchHistoryMessages loads
        // messages from the server.
        EMClient.answer(manager, callback, () -> manager.require(conversationId).loadMoreMsgFromDB(null, limit, EMConversation.EMSearchDirection.UP));
    }

    /** getAllConversations: every conversation held. */
    public static void runGetAllConversations(EMChatManager manager, EMValueCallBack<List<EMConversation>> callback) {
        EMClient.answer(manager, callback, () -> new ArrayList<>(manager.conversations.values()));
    }

    /** addConversationMark: each listed conversation gets the mark; one not held fails the call and none is marked. */
    public static void runAddConversationMark(EMChatManager manager, List<String> conversationIds, EMConversation.EMMarkType mark, EMCallBack callback) {
        EMClient.answer(manager, callback, () -> manager.mark(conversationIds, mark, true));
    }

    /** removeConversationMark: each listed conversation loses the mark. */
    public static void runRemoveConversationMark(EMChatManager manager, List<String> conversationIds, EMConversation.EMMarkType mark, EMCallBack callback) {
        EMClient.answer(manager, callback, () -> manager.mark(conversationIds, mark, false));
    }

    private Object mark(List<String> conversationIds, EMConversation.EMMarkType mark, boolean on) throws HyphenateException {
        List<EMConversation> list = new ArrayList<>();
        for (String id : conversationIds) {
            list.add(require(id));
        }
        for (EMConversation conversation : list) {
            if (on) {
                conversation.marks.add(mark);
            } else {
                conversation.marks.remove(mark);
            }
        }
        return null;
    }

    /**
     * fetchHistoryMessages: up to count messages of the conversation older than startMsgId ("" or
     * null: the newest), from the sender when one is given, oldest first; the cursor is the oldest
     * one's id while older ones remain, else "".
     */
    public static void runFetchHistoryMessagesByOption(EMChatManager manager, EMValueCallBack<EMCursorResult<EMMessage>> callback, String conversationId, String startMsgId, String from, int count) {
        EMClient.answer(manager, callback, () -> {
            EMConversation conversation = manager.require(conversationId);
            List<EMMessage> older = new ArrayList<>();
            for (EMMessage message : conversation.messages) {
                if (message.getMsgId().equals(startMsgId)) {
                    break;
                }
                if (from == null || from.isEmpty() || from.equals(message.from)) {
                    older.add(message);
                }
            }
            if (startMsgId != null && !startMsgId.isEmpty()) {
                manager.requireMessage(conversationId, startMsgId);
            }
            int start = Math.max(0, older.size() - Math.max(0, count));
            return new EMCursorResult<>(new ArrayList<>(older.subList(start, older.size())), start > 0 ? older.get(start).getMsgId() : "");
        });
    }

    /** filterConversations: the conversations the filter keeps, pinned ones first when pinnedFirst. */
    public static void runFilterConversations(EMChatManager manager, EMCustomConversationFilter filter, boolean pinnedFirst, EMValueCallBack<List<EMConversation>> callback) {
        EMClient.answer(manager, callback, () -> {
            List<EMConversation> kept = new ArrayList<>();
            for (EMConversation conversation : manager.conversations.values()) {
                if (filter.filter(conversation)) {
                    kept.add(conversation);
                }
            }
            if (pinnedFirst) {
                kept.sort((a, b) -> Boolean.compare(b.pinned, a.pinned));
            }
            return kept;
        });
    }

    /** pinConversation: the conversation is pinned or unpinned. */
    public static void runPinConversation(EMChatManager manager, String conversationId, boolean isPinned, EMCallBack callback) {
        EMClient.answer(manager, callback, () -> {
            manager.require(conversationId).pinned = isPinned;
            return null;
        });
    }

    /** deleteAllConversations: every conversation goes, pinned ones only with includePinned. */
    public static void runDeleteAllConversations(EMChatManager manager, boolean includePinned, EMCallBack callback) {
        EMClient.answer(manager, callback, () -> manager.conversations.values().removeIf(c -> includePinned || !c.pinned));
    }

    /** fetchConversationsFromServer with a filter: a page of the conversations that carry the filter's mark. */
    public static void runFetchConversationsByFilter(EMChatManager manager, String cursor, EMConversationFilter filter, EMValueCallBack<EMCursorResult<EMConversation>> callback) {
        EMClient.answer(manager, callback, () -> {
            List<EMConversation> marked = new ArrayList<>();
            for (EMConversation conversation : manager.conversations.values()) {
                if (conversation.marks.contains(filter.markType)) {
                    marked.add(conversation);
                }
            }
            return EMClient.page(marked, EMConversation::conversationId, cursor, filter.pageSize);
        });
    }
}
