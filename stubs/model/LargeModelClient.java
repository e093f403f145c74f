// Stand-in for the game SDK's large-model client (package model): keeps the configs it is given; the model service is not rebuilt.
package model;

public class LargeModelClient {
    public String primaryConfig;
    public String secondaryConfig;
}
