// Stand-in for the chat SDK's Flutter wrapper: a message callback whose progress goes to Dart on the wrapper's channel.
package wrappers;

import wrapper.ChatWrapper;

public class MessageProgressCallback {
    public final ChatWrapper wrapper;

    public MessageProgressCallback(ChatWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
