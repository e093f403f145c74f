// Stand-in for the game SDK's speech-service config model (tech.sud.gip.core.model): the service address, keys and the languages it recognizes.
package tech.sud.gip.core.model;

import java.util.ArrayList;
import java.util.List;

public class VolcCfg {
    public String async_url;
    public String app_key;
    public String access_key;
    public String resource_id;
    public String model_name;
    public String request_config;
    public List<String> languages = new ArrayList<>();

    public boolean canRecognitionLanguage(String language) {
        return languages.contains(language);
    }
}
