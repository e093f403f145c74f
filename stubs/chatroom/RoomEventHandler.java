// Stand-in for the chat SDK's Flutter wrapper: the chat room manager's wrapper, which the code only hands on.
package chatroom;

public class RoomEventHandler {
}
