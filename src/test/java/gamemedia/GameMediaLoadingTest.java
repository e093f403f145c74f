package gamemedia;

import static org.junit.Assert.*;

import android.content.Context;
import androidx.lifecycle.lvtwgq_2;
import org.robolectric.RuntimeEnvironment;
import app.chat.util.GameMediaHandler;
import engine.EngineSupport;
import fsmhandle.GameStateHandler;
import java.lang.ref.WeakReference;
import loading.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import pkgstats.DownloadStats;
import report.ReportTask;
import tech.sud.gip.core.GameInfo;

/** GameMediaHandler as the game SDK's package download listener and state handle (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class GameMediaLoadingTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final LoadingController controller = new LoadingController();
    private final StageCallback callback = new StageCallback(controller);
    private final GameInfo info = new GameInfo();
    private final LoadPackageStage stage = new LoadPackageStage(ctx, callback, new lvtwgq_2(), info);
    private final GameMediaHandler listener = new GameMediaHandler(stage, null);

    private ReportTask lastReport() {
        ShadowLooper.idleMainLooper();
        return ReportTask.sent.get(ReportTask.sent.size() - 1);
    }

    @Test
    public void downloadStartProgressAndSuccess() throws Exception {
        controller.loadingView = new LoadingView(ctx, "Ludo");
        info.engine = 5;
        listener.onDownloadStart();
        assertEquals("Downloading the game package", callback.tips);
        listener.onDownloadProgress(1536, 4096);
        assertEquals("Ludo downloading 1.50KB/4.00KB", controller.loadingView.tipsView.getText().toString());
        assertEquals(55, controller.loadingView.progressBar.getProgress());
        listener.onSuccess("/games/ludo", new DownloadStats());
        assertEquals("/games/ludo", info.gamePath);
        assertSame(stage.lifecycleOwner, EngineSupport.prepared.get(EngineSupport.prepared.size() - 1));
        ReportTask report = lastReport();
        assertEquals("checkoutGamePkg", report.eventName);
        assertEquals(0, report.code);
        assertTrue(report.content, report.content.contains("\"engine\":5") && report.content.contains("\"package_type\":2"));
    }

    @Test
    public void failureReportsStageThreeAndDestroyedStageIgnoresCalls() {
        listener.onDownloadStart();
        listener.onFailure(-7, "disk full", null);
        assertEquals("Game package download failed", callback.tips);
        assertEquals(3, callback.failedStage);
        assertEquals(-7, callback.failedCode);
        assertEquals("disk full", callback.failedMessage);
        ReportTask report = lastReport();
        assertEquals(-7, report.code);
        assertTrue(report.content.contains("disk full"));

        int reports = ReportTask.sent.size();
        stage.destroyed = true;
        callback.tips = null;
        listener.onDownloadStart();
        listener.onSuccess("/x", null);
        listener.onFailure(1, "late", null);
        ShadowLooper.idleMainLooper();
        assertNull(callback.tips);
        assertNull(info.gamePath);
        assertEquals(reports, ReportTask.sent.size());
    }

    @Test
    public void stateHandleGivesOutcomeAndSurvivesBadJson() {
        GameStateHandler handler = new GameStateHandler();
        GameMediaHandler handle = new GameMediaHandler("mg_state", new WeakReference<>(handler));
        handle.success("{\"a\":1}");
        assertEquals("success", handler.lastResult);
        assertEquals(1, handler.lastData.optInt("a"));
        handle.failure("{\"b\":2}");
        assertEquals("fail", handler.lastResult);
        assertEquals(2, handler.lastData.optInt("b"));
        handle.success("not json");
        assertEquals("fail", handler.lastResult);
        new GameMediaHandler("mg_state", new WeakReference<>(null)).failure("{}");
    }
}
