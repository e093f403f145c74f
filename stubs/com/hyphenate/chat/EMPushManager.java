// Stand-in for the chat SDK (com.hyphenate): the push manager, keeping this device's push tokens in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMPushManager {
    final Map<String, String> deviceTokens = new HashMap<>();

    /** bindDeviceToken: the push service's token for this device is kept under the notifier name. */
    public static void runBindDeviceToken(EMPushManager manager, String notifierName, String deviceToken, EMCallBack callback) {
        EMClient.answer(manager, callback, () -> manager.deviceTokens.put(notifierName, deviceToken));
    }
}
