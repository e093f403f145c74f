// Stand-in for the chat SDK's Flutter wrapper: the chat room manager's wrapper, on its channel.
package chatroom;

import io.flutter.plugin.common.BinaryMessenger;

import wrapper.ChatMethods;
import wrapper.ChatWrapper;

public class RoomEventHandler extends ChatWrapper {
    public RoomEventHandler(BinaryMessenger messenger) {
        super(messenger, ChatMethods.ROOM_CHANNEL);
    }
}
