/*
 * Runs the game-info stage of the loading pipeline against a real GameProxy, LoadingViewModel and
 * LoadingModel, and checks what each engine type sets up. TypeTaggedHandler wraps a target with a
 * tag: tag 5 around the model serves as the stage's callback and drives onLoadingStep, while tag 6
 * around the stage feeds it game info or a failure. setUp wires proxy, view model and model
 * together and resets the static SdkState fields that every test reads.
 */
package gameloading;

import static org.junit.Assert.*;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.loader.TypeTaggedHandler;
import engine.EngineLoaders;
import game.GameController;
import game.LoadStatsManager;
import gameruntime.GameLauncher;
import gameruntime.LaunchResult;
import largemodel.LargeModelConfig;
import loading.GetGameInfoStage;
import loading.LoadingModel;
import loading.LoadingStage;
import loading.LoadingViewModel;
import model.LargeModelClient;
import multiprocess.RemoteGameLauncher;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import proxy.GameProxy;
import sdk.SdkState;
import standardengine.StandardEngineLoader;
import tech.sud.gip.R;
import tech.sud.gip.core.GameInfo;
import web.StandardGameLauncher;

@RunWith(RobolectricTestRunner.class)
public class GameLoadingTest {
    Context ctx;
    FrameLayout container;
    GameProxy proxy;
    LoadingViewModel vm;
    LoadingModel model;
    GetGameInfoStage stage;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        container = new FrameLayout(ctx);
        proxy = new GameProxy(ctx, 2, null, container);
        vm = new LoadingViewModel(ctx);
        proxy.viewModel = vm;
        model = new LoadingModel(ctx, vm, new GameController(proxy));
        stage = new GetGameInfoStage(new TypeTaggedHandler(5, model), new EngineLoaders());
        model.stages.add(stage);
        // SdkState fields are static and survive from one test to the next, so each one is set
        // back here.
        SdkState.environment = 2;
        SdkState.language = "zh-CN";
        SdkState.launchFailed = null;
        SdkState.unityMultiProcess = false;
    }

    /**
     * mgId 7 and the dynamic config string are checked again after launch.
     */
    GameInfo info(int engine) {
        GameInfo info = new GameInfo();
        info.engine = engine;
        info.mgId = 7;
        info.gamePath = "/games/7";
        info.dynamicConfig = "{\"a\":1}";
        return info;
    }

    @Test
    public void engineOneLoadsConfiguresAndLaunches() {
        proxy.config.authorizationSecret = "s";
        proxy.largeModelClient = new LargeModelClient();
        GameInfo info = info(1);
        info.gameLargeModelCfg = new LargeModelConfig();
        info.gameLargeModelCfg.enabled = true;
        info.gameLargeModelCfg.primaryConfig = "p";
        // For engine 1 this one call drives the standard loader, large-model setup, state handler,
        // launcher and stats.
        new TypeTaggedHandler(6, stage).onSuccess(info);

        // The first recorded load carries mgId 7 as a long in its second slot.
        assertEquals(7L, ((StandardEngineLoader) stage.engineLoaders.standardLoader).loads.get(0)[1]);
        assertEquals("p", proxy.largeModelClient.primaryConfig);
        assertEquals("{\"a\":1}", proxy.stateHandler.dynamicConfigJson);
        // The authorization secret is wrapped into a one-key JSON object.
        assertEquals("{\"authorization_secret\":\"s\"}", proxy.stateHandler.authorizationJson);
        assertTrue(proxy.launcher instanceof StandardGameLauncher);
        assertFalse(StandardGameLauncher.devEnvironment);
        assertTrue(proxy.statsManager.started);
        assertTrue(proxy.webSocket.running.get());
        // The test-only label is added to the container and shown in the zh-CN language set in
        // setUp.
        TextView logo = container.findViewById(R.id.fsm_mgp_game_running_only_test);
        assertEquals("仅供测试", logo.getText().toString());
        assertEquals("Launching the game", vm.stageText.getText().toString());
        // Stage 1 is recorded as finished once the game info has been handled.
        assertEquals(Integer.valueOf(1), vm.finishedStages.get(0));
    }

    @Test
    public void otherEngineAndFailuresReachViewModelUnlessCancelled() {
        TypeTaggedHandler h = new TypeTaggedHandler(6, stage);
        // An unsupported engine fails with -10100 and names the engine in the message.
        h.onSuccess(info(3));
        assertEquals(-10100, vm.failedCode);
        assertTrue(vm.failedMessage.contains("engine=3"));
        h.onFailure(-4, "net");
        // A plain failure is shown as stage 1, with the failure message as stage text.
        assertEquals(1, vm.failedStage);
        assertEquals("net", vm.stageText.getText().toString());
        stage.cancelled = true;
        // Once the stage is cancelled, a late failure no longer reaches the view model, so the
        // code stays -4.
        h.onFailure(-5, "late");
        assertEquals(-4, vm.failedCode);
    }

    @Test
    public void unityStageOneStartsNextStageWithRemoteLauncher() {
        SdkState.unityMultiProcess = true;
        // A model with no view model goes on loading all the same.
        model = new LoadingModel(ctx, null, new GameController(proxy));
        stage = new GetGameInfoStage(new TypeTaggedHandler(5, model), new EngineLoaders());
        model.stages.add(stage);
        Object[] started = new Object[1];
        // A second stage records the config it is started with, to show the model moves on to it.
        model.stages.add(new LoadingStage() {
            public void start(GameInfo g, Object config, Object context) { started[0] = config; }
        });
        model.loadConfig = "cfg";
        // Engine 5 with multi-process on gets a remote launcher, then the model starts stage index
        // 1 with loadConfig.
        new TypeTaggedHandler(6, stage).onSuccess(info(5));
        assertSame(stage.gameInfo, proxy.gameInfo);
        assertTrue(proxy.launcher instanceof RemoteGameLauncher);
        assertEquals("cfg", started[0]);
        assertEquals(1, model.stageIndex);
    }

    int launchWith(final int code) {
        // Both model and proxy need the game info before step 2 launches.
        model.gameInfo = proxy.gameInfo = info(1);
        proxy.launcher = new GameLauncher() {
            public void setStatsManager(LoadStatsManager m) {}
            public LaunchResult launch(GameInfo g, String path) { return new LaunchResult(code, "m"); }
        };
        // failedStage is cleared so each call shows only its own outcome.
        vm.failedStage = 0;
        new TypeTaggedHandler(5, model).onLoadingStep(2);
        return vm.failedStage;
    }

    @Test
    public void launchFailuresByCode() {
        // -10301 reports no failure and leaves launchFailed unset.
        assertEquals(0, launchWith(-10301));
        assertNull(SdkState.launchFailed);
        // -2 fails stage 5 and sets the static launchFailed flag; code 9 below also fails stage 5,
        // keeps its own code and leaves stats stopped.
        assertEquals(5, launchWith(-2));
        assertTrue(SdkState.launchFailed);
        assertEquals(5, launchWith(9));
        assertEquals(9, vm.failedCode);
        assertFalse(proxy.statsManager.started);
    }

    @Test
    public void getInstanceSharesTheSdkPreferences() {
        TypeTaggedHandler a = TypeTaggedHandler.getInstance();
        assertSame(a, TypeTaggedHandler.getInstance());
        // The singleton's target is the app's private preferences store of that name, so every
        // caller shares one store.
        assertSame(ctx.getSharedPreferences("sudmgp_local_file_encrypt_key", 0), a.target);
    }
}
