// Stand-in for the chat SDK (com.hyphenate): the chat room manager, keeping rooms and their members in memory.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatRoomManager {
    final Map<String, List<String>> rooms = new LinkedHashMap<>();

    /** Up to pageSize members of the room after the cursor member. */
    public synchronized EMCursorResult<String> fetchChatRoomMembers(String roomId, String cursor, int pageSize) throws HyphenateException {
        List<String> members = rooms.get(roomId);
        if (members == null) {
            throw new HyphenateException(EMError.CHATROOM_INVALID_ID, "chat room not found: " + roomId);
        }
        return EMClient.page(members, name -> name, cursor, pageSize);
    }
}
