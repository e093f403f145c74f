// Stand-in for the chat SDK's Flutter wrapper: a manager's wrapper, holding its method channel to Dart.
package wrapper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class ChatWrapper {
    public final MethodChannel channel;

    public ChatWrapper(BinaryMessenger messenger, String channelName) {
        this.channel = new MethodChannel(messenger, channelName);
    }
}
