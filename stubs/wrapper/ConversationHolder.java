// Stand-in for the chat SDK's Flutter wrapper: names one conversation of the chat manager.
package wrapper;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

public class ConversationHolder {
    private final String conversationId;
    private final EMConversation.EMConversationType type;

    public ConversationHolder(String conversationId, EMConversation.EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    /** The conversation, created when the manager holds none yet. */
    public EMConversation conversation() {
        return EMClient.getInstance().chatManager().getConversation(conversationId, type, true);
    }
}
