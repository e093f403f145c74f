// Stand-in for the chat SDK's Flutter wrapper: the chat room listener; its events call onChatRoomChanged.
package wrapper;

public class ChatRoomListener extends ChatListener {
    public ChatRoomListener(ChatWrapper wrapper) {
        super(wrapper, "onChatRoomChanged");
    }
}
