// Stand-in for the chat SDK's Flutter wrapper: holds one conversation of the chat manager.
package wrapper;

import com.hyphenate.chat.EMConversation;

public class ConversationHolder {
    private final EMConversation conversation;

    public ConversationHolder(EMConversation conversation) {
        this.conversation = conversation;
    }

    public EMConversation conversation() {
        return conversation;
    }
}
