// Stand-in for the chat SDK (com.hyphenate): the client and its managers, all in memory (no chat server).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMLogListener;
import com.hyphenate.EMMultiDeviceListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    final List<EMLogListener> logListeners = new CopyOnWriteArrayList<>();
    final List<EMMultiDeviceListener> multiDeviceListeners = new CopyOnWriteArrayList<>();

    public static EMClient getInstance() { return INSTANCE; }

    public EMChatManager chatManager() { return chatManager; }

    public EMChatRoomManager chatroomManager() { return chatroomManager; }

    public EMGroupManager groupManager() { return groupManager; }

    public EMContactManager contactManager() { return contactManager; }

    public EMPushManager pushManager() { return pushManager; }

    public EMUserInfoManager userInfoManager() { return userInfoManager; }

    /** The client's own log callback: each line goes to every log listener added to the client. */
    public static final class ClientLogListener {
        private final EMClient client;

        public ClientLogListener(EMClient client) { this.client = client; }

        public static void dispatchLog(ClientLogListener self, String log) {
            for (EMLogListener listener : self.client.logListeners) {
                listener.onLog(log);
            }
        }
    }

    /** The client's own multi-device callback: each event goes to every multi-device listener added. */
    public static final class MyMultiDeviceListener {
        private final EMClient client;

        public MyMultiDeviceListener(EMClient client) { this.client = client; }

        public static void notifyConversationEvent(MyMultiDeviceListener self, int event, String conversationId, EMConversation.EMConversationType type) {
            for (EMMultiDeviceListener listener : self.client.multiDeviceListeners) {
                listener.onConversationEvent(event, conversationId, type);
            }
        }

        public static void notifyListEvent(MyMultiDeviceListener self, int event, String target, List<String> usernames) {
            for (EMMultiDeviceListener listener : self.client.multiDeviceListeners) {
                listener.onGroupEvent(event, target, usernames);
            }
        }
    }

    /** One call's work on a manager's state, done under the manager's lock. */
    interface Work<T> {
        T run() throws HyphenateException;
    }

    /** Does the work and answers onSuccess with its value, or onError with the failure's code. */
    static <T> void answer(Object lock, EMValueCallBack<T> callback, Work<T> work) {
        T value;
        try {
            synchronized (lock) {
                value = work.run();
            }
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        callback.onSuccess(value);
    }

    static void answer(Object lock, final EMCallBack callback, Work<?> work) {
        answer(lock, new EMValueCallBack<Object>() {
            @Override public void onSuccess(Object value) { callback.onSuccess(); }

            @Override public void onError(int code, String error) { callback.onError(code, error); }
        }, work::run);
    }

    /** Up to size items after the one whose id is the cursor ("" or null: from the first); the next cursor is "" at the end. */
    static <T> EMCursorResult<T> page(List<T> items, Function<T, String> idOf, String cursor, int size) throws HyphenateException {
        int from = 0;
        if (cursor != null && !cursor.isEmpty()) {
            from = -1;
            for (int i = 0; i < items.size() && from < 0; i++) {
                if (cursor.equals(idOf.apply(items.get(i)))) {
                    from = i + 1;
                }
            }
            if (from < 0) {
                throw new HyphenateException(EMError.INVALID_PARAM, "invalid cursor: " + cursor);
            }
        }
        int to = Math.min(items.size(), from + size);
        List<T> data = new ArrayList<>(items.subList(from, to));
        return new EMCursorResult<>(data, to < items.size() ? idOf.apply(items.get(to - 1)) : "");
    }
}
