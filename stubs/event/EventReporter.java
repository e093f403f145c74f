// Stand-in for the attribution SDK (event): one event with the common params, queued for the ad service.
package event;

import android.util.Log;

import convert.ConvertSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    public static JSONObject commonParams;
    /** When the client finished starting; -1 before. */
    public static long initFinishTime = -1L;
    public static long clientStartTime;
    public static String oaid = "";
    /** Reported events not yet dispatched. */
    public static final List<JSONObject> pending = new ArrayList<>();

    public final String name;
    public final int type;
    public String eventVersion;
    public JSONObject extraParams;

    public EventReporter(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public void report(String tag) {
        try {
            JSONObject event = new JSONObject()
                    .put("event", name)
                    .put("event_version", eventVersion)
                    .put("local_time", System.currentTimeMillis())
                    .put("params", new JSONObject(String.valueOf(commonParams)));
            if (extraParams != null) {
                event.put("extra", extraParams);
            }
            synchronized (pending) {
                pending.add(event);
            }
            if (ConvertSdk.userConfig.tupbxvnn) {
                Log.d(tag, "report " + name);
            }
        } catch (JSONException e) {
            Log.w(tag, "report " + name + " failed: " + e);
        }
    }
}
