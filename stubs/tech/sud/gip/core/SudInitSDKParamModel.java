// Stand-in for the game SDK (tech.sud.gip): the parameters of SudGIP.initSDK.
package tech.sud.gip.core;

import android.content.Context;

public class SudInitSDKParamModel {
    public Context context;
    public String appId;
    public String appKey;
    public boolean isTestEnv;
    public String userId;
}
