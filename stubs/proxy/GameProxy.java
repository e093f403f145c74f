// Stand-in for the game SDK's game proxy (package proxy): what one loaded game holds: its container, launcher, handlers, stats and socket.
package proxy;

import android.content.Context;
import android.view.ViewGroup;

import game.LoadStatsManager;

import gameruntime.GameLauncher;

import largemodel.LargeModelConfig;

import loading.LoadingViewModel;

import model.LargeModelClient;

import socket.GameWebSocket;

import state.StateHandler;

import tech.sud.gip.core.GameInfo;
import tech.sud.gip.core.ISudFSMMG;

public class GameProxy {
    public static final String TAG = "ProxySudFSTAPPImpl";

    public final Context context;
    public final int environment;
    public final ISudFSMMG callbacks;
    public final ViewGroup container;
    public final ProxyConfig config = new ProxyConfig();
    public final StateHandler stateHandler = new StateHandler();
    public final LoadStatsManager statsManager = new LoadStatsManager();
    public LoadingViewModel viewModel;
    public GameLauncher launcher;
    public LargeModelConfig largeModelConfig;
    public LargeModelClient largeModelClient;
    public GameInfo gameInfo;
    public GameInfo startingGameInfo;
    public String gamePath;
    public boolean unityMultiProcess;
    public boolean destroyed;
    public Object sessionConfig;
    public GameWebSocket webSocket;

    public GameProxy(Context context, int environment, ISudFSMMG callbacks, ViewGroup container) {
        this.context = context;
        this.environment = environment;
        this.callbacks = callbacks;
        this.container = container;
    }
}
