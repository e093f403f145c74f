// Stand-in for the chat SDK's Flutter wrapper: the contact listener; its events call onContactChanged.
package wrappers;

import wrapper.ChatListener;
import wrapper.ChatWrapper;

public class ContactSyncListener extends ChatListener {
    public ContactSyncListener(ChatWrapper wrapper) {
        super(wrapper, "onContactChanged");
    }
}
