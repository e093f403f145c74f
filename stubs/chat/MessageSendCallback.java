// Stand-in for the chat SDK's Flutter wrapper: a sent message's status callback, holding the chat manager's wrapper.
package chat;

import wrapper.ChatWrapper;

public class MessageSendCallback {
    public final ChatWrapper plugin;

    public MessageSendCallback(ChatWrapper plugin) {
        this.plugin = plugin;
    }
}
