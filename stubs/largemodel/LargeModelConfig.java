// Stand-in for the game SDK's large-model config (package largemodel): whether the game uses the large model, and its two configs.
package largemodel;

public class LargeModelConfig {
    public boolean enabled;
    public String primaryConfig;
    public String secondaryConfig;
}
