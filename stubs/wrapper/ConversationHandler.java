// Stand-in for the chat SDK's Flutter wrapper: the conversation wrapper, on its channel.
package wrapper;

import io.flutter.plugin.common.BinaryMessenger;

public class ConversationHandler extends ChatWrapper {
    public ConversationHandler(BinaryMessenger messenger) {
        super(messenger, ChatMethods.CONVERSATION_CHANNEL);
    }
}
