// Stand-in for the chat SDK (com.hyphenate): the group manager, keeping groups in memory.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMGroupManager {
    final Map<String, EMGroup> groups = new LinkedHashMap<>();

    /** updateGroupExtension: the group's extension is replaced and the group answered. */
    public static void runUpdateGroupExtension(EMGroupManager manager, EMValueCallBack<EMGroup> callback, String groupId, String extension) {
        EMClient.answer(manager, callback, () -> {
            EMGroup group = manager.groups.get(groupId);
            if (group == null) {
                throw new HyphenateException(EMError.GROUP_INVALID_ID, "group not found: " + groupId);
            }
            group.extension = extension == null ? "" : extension;
            return group;
        });
    }
}
