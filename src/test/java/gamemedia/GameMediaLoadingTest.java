/*
 * Drives the package download listener of a LoadPackageStage and a game-state handle, both built
 * as GameMediaHandler. The listener updates the stage's StageCallback and LoadingController,
 * writes the path into the shared GameInfo, and posts a ReportTask through the main looper.
 * lastReport idles the looper and reads the newest entry of the static sent list.
 */
package gamemedia;

import static org.junit.Assert.*;

import android.content.Context;
import app.chat.util.GameMediaHandler;
import fsmhandle.GameStateHandler;
import java.lang.ref.WeakReference;
import loading.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;
import report.ReportTask;
import tech.sud.gip.core.GameInfo;

/** Issue 9: the package download listener and the state handle. */
@RunWith(RobolectricTestRunner.class)
public class GameMediaLoadingTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final LoadingController controller = new LoadingController();
    private final StageCallback callback = new StageCallback(controller);
    private final GameInfo info = new GameInfo();
    private final LoadPackageStage stage = new LoadPackageStage(ctx, callback, new androidx.lifecycle.lvtwgq_2(), info);
    private final GameMediaHandler listener = new GameMediaHandler(stage, null);

    private ReportTask lastReport() {
        ShadowLooper.idleMainLooper();
        return ReportTask.sent.get(ReportTask.sent.size() - 1);
    }

    @Test
    public void packageDownload() throws Exception {
        controller.loadingView = new LoadingView(ctx, "Ludo");
        info.engine = 5;
        listener.onDownloadStart();
        assertEquals("Downloading the game package", callback.tips);
        listener.onDownloadProgress(1536, 4096);
        // 1536 and 4096 bytes divided by 1024 give 1.50KB and 4.00KB, after the view's game name.
        assertEquals("Ludo downloading 1.50KB/4.00KB", controller.loadingView.tipsView.getText().toString());
        // 37.5% downloaded shows as 55, so the fraction is not shown as a plain percentage of the
        // bar.
        assertEquals(55, controller.loadingView.progressBar.getProgress());
        listener.onSuccess("/games/ludo", new pkgstats.DownloadStats());
        assertEquals("/games/ludo", info.gamePath);
        // Success also registers the stage's lifecycle owner as prepared in EngineSupport.
        assertTrue(engine.EngineSupport.prepared.contains(stage.lifecycleOwner));
        ReportTask report = lastReport();
        assertEquals(0, report.code);
        // The report carries the engine set on info and package type 2.
        assertTrue(report.content, report.content.contains("\"engine\":5") && report.content.contains("\"package_type\":2"));
    }

    @Test
    public void failureAndDestroyedStage() {
        listener.onDownloadStart();
        listener.onFailure(-7, "disk full", null);
        assertEquals("Game package download failed", callback.tips);
        // A failure is reported as stage 3 with the download's own code and message.
        assertEquals("3 -7 disk full", callback.failedStage + " " + callback.failedCode + " " + callback.failedMessage);
        assertTrue(lastReport().content.contains("\"code\":-7"));
        int reports = ReportTask.sent.size();
        // Once destroyed, start, success and failure are all ignored: no tips, no path and no
        // further reports.
        stage.destroyed = true;
        callback.tips = null;
        listener.onDownloadStart();
        listener.onSuccess("/x", null);
        listener.onFailure(1, "late", null);
        // Idling first ensures any posted report would have been sent before counting.
        ShadowLooper.idleMainLooper();
        assertNull(callback.tips);
        assertNull(info.gamePath);
        assertEquals(reports, ReportTask.sent.size());
    }

    @Test
    public void stateHandle() {
        GameStateHandler handler = new GameStateHandler();
        GameMediaHandler handle = new GameMediaHandler("mg_state", new WeakReference<>(handler));
        handle.success("{\"a\":1}");
        assertEquals("success1", handler.lastResult + handler.lastData.optInt("a"));
        handle.failure("{\"b\":2}");
        assertEquals("fail2", handler.lastResult + handler.lastData.optInt("b"));
        // Text that is not JSON turns into a failure even on the success path.
        handle.success("not json");
        assertEquals("fail", handler.lastResult);
        // A cleared weak reference must not throw.
        new GameMediaHandler("mg_state", new WeakReference<>(null)).failure("{}");
    }
}
