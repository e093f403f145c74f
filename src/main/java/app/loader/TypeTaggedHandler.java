/*
 * Bundles many unrelated callback and factory roles into one class: the integer type picks the
 * role, and the untyped target field holds the object that role works on. Each role method casts
 * target to the type it expects, so an instance must be built with the matching target or the call
 * throws ClassCastException. The loading callbacks drive a game load. onSuccess starts an engine
 * load for the fetched game info, and onLoadingStep walks the model's stage list, launching the
 * game after the last stage. Other roles build loaders, copy streams to files, parse manifest XML,
 * cancel network probes, schedule submenu popups and log profile install results.
 */
package app.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;

import appcontext.ContextHolder;

import bufferpool.ArrayBufferPool;

import callback.EngineLoadCallback;

import com.bumptech.glide.load.data.AssetPathFetcher;

import datasource.DataSourceStream;

import detection.DetectionTask;

import encoding.DataEncoder;
import encoding.EncodeOptions;

import engine.EngineLoaders;

import game.GameController;
import game.LoadStatsManager;

import gameruntime.GameLauncher;
import gameruntime.LaunchResult;
import gameruntime.RuntimeFlags;

import hover.ItemHoverListener;

import inprocess.LocalGameLauncher;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import keys.CacheKey;

import largemodel.LargeModelConfig;

import loading.GetGameInfoStage;
import loading.LoadingModel;
import loading.LoadingStage;
import loading.LoadingViewModel;

import manifest.ManifestXmlParser;

import menu.CascadingPopup;
import menu.MenuInfo;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.Queries;

import model.LargeModelClient;

import modelloader.AssetFetcherSource;
import modelloader.CachedLoader;
import modelloader.DefaultLoader;
import modelloader.Loader;
import modelloader.LoaderCache;
import modelloader.LoaderFactory;
import modelloader.LocalLoader;
import modelloader.MultiLoaderFactory;
import modelloader.UriFetcherSource;

import multiprocess.RemoteGameLauncher;

import okhttp3.Call;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import parsererror.ParserFailure;

import parsing.StreamParser;

import pool.ObjectPool;

import probe.ProbeRequest;

import profileinstall.InstallDiagnostics;

import provider.InstanceProvider;

import proxy.GameProxy;
import proxy.SocketListener;

import queue.BoundedQueue;

import request.RequestContext;

import sdk.SdkState;

import socket.GameWebSocket;

import standardengine.StandardEngineLoader;

import state.StateHandler;

import tech.sud.base.utils.Utils;
import tech.sud.gip.R;
import tech.sud.gip.asr.base.utils.ByteArrayBlockingQueue;
import tech.sud.gip.core.GameInfo;
import tech.sud.gip.core.ISudListenerGetMGInfo;
import tech.sud.gip.core.network.detection.INetworkDetectionFuture;
import tech.sud.gip.logger.SudLogger;
import tech.sud.logger.LogUtils;

import unityengine.UnityEngineLoader;

import util.CharUtil;

import web.StandardGameLauncher;

public class TypeTaggedHandler implements LoaderFactory, AssetFetcherSource, DataEncoder, UriFetcherSource, StreamParser, InstanceProvider, ISudListenerGetMGInfo, InstallDiagnostics, INetworkDetectionFuture, ItemHoverListener {
    // Selects which of the merged roles this instance plays.
    public final int type;
    
    /**
     * Role-specific payload that most methods cast to one fixed type. The int constructor and the
     * channel constructor set it, the boolean constructor leaves it null, and the two-argument
     * constructor stores whatever it is given.
     */
    public Object target;
    
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    public static volatile TypeTaggedHandler sInstance;
    
    public TypeTaggedHandler(int type, Object target) {this.type = type; this.target = target;}
    
    /**
     * Lazily creates the shared instance with type 0. That type falls into the constructor's
     * default branch and reads SharedPreferences, so the application from Utils.getApp() must
     * already exist. The second null check inside the lock stops two racing threads from each
     * creating an instance.
     */
    public static TypeTaggedHandler getInstance() {
        if (sInstance == null) {
            synchronized (TypeTaggedHandler.class) {
                if (sInstance == null) {
                    sInstance = new TypeTaggedHandler(0);
                }
            }
        }
        return sInstance;
    }
    
    /**
     * Chooses target from type. For example, type 2 creates the LoaderCache that build wraps, type
     * 19 creates the ArrayDeque that recycleBuffer fills, and type 20 creates the
     * XmlPullParserFactory that parse uses. Any type not listed here, including 0, 1 and 3, gets
     * private SharedPreferences, so roles needing an AssetManager or Resources must use the
     * two-argument constructor instead.
     */
    public TypeTaggedHandler(int type) {
        this.type = type;
        switch (type) {
            case 2: {
                target = new LoaderCache(7);
                break;
            }
            case 13: {
                target = new ByteArrayBlockingQueue(320000);
                break;
            }
            case 15: {
                target = null;
                break;
            }
            case 28: {
                target = new AtomicInteger(0);
                break;
            }
            case 19: {
                char[] arr = CharUtil.charTable;
                target = new ArrayDeque(0);
                break;
            }
            case 20: {
                try {
                    target = XmlPullParserFactory.newInstance();
                } catch (XmlPullParserException e) {
                    // Creation failure becomes an unchecked exception, so a type 20 instance
                    // either has a factory or is never constructed.
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
                break;
            }
            default: {
                target = Utils.getApp().getSharedPreferences("sudmgp_local_file_encrypt_key", Context.MODE_PRIVATE);
                break;
            }
        }
    }
    
    /**
     * Leaves target at its default null, and the boolean is not read. This suits roles that never
     * touch target, such as fetcherForAsset, onDiagnostic or the default branch of build.
     */
    public TypeTaggedHandler(int type, boolean noTarget) {
        this.type = type;
    }
    
    /**
     * Holds the channel through a WeakReference, so this handler does not keep the channel
     * reachable by itself.
     */
    public TypeTaggedHandler(MethodChannel channel) {
        type = 23;
        this.target = new WeakReference(channel);
    }
    
    
    /**
     * Target must be a LoadingModel. When a view model exists, the text is always saved as
     * stageMessage but is only shown on stageText if RuntimeFlags.showStageText is set. Without a
     * view model the call does nothing.
     */
    public void updateLoadingText(String text) {
        LoadingViewModel viewModel = ((LoadingModel) target).viewModel;
        if (viewModel != null) {
            if (RuntimeFlags.showStageText) {
                viewModel.stageText.setText(text);
            }
            viewModel.stageMessage = text;
        }
    }
    
    /**
     * Clears every pending popup callback, then looks for the hovered menu in shownMenus by
     * identity and schedules nothing if it is absent. Otherwise it posts a Queries task 200 ms
     * later, passing the shown menu after it, or null if it is last. The task is tokened by menu
     * so onItemHoverExit can drop it. Example: shownMenus [A, B]; hovering in A gives i = 0 and
     * passes B, while hovering in B passes null.
     */
    @Override
    public void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) target;
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList list = popup.shownMenus;
        int size = list.size();
        int i = 0;
        // Linear search in which i = -1 marks "not found".
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((MenuInfo) list.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        int i2 = i + 1;
        popup.handler.postAtTime(new Queries(this, i2 < list.size() ? (MenuInfo) list.get(i2) : null, item, menu), menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Idempotent: a second call returns at the canceled check. Otherwise it marks the task
     * canceled, drops the result and progress callback references, and cancels each probe's OkHttp
     * call that exists and has not been executed. Calls already executed are left as they are.
     */
    @Override
    public void cancel() {
        DetectionTask task = (DetectionTask) target;
        if (task.canceled) {
            return;
        }
        task.canceled = true;
        task.resultCallback = null;
        task.progressCallback = null;
        ArrayList requests = task.requests;
        int size = requests.size();
        int i = 0;
        while (i < size) {
            ProbeRequest request = (ProbeRequest) requests.get(i);
            // The index advances before the null check on call, so a request without a call cannot
            // stall the loop.
            i++;
            Call call = request.call;
            if (call != null && !call.isExecuted()) {
                request.call.cancel();
            }
        }
    }

    /**
     * Target must implement WebSettingsBoundaryInterface; the flag is passed straight through.
     */
    public void setPaymentRequestEnabled(boolean enabled) {
        ((WebSettingsBoundaryInterface) target).setPaymentRequestEnabled(enabled);
    }

    /**
     * Target must be a ContextHolder. Each call returns a fresh RequestContext over the holder's
     * context, with a new ObjectPool and BoundedQueue each built with 20 and the value 4.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) target).context;
        return new RequestContext(context, new ObjectPool(20), new BoundedQueue(20), 4);
    }

    public void setWebauthnSupport(int support) {
        ((WebSettingsBoundaryInterface) target).setWebauthnSupport(support);
    }

    /**
     * Reports the flag that cancel sets, so it stays true once cancel has run.
     */
    @Override
    public boolean isCanceled() {
        return ((DetectionTask) target).canceled;
    }

    /**
     * Logs a fixed debug message and ignores target.
     */
    @Override
    public void onDiagnostic() {
        android.util.Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Removes only callbacks posted with this menu as token, which is the delayed submenu task
     * scheduled by onItemHoverEnter.
     */
    @Override
    public void onItemHoverExit(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Logs before checking cancellation, so failures are recorded even for a cancelled stage. Only
     * a live stage reports the failure, as stage 1 with the server code and message.
     */
    @Override
    public void onFailure(int retCode, String retMsg) {
        LogUtils.file("SudGameLoadingStageGetMGInfo", "getMGInfo failure retCode=" + retCode + " retMsg=" + retMsg);
        SudLogger.e(GetGameInfoStage.TAG, "getMGInfo failure retCode=" + retCode + " retMsg=" + retMsg);
        GetGameInfoStage stage = (GetGameInfoStage) target;
        if (stage.cancelled) {
            return;
        }
        stage.listener.notifyLoadingFailed(1, retCode, retMsg);
    }

    /**
     * gameInfo is stored on the stage before the cancelled check, so a cancelled stage still keeps
     * the fetched info.
     */
    @Override
    public void onSuccess(GameInfo gameInfo) {
        SudLogger.d(GetGameInfoStage.TAG, "getMGInfo success " + gameInfo.toString());
        GetGameInfoStage stage = (GetGameInfoStage) target;
        stage.gameInfo = gameInfo;
        if (stage.cancelled) {
            return;
        }
        int engine = gameInfo.engine;
        // Engines 1 and 5 start an engine load here. Any other engine ends the stage with error
        // -10100 and a message naming the engine and Unity framework type.
        if (1 == engine || 5 == engine) {
            EngineLoaders engineLoaders = stage.engineLoaders;
            long mgId = gameInfo.mgId;
            String version = gameInfo.version;
            // The load callback wraps this handler with tag 2 and is shared by both engine
            // branches.
            EngineLoadCallback loadCallback = new EngineLoadCallback(2, this);
            if (1 == engine) {
                ((StandardEngineLoader) engineLoaders.standardLoader).loadEngine(engine, mgId, version, loadCallback);
                return;
            }
            if (5 == engine) {
                ((UnityEngineLoader) engineLoaders.unityLoader).loadEngine(engine, mgId, version, loadCallback);
                return;
            }
            return;
        }
        String format = String.format("This sdk not support engine=%d unityFrameworkType=%d of game runtime.", Integer.valueOf(engine), Integer.valueOf(stage.gameInfo.unityFrameworkType));
        stage.listener.notifyLoadingFailed(1, -10100, format);
    }

    /**
     * Always logs the message. Stage, code and message reach the view model only when one exists;
     * otherwise the failure is only logged.
     */
    public void notifyLoadingFailed(int stage, int code, String message) {
        LogUtils.file("SudGameLoadingModel", "loading failed=" + message);
        SudLogger.d(LoadingModel.TAG, "loading failed=" + message);
        LoadingViewModel viewModel = ((LoadingModel) target).viewModel;
        if (viewModel != null) {
            viewModel.onLoadFailed(stage, code, message);
        }
    }

    /**
     * Type 1 wraps an AssetManager target and passes this as the asset fetcher source, so
     * fetcherForAsset supplies its fetchers. Type 2 wraps the LoaderCache made by the int
     * constructor. Type 3 wraps a Resources target plus a Uri-to-InputStream loader from the
     * factory. Any other type gets a DefaultLoader over this. Types 1 and 3 need the two-argument
     * constructor, because the int constructor would store SharedPreferences for them.
     */
    @Override
    public Loader build(MultiLoaderFactory factory) {
        switch (type) {
            case 1:
                return new LocalLoader(0, (AssetManager) target, this);
            case 2:
                return new CachedLoader(1, (LoaderCache) target);
            case 3:
                return new LocalLoader((Resources) target, factory.build(Uri.class, InputStream.class));
            default:
                return new DefaultLoader(this);
        }
    }

    /**
     * Maps each known code to its name; code 9 and unknown codes map to an empty string.
     */
    @Override
    public void onResult(int code, Object data) {
        String str;
        switch (code) {
            default:
                str = "";
                break;
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 carry an exception in data, and only those are logged as errors.
        // Unknown codes log an empty message.
        if (code == 6 || code == 7 || code == 8) {
            android.util.Log.e("ProfileInstaller", str, (Throwable) data);
        } else {
            android.util.Log.d("ProfileInstaller", str);
        }
        // Target must be the ProfileInstallReceiver, and it receives the code whatever its value.
        ProfileInstallReceiver profileInstallReceiver = (ProfileInstallReceiver) target;
        profileInstallReceiver.setResultCode(code);
    }

    /**
     * Target must be a LoadingModel whose stageIndex points at the stage that just finished. The
     * stage number is reported to the view model, and stage 1 additionally copies game info into
     * the proxy and picks a launcher.
     */
    public void onLoadingStep(int stage) {
        LoadingStage nextStage;
        LoadingModel model = (LoadingModel) target;
        if (model.viewModel != null) {
            model.viewModel.onStageFinished(stage, null);
        }
        if (1 == stage) {
            // This cast runs before stageIndex is advanced below, so when stage 1 ends the current
            // entry must be the GetGameInfoStage.
            model.gameInfo = ((GetGameInfoStage) model.stages.get(model.stageIndex)).gameInfo;
            if (model.viewModel != null) {
                model.viewModel.setLoadingPicture(model.gameInfo.bigLoadingPic);
            }
            GameController controller = model.controller;
            GameInfo gameInfo = model.gameInfo;
            // With no game info, proxy setup is skipped but loading still advances to the next
            // stage.
            if (gameInfo != null) {
                GameProxy proxy = controller.proxy;
                LargeModelConfig largeModelConfig = gameInfo.gameLargeModelCfg;
                proxy.largeModelConfig = largeModelConfig;
                LargeModelClient client = proxy.largeModelClient;
                // Configs are copied only when both the client and the config exist; otherwise the
                // client keeps its previous configs.
                if (client != null && largeModelConfig != null) {
                    client.primaryConfig = largeModelConfig.primaryConfig;
                    client.secondaryConfig = largeModelConfig.secondaryConfig;
                }
                proxy.gameInfo = gameInfo;
                StateHandler configHandler = proxy.stateHandler;
                String dynamicConfig = gameInfo.dynamicConfig;
                LogUtils.file("SudFSMMGStateHandlerImpl", "setDynamicConfigJson dynamicConfig = " + dynamicConfig);
                SudLogger.d(StateHandler.TAG, "setDynamicConfigJson dynamicConfig = " + dynamicConfig);
                configHandler.dynamicConfigJson = dynamicConfig;
                StateHandler stateHandler = proxy.stateHandler;
                String secret = proxy.config.authorizationSecret;
                // authorizationJson is written only for a non-empty secret. A JSON error is
                // printed and leaves the field as it was.
                if (secret != null && secret.length() > 0) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("authorization_secret", secret);
                        stateHandler.authorizationJson = jSONObject.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                int engine = gameInfo.engine;
                // Engine 1 gets a StandardGameLauncher. Environments 3 and 4 set the static
                // devEnvironment flag and every other value clears it, which affects all
                // StandardGameLauncher instances.
                if (1 == engine) {
                    proxy.launcher = new StandardGameLauncher(proxy.context, proxy.environment, proxy.callbacks, proxy.container, proxy.stateHandler);
                    int environment = SdkState.environment;
                    if (4 == environment || 3 == environment) {
                        StandardGameLauncher.devEnvironment = true;
                    } else {
                        StandardGameLauncher.devEnvironment = false;
                    }
                } else if (5 == engine) {
                    proxy.unityMultiProcess = SdkState.isUnityMultiProcess();
                    SudLogger.d(GameProxy.TAG, "isOpenUnityMultiProcess:" + proxy.unityMultiProcess);
                    LogUtils.file("ProxySudFSTAPPImpl", "isOpenUnityMultiProcess:" + proxy.unityMultiProcess);
                    if (proxy.unityMultiProcess) {
                        proxy.launcher = new RemoteGameLauncher();
                    } else {
                        proxy.launcher = new LocalGameLauncher();
                    }
                }
            }
        }
        // Example: with three stages, finishing index 0 starts index 1 with the shared gameInfo,
        // loadConfig and loadContext. Finishing index 2 moves the index to 3, past the end, so the
        // code below launches the game.
        int nextIndex = model.stageIndex + 1;
        model.stageIndex = nextIndex;
        if (nextIndex < model.stages.size()) {
            nextStage = (LoadingStage) model.stages.get(model.stageIndex);
            nextStage.start(model.gameInfo, model.loadConfig, model.loadContext);
            return;
        }
        LogUtils.file("SudGameLoadingModel", "loading finish");
        SudLogger.d(LoadingModel.TAG, "loading finish");
        Context context = model.context;
        if (context != null) {
            updateLoadingText(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_launch_game));
        }
        if (model.viewModel != null) {
            LogUtils.file("SudGameLoadingNormalViewModel", "loading complete");
            SudLogger.d(LoadingViewModel.TAG, "loading complete");
        }
        // The final step records the game info and path on the proxy. It launches only if the
        // proxy is not destroyed and received gameInfo in the stage 1 branch.
        GameController controller = model.controller;
        GameInfo gameInfo = model.gameInfo;
        if (gameInfo != null) {
            GameProxy proxy = controller.proxy;
            String gamePath = gameInfo.gamePath;
            proxy.startingGameInfo = gameInfo;
            proxy.gamePath = gamePath;
            LogUtils.file("ProxySudFSTAPPImpl", "_startGame");
            SudLogger.d(GameProxy.TAG, "proxy _startGame");
            if (proxy.destroyed || proxy.gameInfo == null) {
                return;
            }
            LaunchResult launchResult = null;
            GameLauncher launcher = proxy.launcher;
            // With no launcher, or an engine other than 1 or 5, the method returns without
            // launching and without reporting a failure. The two engine 5 branches launch
            // identically and differ only in the stats multiProcess flag.
            if (launcher != null) {
                launcher.setStatsManager(proxy.statsManager);
                int engine = gameInfo.engine;
                if (1 == engine) {
                    launchResult = proxy.launcher.launch(gameInfo, gamePath);
                } else if (5 == engine) {
                    SudLogger.d(GameProxy.TAG, "isOpenUnityMultiProcess:" + proxy.unityMultiProcess);
                    LogUtils.file("ProxySudFSTAPPImpl", "isOpenUnityMultiProcess:" + proxy.unityMultiProcess);
                    if (proxy.unityMultiProcess) {
                        proxy.statsManager.multiProcess = true;
                        launchResult = proxy.launcher.launch(gameInfo, gamePath);
                    } else {
                        proxy.statsManager.multiProcess = false;
                        launchResult = proxy.launcher.launch(gameInfo, gamePath);
                    }
                } else {
                    return;
                }
                // Code -10301 is only written to the file log, and the view model is not told.
                // Code 0 is success. Any other code is logged and reported to the view model as
                // stage 5, and -2 also sets SdkState.launchFailed under the class lock.
                if (launchResult.code == -10301) {
                    LogUtils.file("ProxySudFSTAPPImpl", "_startGame fail code:" + launchResult.code + " msg:" + launchResult.message);
                } else if (launchResult.code == 0) {
                    // Environment 2 shows a test badge in the bottom-end corner.
                    if (SdkState.environment == 2) {
                        View inflate = LayoutInflater.from(proxy.context).inflate(R.layout.fsm_mgp_game_running_sud_test_logo, null);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
                        // Converts 10 dp to pixels with rounding. Density 2.0 gives 10 × 2.0 + 0.5
                        // = 20.5, which truncates to 20 px; density 2.625 gives 26.75, which
                        // becomes 26 px.
                        layoutParams.setMargins(0, 0, (int) ((10.0f * proxy.context.getResources().getDisplayMetrics().density) + 0.5f), (int) ((10.0f * proxy.context.getResources().getDisplayMetrics().density) + 0.5f));
                        inflate.setLayoutParams(layoutParams);
                        TextView textView = (TextView) inflate.findViewById(R.id.fsm_mgp_game_running_only_test);
                        String language = SdkState.language;
                        // A non-null language must have at least two characters, or substring
                        // throws. Exactly "zh-CN" gets one label, other "zh" variants get the
                        // other, and all remaining languages get English.
                        if (language != null && language.substring(0, 2).equals("zh")) {
                            if (SdkState.language.equals("zh-CN")) {
                                textView.setText("仅供测试");
                            } else {
                                textView.setText("僅供測試");
                            }
                        } else {
                            textView.setText("Only Test");
                        }
                        proxy.container.addView(inflate);
                    }
                    // Marks the load stats as started and reports them before any socket work.
                    LoadStatsManager statsManager = proxy.statsManager;
                    LogUtils.file("LoadGameStatsManager", "onStartGame");
                    statsManager.started = true;
                    statsManager.report(true);
                    // At most one web socket is created per proxy, and only when the game's large
                    // model config is enabled. The running flag is checked and then set before
                    // start, so a socket already marked running is not started again.
                    if (proxy.webSocket == null) {
                        LargeModelConfig largeModelConfig = gameInfo.gameLargeModelCfg;
                        if (largeModelConfig != null && largeModelConfig.enabled) {
                            GameWebSocket webSocket = new GameWebSocket(SdkState.socketConfig, proxy.sessionConfig, proxy.callbacks, new SocketListener(proxy));
                            proxy.webSocket = webSocket;
                            SudLogger.d(webSocket.tag, "start curIsRunning:" + webSocket.running.get());
                            LogUtils.file("SudGIPWebSocket", "start curIsRunning:" + webSocket.running.get());
                            if (!webSocket.running.get()) {
                                webSocket.running.set(true);
                                webSocket.start();
                            }
                        }
                    }
                } else {
                    if (launchResult.code == -2) {
                        Boolean failed = Boolean.TRUE;
                        synchronized (SdkState.class) {
                            SdkState.launchFailed = failed;
                        }
                    }
                    Object[] logArgs = new Object[2];
                    logArgs[0] = "ProxySudFSTAPPImpl";
                    int code = launchResult.code;
                    String message = launchResult.message;
                    String failMessage = "_startGame fail retCode:" + code + " retMsg:" + message;
                    logArgs[1] = failMessage;
                    LogUtils.file("ProxySudFSTAPPImpl", failMessage);
                    LogUtils.w(logArgs);
                    LoadingViewModel viewModel = proxy.viewModel;
                    if (viewModel != null) {
                        viewModel.onLoadFailed(5, code, message);
                    }
                }
            }
        }
    }

    /**
     * Target must be an XmlPullParserFactory. Each call makes a new parser, and a null encoding
     * lets the parser detect it from the stream. An XML error whose detail is an IOException is
     * rethrown as that IOException; any other XML error becomes a malformed-input ParserFailure.
     */
    @Override
    public Object parse(Uri uri, DataSourceStream stream) throws IOException {
        try {
            XmlPullParser newPullParser = ((XmlPullParserFactory) target).newPullParser();
            newPullParser.setInput(stream, null);
            return new ManifestXmlParser(uri.toString()).parse(newPullParser);
        } catch (XmlPullParserException e) {
            if (e.getDetail() instanceof IOException) {
                throw ((IOException) e.getDetail());
            }
            throw ParserFailure.malformed(null, e);
        }
    }

    /**
     * Data must be an InputStream and target an ArrayBufferPool. It copies the stream to the file
     * in chunks of up to 65536 bytes from a pooled buffer. It returns true only after every byte
     * is written and the file is closed. Any IOException, including failure to open the file,
     * yields false. The input stream is not closed here.
     */
    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) data;
        ArrayBufferPool bufferPool = (ArrayBufferPool) target;
        byte[] bArr = (byte[]) bufferPool.acquire(byte[].class, 65536);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // A failed encode is logged only when debug logging is enabled for the tag, and it
            // returns false rather than throwing.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // The second close is harmless after a successful first close, and it ensures the file
            // is closed on the error path. Releasing the buffer in finally returns it to the pool
            // on every path.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            bufferPool.release(bArr);
        }
        return success;
    }

    /**
     * Ignores target and type; each call returns a new AssetPathFetcher for the given manager and
     * path.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher fetcherForAsset(AssetManager assetManager, String path) {
        return new AssetPathFetcher(assetManager, path, 0);
    }

    /**
     * Synchronized because ArrayDeque is not thread-safe. Clearing model and value before queueing
     * means a recycled key holds no references until it is reused. Target must be the ArrayDeque
     * from type 19.
     */
    public synchronized void recycleBuffer(CacheKey key) {
        key.model = null;
        key.value = null;
        ((ArrayDeque) target).offer(key);
    }

    /**
     * Target must be a ContentResolver, which only the two-argument constructor can supply. Each
     * call returns a new LocalUriFetcher for the Uri.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher fetcherForUri(Uri uri) {
        return new com.bumptech.glide.load.data.LocalUriFetcher((ContentResolver) target, uri, 1);
    }
}
