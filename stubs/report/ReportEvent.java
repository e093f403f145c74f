// Stand-in for the game SDK's report event (package report): name, code, message and extras (as JSON text) and the download stats.
package report;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import pkgstats.DownloadStats;

public final class ReportEvent {
    public final String eventName;
    public final Map<String, Object> extras = new LinkedHashMap<>();
    public int code;
    public String message;
    public String extra;
    public DownloadStats downloadStats;

    public ReportEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        Map<String, Object> all = new LinkedHashMap<>(extras);
        all.put("event", eventName);
        all.put("code", code);
        all.put("message", message);
        all.put("extra", extra);
        return new JSONObject(all).toString();
    }
}
