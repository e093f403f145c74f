// Stand-in for the attribution SDK (event): one event with the common params, queued for the ad service.
package event;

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
    public String eventVersion;
    public JSONObject extraParams;

    public EventReporter(String name, int type) {
        this.name = name;
    }

    public void report(String tag) {
        try {
            JSONObject event = new JSONObject().put("event", name).put("event_version", eventVersion)
                    .put("params", commonParams);
            synchronized (pending) {
                pending.add(event);
            }
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
