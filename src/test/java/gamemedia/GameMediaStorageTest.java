/*
 * Checks GameMediaHandler as the downloader's task store over TaskDbHelper, as the log uploader
 * that sends old log files through RpcManager's services, and as the step that unpacks a
 * downloaded web-pay zip. The store check writes raw rows into the task table, reads them back
 * through loadTask and changes them through the update methods; the upload check stages files in a
 * temporary directory and looks at what is left.
 */
package gamemedia;

import static org.junit.Assert.*;

import android.util.Base64;
import app.chat.util.GameMediaHandler;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import download.*;
import java.io.*;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.zip.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import rpc.RpcManager;
import webpay.LocalWebPayManager;

/** Issue 12: the downloader's task store and the payment SDK's files. */
@RunWith(RobolectricTestRunner.class)
public class GameMediaStorageTest {
    @Test
    public void taskStore() {
        TaskDbHelper helper = new TaskDbHelper(RuntimeEnvironment.getApplication());
        for (String row : new String[] {"t1 old 1", "t1 new 2", "t2 other 1"}) {
            String[] f = row.split(" ");
            // Each row gives task id, url and resumable; every row gets status 2 and saved_dir
            // /dl.
            helper.getWritableDatabase().execSQL("INSERT INTO task (task_id, url, saved_dir, headers, status, resumable)"
                + " VALUES (?, ?, '/dl', '', 2, ?)", f);
        }
        GameMediaHandler store = new GameMediaHandler(helper);
        DownloadTask task = store.loadTask("t1");
        // With two rows for t1, loadTask returns the one inserted later.
        assertEquals("new", task.url);
        // A resumable value of 2 reads as false, while 1 reads as true, as t2 shows below.
        assertFalse(task.resumable);
        assertNull(store.loadTask("none"));
        store.updateTaskStatus("t2", DownloadStatus.COMPLETE, 100);
        store.updateTaskFile("t2", "a.bin", null);
        task = store.loadTask("t2");
        assertEquals(DownloadStatus.COMPLETE, task.status);
        // A null mime type is stored as unknown.
        assertEquals("unknown", task.mimeType);
        assertTrue(task.resumable);
        store.updateTaskResumable("t2", false);
        assertFalse(store.loadTask("t2").resumable);
        store.updateTaskResumable("t2", true);
        // Moving t2 to a new id drops the old row, keeps the filename, clears resumable even
        // though it was just set, and stamps a creation time.
        store.updateTaskId("t2", "t3", DownloadStatus.ENQUEUED, 0);
        assertNull(store.loadTask("t2"));
        task = store.loadTask("t3");
        assertEquals("a.bin", task.filename);
        assertFalse(task.resumable);
        assertTrue(task.timeCreated > 0);
        // Status 2 from the raw insert reads as RUNNING, and t1 is untouched by the changes to t2.
        assertEquals(DownloadStatus.RUNNING, store.loadTask("t1").status);
    }

    private static List<String> upload(String... names) throws IOException {
        File dir = Files.createTempDirectory("logs").toFile();
        for (String n : names) Files.write(new File(dir, n).toPath(), ("log " + n).getBytes());
        // uploadLogs is static and takes the handler built over the log directory.
        GameMediaHandler.uploadLogs(new GameMediaHandler(null, dir));
        List<String> left = new ArrayList<>(Arrays.asList(dir.list()));
        Collections.sort(left);
        return left;
    }

    @Test
    public void uploadLogs() throws Exception {
        // Today's log is named from the current date in yyyyMMdd form, and the uploader leaves it
        // in place.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log";
        BugTrackMessageService service = new BugTrackMessageService();
        RpcManager.services = new RpcManager(service);
        // Both older logs are removed, but only the newer of them is sent: its contents arrive
        // Base64-encoded as the error field of a JSON payload.
        assertEquals(Collections.singletonList(today), upload("20200101.log", "20200102.log", today));
        JSONObject sent = new JSONObject(new String(Base64.decode(service.received.get(0), 0)));
        assertEquals("log 20200102.log", sent.getString("error"));
        assertEquals(Collections.singletonList(today), upload(today));
        // With only today's file present, nothing more is sent.
        assertEquals(1, service.received.size());
        RpcManager.services = new RpcManager(new BugTrackMessageService() {
            @Override public String logCollect(String payload) { return "{\"success\":false}"; }
        });
        // When the service answers with success false, the newest older log stays on disk while
        // the earlier ones are still removed.
        assertEquals(Collections.singletonList("20200103.log"), upload("20200101.log", "20200102.log", "20200103.log"));
        // RpcManager.services is static, so the default service is put back for other tests.
        RpcManager.services = new RpcManager(new BugTrackMessageService());
    }

    @Test
    public void webPayUnpackedOnlyWhenShaMatches() throws Exception {
        File root = Files.createTempDirectory("pay").toFile(), download = new File(root, "dl"), target = new File(root, "web");
        download.mkdirs();
        target.mkdirs();
        File zip = new File(download, "pay.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<p>pay</p>".getBytes());
        }
        LocalWebPayManager manager = new LocalWebPayManager(RuntimeEnvironment.getApplication(), download.getPath(), target.getPath());
        manager.updating = true;
        // A hash that does not match the zip stops the update: the updating flag is cleared and
        // nothing is unpacked.
        new GameMediaHandler(manager, new holder.DataHolder("0000", null)).onWebPayDownloaded();
        assertFalse(manager.updating);
        assertEquals(0, target.list().length);
        // With the zip's real SHA-256 the archive is unpacked into the target directory.
        new GameMediaHandler(manager, new holder.DataHolder(hashing.HashUtils.sha256(zip), null)).onWebPayDownloaded();
        assertEquals("<p>pay</p>", new String(Files.readAllBytes(new File(target, "index.html").toPath())));
    }
}
