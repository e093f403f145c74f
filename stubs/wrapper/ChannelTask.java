// Stand-in for the chat SDK's Flutter wrapper: sends one listener event to Dart (run on the main thread).
package wrapper;

import java.util.Map;

public final class ChannelTask implements Runnable {
    private final ChatListener listener;
    private final Map<String, Object> event;

    /** kind: the wrapper's number for the event; every kind goes the same way, to the listener's method. */
    public ChannelTask(ChatListener listener, Map<String, Object> event, int kind) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        listener.wrapper.channel.invokeMethod(listener.method, event);
    }
}
