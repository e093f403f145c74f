// Stand-in for the activity-result registry (package host): keys by request code, their callbacks, the keys
// launched and results parked until a callback is registered.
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
    /** Raw results (a bundle of "resultCode" and "data") parked by key. */
    public final Bundle pendingResults = new Bundle();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    private final Map<String, Integer> keyToRequestCode = new HashMap<>();
    private int nextRequestCode = 0x10000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Registers the key's callback, returns its request code, and hands it any result parked for the key. */
    public int register(String key, CallbackEntry entry) {
        Integer code = keyToRequestCode.get(key);
        if (code == null) {
            code = nextRequestCode++;
            keyToRequestCode.put(key, code);
            requestCodeToKey.put(code, key);
        }
        keyToCallback.put(key, entry);
        if (parsedPendingResults.containsKey(key)) {
            entry.callback.onResult(parsedPendingResults.remove(key));
        }
        Bundle pending = pendingResults.getBundle(key);
        if (pending != null) {
            pendingResults.remove(key);
            entry.callback.onResult(entry.parser.parse(pending.getInt("resultCode"), pending.getParcelable("data")));
        }
        return code;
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

    /** Delivers a raw result to the key's launched callback, or parks it. False for an unknown request code. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackEntry entry = keyToCallback.get(key);
        if (entry != null && entry.callback != null && launchedKeys.remove(key)) {
            entry.callback.onResult(entry.parser.parse(resultCode, data));
        } else {
            parsedPendingResults.remove(key);
            Bundle raw = new Bundle();
            raw.putInt("resultCode", resultCode);
            raw.putParcelable("data", data);
            pendingResults.putBundle(key, raw);
        }
        return true;
    }
}
