// Stand-in for the chat SDK (com.hyphenate): the user info manager, keeping user infos in memory.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMUserInfoManager {
    final Map<String, EMUserInfo> infos = new HashMap<>();

    /** The infos held for these ids, by id; ids without one are left out. */
    public void fetchUserInfoByUserId(String[] userIds, EMValueCallBack<Map<String, EMUserInfo>> callback) {
        EMClient.answer(this, callback, () -> {
            Map<String, EMUserInfo> found = new HashMap<>();
            for (String id : userIds) {
                if (infos.containsKey(id)) {
                    found.put(id, infos.get(id));
                }
            }
            return found;
        });
    }
}
