// Stand-in for the chat SDK's Flutter wrapper: the group listener; its events call onGroupChanged.
package wrapper;

public class GroupListener extends ChatListener {
    public GroupListener(ChatWrapper wrapper) {
        super(wrapper, "onGroupChanged");
    }
}
