// Stand-in for the chat SDK (com.hyphenate): the contact manager, keeping the contact list in memory.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    final List<String> contacts = new ArrayList<>();

    /** fetchAllContactsFromServer: up to pageSize contact names after the cursor name. */
    public static void runFetchAllContactsFromServer(EMContactManager manager, int pageSize, String cursor, EMValueCallBack<EMCursorResult<String>> callback) {
        EMClient.answer(manager, callback, () -> EMClient.page(manager.contacts, name -> name, cursor, pageSize));
    }
}
