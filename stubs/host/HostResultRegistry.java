// Stand-in for the activity-result registry (package host): request codes, callbacks, launched keys and parked results.
package host;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.chat.util.CallbackTask;
import contract.ImmediateResult;
import results.CallbackEntry;

public class HostResultRegistry {
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, CallbackEntry> keyToCallback = new HashMap<>();
    /** Raw results by key; a parsed result parked for the key replaces its raw one. */
    public final Bundle pendingResults = new Bundle();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    private final Map<String, Integer> keyToRequestCode = new HashMap<>();
    private int nextRequestCode = 0x10000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Registers the key's callback and hands it any result parked for the key. */
    public void register(String key, CallbackEntry entry) {
        if (!keyToRequestCode.containsKey(key)) {
            keyToRequestCode.put(key, nextRequestCode);
            requestCodeToKey.put(nextRequestCode++, key);
        }
        keyToCallback.put(key, entry);
        if (parsedPendingResults.containsKey(key)) {
            entry.callback.onResult(parsedPendingResults.remove(key));
        }
    }

    /** Drops the key's callback (its results are parked until it registers again). */
    public void unregister(String key) {
        keyToCallback.remove(key);
    }

    /** Launches a registered key whose contract has the result at once: it is delivered on the main thread. */
    public void launch(String key, ImmediateResult result) {
        launchedKeys.add(key);
        handler.post(new CallbackTask(this, keyToRequestCode.get(key), result, 14));
    }

    /** Launches a registered key's IntentSender from the activity; a failed launch is reported on the main thread. */
    public void launch(String key, Activity activity, IntentSender sender) {
        launchedKeys.add(key);
        int code = keyToRequestCode.get(key);
        try {
            activity.startIntentSenderForResult(sender, code, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            handler.post(new CallbackTask(this, code, e, 15));
        }
    }

    /** Delivers a raw result to the key's launched callback, parsed by its contract. */
    public void dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        launchedKeys.remove(key);
        CallbackEntry entry = keyToCallback.get(key);
        entry.callback.onResult(entry.parser.parse(resultCode, data));
    }
}
