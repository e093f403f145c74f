// Stand-in for the speech SDK's recognition config (package recognition): what one recognition session is started with.
package recognition;

import java.util.Map;

public class AsrConfig {
    public String url;
    public String appKey;
    public String accessKey;
    public String resourceId;
    public String modelName;
    public String requestConfig;
    public String sessionOptions;
    /** The handler whose target is the audio queue the recognizer reads. */
    public Object audioHandler;
    public String language;
    /** Receives the recognizer's events. */
    public Object eventListener;
    public Map<String, Object> extras;

    public AsrConfig() {}

    public AsrConfig(AsrConfig other) {
        url = other.url;
        appKey = other.appKey;
        accessKey = other.accessKey;
        resourceId = other.resourceId;
        modelName = other.modelName;
        requestConfig = other.requestConfig;
        sessionOptions = other.sessionOptions;
        audioHandler = other.audioHandler;
        language = other.language;
        eventListener = other.eventListener;
        extras = other.extras;
    }
}
