// Stand-in for the chat SDK's Flutter wrapper: its channel names and the Dart methods of its events, in one place.
package wrapper;

public final class ChatMethods {
    public static final String CLIENT_CHANNEL = "com.chat.im/chat_client";
    public static final String CHAT_CHANNEL = "com.chat.im/chat_manager";
    public static final String CONVERSATION_CHANNEL = "com.chat.im/chat_conversation";
    public static final String ROOM_CHANNEL = "com.chat.im/chat_room_manager";
    public static final String GROUP_CHANNEL = "com.chat.im/chat_group_manager";
    public static final String CONTACT_CHANNEL = "com.chat.im/chat_contact_manager";

    /** Listener events: one Dart method per listener; the event map's "type" names the change. */
    public static final String ON_CHAT_ROOM_CHANGED = "onChatRoomChanged";
    public static final String ON_GROUP_CHANGED = "onGroupChanged";
    public static final String ON_CONTACT_CHANGED = "onContactChanged";

    private ChatMethods() {}
}
