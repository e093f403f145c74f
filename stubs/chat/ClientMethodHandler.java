// Stand-in for the chat SDK's Flutter wrapper: the client's wrapper, on its channel.
package chat;

import io.flutter.plugin.common.BinaryMessenger;

import wrapper.ChatMethods;
import wrapper.ChatWrapper;

public class ClientMethodHandler extends ChatWrapper {
    public ClientMethodHandler(BinaryMessenger messenger) {
        super(messenger, ChatMethods.CLIENT_CHANNEL);
    }
}
