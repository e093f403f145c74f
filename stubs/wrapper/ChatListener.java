// Stand-in for the chat SDK's Flutter wrapper: an SDK listener whose events go to Dart on its wrapper's channel.
package wrapper;

public class ChatListener {
    public final ChatWrapper wrapper;
    /** The Dart method that every event of this listener calls. */
    public final String method;

    public ChatListener(ChatWrapper wrapper, String method) {
        this.wrapper = wrapper;
        this.method = method;
    }
}
