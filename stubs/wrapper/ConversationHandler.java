// Stand-in for the chat SDK's Flutter wrapper: the conversation wrapper, which the code only hands on.
package wrapper;

public class ConversationHandler {
}
