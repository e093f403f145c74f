// Stand-in for the game SDK's game info (tech.sud.gip.core): what the game server tells about a game.
package tech.sud.gip.core;

public class GameInfo {
    /** The game's engine (1 standard, 5 Unity, ...). */
    public int engine;
    /** Where the downloaded package was stored. */
    public String gamePath;
    public long mgId;
    public String version;
    public int unityFrameworkType;
    public String bigLoadingPic;
    public String dynamicConfig;
    public largemodel.LargeModelConfig gameLargeModelCfg;
}
