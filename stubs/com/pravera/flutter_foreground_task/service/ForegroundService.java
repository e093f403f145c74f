// Stand-in for the foreground-task plugin's service (com.pravera.flutter_foreground_task): holds the callback its broadcasts reach.
package com.pravera.flutter_foreground_task.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ForegroundService extends Service {
    /** Receives the actions sent to the service (e.g. notification buttons). */
    public interface ActionCallback {
        void onAction(String action, String data);
    }

    /** The callback registered by the running task, or null. */
    public static volatile ActionCallback actionCallback;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
