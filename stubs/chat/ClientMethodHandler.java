// Stand-in for the chat SDK's Flutter wrapper: the client wrapper, which the code only hands on.
package chat;

public class ClientMethodHandler {
}
