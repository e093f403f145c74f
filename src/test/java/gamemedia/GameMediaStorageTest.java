package gamemedia;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import app.chat.util.GameMediaHandler;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import download.*;
import holder.DataHolder;
import java.io.*;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.zip.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rpc.RpcManager;
import webpay.LocalWebPayManager;

/** GameMediaHandler's storage roles: the downloader's task store and the payment SDK's files (issue 12). */
@RunWith(RobolectricTestRunner.class)
public class GameMediaStorageTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static void insert(SQLiteDatabase db, String taskId, String url, int resumable) {
        ContentValues v = new ContentValues();
        v.put("task_id", taskId);
        v.put("url", url);
        v.put("saved_dir", "/dl");
        v.put("headers", "");
        v.put("status", DownloadStatus.RUNNING.ordinal());
        v.put("resumable", resumable);
        v.put("time_created", 5L);
        db.insert("task", null, v);
    }

    @Test
    public void taskStoreReadsTheNewestRowAndUpdatesOnlyThatTask() {
        TaskDbHelper helper = new TaskDbHelper(ctx);
        insert(helper.getWritableDatabase(), "t1", "https://old", 1);
        insert(helper.getWritableDatabase(), "t1", "https://new", 2);
        insert(helper.getWritableDatabase(), "t2", "https://other", 1);
        GameMediaHandler store = new GameMediaHandler(helper);
        DownloadTask task = store.loadTask("t1");
        assertEquals("https://new", task.url);
        assertEquals(DownloadStatus.RUNNING, task.status);
        assertFalse(task.resumable);
        assertTrue(task.allowCellular);
        assertNull(store.loadTask("none"));

        store.updateTaskStatus("t2", DownloadStatus.COMPLETE, 100);
        store.updateTaskFile("t2", "a.bin", null);
        task = store.loadTask("t2");
        assertEquals(DownloadStatus.COMPLETE, task.status);
        assertEquals(100, task.progress);
        assertEquals("unknown", task.mimeType);
        assertTrue(task.resumable);
        store.updateTaskResumable("t2", false);
        assertFalse(store.loadTask("t2").resumable);
        store.updateTaskId("t2", "t3", DownloadStatus.ENQUEUED, 0);
        assertNull(store.loadTask("t2"));
        task = store.loadTask("t3");
        assertEquals("a.bin", task.filename);
        assertTrue(task.timeCreated > 5);
        assertEquals(DownloadStatus.RUNNING, store.loadTask("t1").status);
    }

    private static File logDir(String... names) throws IOException {
        File dir = Files.createTempDirectory("logs").toFile();
        for (String n : names) Files.write(new File(dir, n).toPath(), ("log " + n).getBytes());
        return dir;
    }

    private static List<String> left(File dir) {
        List<String> names = new ArrayList<>(Arrays.asList(dir.list()));
        Collections.sort(names);
        return names;
    }

    @Test
    public void uploadLogsSendsNewestFinishedFileAndKeepsTodayAndFailedOne() throws Exception {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log";
        BugTrackMessageService service = new BugTrackMessageService();
        RpcManager.services = new RpcManager(null, service);
        File dir = logDir("20200101.log", "20200102.log", today);
        GameMediaHandler.uploadLogs(new GameMediaHandler(null, dir));
        JSONObject sent = new JSONObject(new String(Base64.decode(service.received.get(0), 0)));
        assertEquals("log 20200102.log", sent.getString("error"));
        assertEquals(Collections.singletonList(today), left(dir));

        RpcManager.services = new RpcManager(null, new BugTrackMessageService() {
            @Override public String logCollect(String payload) { return "{\"success\":false}"; }
        });
        dir = logDir("20200101.log", "20200102.log", "20200103.log");
        GameMediaHandler.uploadLogs(new GameMediaHandler(null, dir));
        assertEquals(Collections.singletonList("20200103.log"), left(dir));
        dir = logDir(today);
        GameMediaHandler.uploadLogs(new GameMediaHandler(null, dir));
        assertEquals(Collections.singletonList(today), left(dir));
        RpcManager.services = new RpcManager(null, new BugTrackMessageService());
    }

    @Test
    public void webPayPackageIsUnpackedOnlyWhenItsShaMatches() throws Exception {
        File root = Files.createTempDirectory("pay").toFile();
        File download = new File(root, "download"), target = new File(root, "web");
        download.mkdirs();
        target.mkdirs();
        File zip = new File(download, "pay.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<p>pay</p>".getBytes());
        }
        StringBuilder sha = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(zip.toPath()))) sha.append(String.format("%02x", b));
        LocalWebPayManager manager = new LocalWebPayManager(ctx, download.getPath(), target.getPath());

        manager.updating = true;
        new GameMediaHandler(manager, new DataHolder("0000", null)).onWebPayDownloaded();
        assertFalse(manager.updating);
        assertArrayEquals(new String[0], target.list());

        manager.updating = true;
        new GameMediaHandler(manager, new DataHolder(sha.toString(), null)).onWebPayDownloaded();
        assertFalse(manager.updating);
        assertEquals("<p>pay</p>", new String(Files.readAllBytes(new File(target, "index.html").toPath())));
    }
}
