/*
 * Checks the core-download callback and the game package processor. download builds a
 * CoreDownloadCallback over a GameCoreManager and the CoreLoader, feeds it an install result,
 * drains the main looper and returns the text the listener recorded. process calls
 * PackageProcessor.onDownloadSuccess and waits for the boolean it hands back.
 */
package gameload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import core.*;
import coreevents.CoreLoadListener;
import fileops.FileOpResult;
import com.bumptech.glide.GamePackageInfoParser;
import gamepkg.PackageProcessor;
import java.io.File;
import java.util.concurrent.*;
import loader.CoreLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import packages.GamePackageManager;
import pkginfo.GamePackageInfo;

@RunWith(RobolectricTestRunner.class)
public class CoreAndPackageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CoreLoader loader = new CoreLoader();
    private String outcome;

    private String download(Object installResult) throws Exception {
        File dir = new File(context.getFilesDir(), "core");
        // mkdirs on runtime.js creates the core directory with a runtime.js entry inside before
        // the callback runs.
        new File(dir, "runtime.js").mkdirs();
        new CoreDownloadCallback(new GameCoreManager(dir), loader, new CoreLoadListener() {
            @Override public void onSuccess() { outcome = "loaded " + loader.loaded.getName(); }

            @Override public void onFailure(int code, String message) { outcome = code + " " + message; }
        }).onDownloadSuccess(installResult);
        // Listener calls are posted to the main looper, so outcome is only set after idling it.
        shadowOf(Looper.getMainLooper()).idle();
        return outcome;
    }

    @Test
    public void coreDownloadLoadsOnlyWhenUnzipAndCopySucceed() throws Exception {
        FileOpResult ok = new FileOpResult(0, "ok");
        assertEquals("loaded core", download(new CoreInstallResult(ok, ok)));
        // A failed copy passes its own code 7 through, while a null copy result becomes -1.
        assertEquals("7 copy runtime fail:disk full", download(new CoreInstallResult(ok, new FileOpResult(7, "disk full"))));
        assertEquals("-1 copy runtime fail", download(new CoreInstallResult(ok, null)));
        // A failed unzip reports -10102 instead of its own code 3, with its message appended after
        // a colon.
        assertEquals("-10102 unzip fail:bad zip", download(new CoreInstallResult(new FileOpResult(3, "bad zip"), ok)));
        // A null install result fails with -1 before anything is loaded.
        assertEquals("-1 core info empty", download(null));
    }

    private boolean process(PackageProcessor processor, File file, GamePackageInfo info) throws Exception {
        // A one-slot queue hands the processor's answer over from whatever thread calls back; poll
        // waits up to five seconds.
        BlockingQueue<Boolean> done = new ArrayBlockingQueue<>(1);
        processor.onDownloadSuccess(file, info, done::add);
        return done.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void packageProcessingDeletesAnOtherOldFileAndInstalls() throws Exception {
        GamePackageManager manager = new GamePackageManager(context);
        PackageProcessor processor = new PackageProcessor(manager);
        File dir = new File(manager.packageDir("g5")), old = new File(dir, "old.zip"), fresh = new File(dir, "new.zip");
        dir.mkdirs();
        old.createNewFile();
        fresh.createNewFile();
        GamePackageInfo info = GamePackageInfoParser.parse("{gameId:5,dirName:g5}");
        // Processing the same file twice keeps it; only an older file that differs from the one
        // being installed is deleted, as the run with the fresh file shows.
        assertTrue(process(processor, old, info));
        assertTrue(process(processor, old, info));
        assertTrue(old.exists());
        assertTrue(process(processor, fresh, info));
        assertFalse(old.exists());
        // The install is recorded in the manager's preferences under the game id 5, with a value
        // naming new.zip.
        assertTrue(manager.store.prefs.getString("5", "").contains("new.zip"));
    }
}
