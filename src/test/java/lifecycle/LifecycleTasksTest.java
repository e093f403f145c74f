/*
 * Runs each kind of PostedTask against a real or Robolectric-backed target and checks the effect;
 * the int passed to run() selects what the task does with its argument. The helpers build set-up
 * activities, advance the main looper by a given time, and set or clear AiManager's server config.
 * Tests that set static state (AiManager.config, SdkState.language, RpcManager.services) clear or
 * restore it before asserting, so a failed assertion does not leak that state into later tests.
 */
package lifecycle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import agent.AsrController;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.*;
import android.widget.ListView;
import androidx.lifecycle.*;
import androidx.work.Worker;
import app.chat.util.GameMediaHandler;
import app.loader.TypeTaggedHandler;
import cache.ActiveReferenceCache;
import com.alipay.sdk.app.PayResultActivity;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.play_billing.AiConfigHolder;
import config.ServerConfig;
import java.io.File;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import manager.AiManager;
import media.PlaybackTicker;
import okhttp3.mockwebserver.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import recycler.ScrollbarController;
import report.ErrorReporter;
import rpc.RpcManager;
import screen.ActivityCloser;
import scroll.AutoScroller;
import sdk.*;
import socket.GateTokenRefresher;
import speech.AsrSession;
import tech.sud.gip.core.model.VolcCfg;
import timer.*;
import tracking.*;
import widget.DropDownList;
import androidx.recyclerview.widget.*;
import encoder.*;
import recycler.ListItemAnimator;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTasksTest {
    /**
     * Builds the task and runs it at once on the calling thread.
     */
    static void run(int kind, Object arg) { new PostedTask(kind, arg).run(); }

    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /**
     * setup() takes the activity through create, start and resume before returning it.
     */
    static <T extends Activity> T activity(Class<T> c) { return Robolectric.buildActivity(c).setup().get(); }

    /**
     * Null clears the config; otherwise a fresh holder wraps rc.
     */
    static void config(ServerConfig rc) {
        AiManager.config = rc == null ? null : new AiConfigHolder();
        if (rc != null) AiManager.config.serverConfig = rc;
    }

    @Test
    public void liveDataFinishEnableAndThrowSteps() {
        // Kind 0 delivers mPendingData to observers and resets it to NOT_SET.
        LiveData<Object> live = new LiveData<>();
        List<Object> seen = new ArrayList<>();
        live.observeForever(seen::add);
        live.mPendingData = "v";
        run(0, live);
        assertEquals(List.of("v"), seen);
        assertSame(LiveData.NOT_SET, live.mPendingData);
        Activity a = activity(Activity.class), b = activity(Activity.class), p = activity(PayResultActivity.class);
        // Kinds 13, 5 and 16 each end in a finishing activity: directly, through an
        // ActivityCloser, or on PayResultActivity; kind 6 enables the view.
        run(13, a);
        run(5, new ActivityCloser(b));
        run(16, p);
        View v = new View(a);
        v.setEnabled(false);
        run(6, v);
        assertTrue(a.isFinishing() && b.isFinishing() && p.isFinishing() && v.isEnabled());
        // Kind 14 wraps the exception in a RuntimeException, with that exception as the cause.
        Exception e = new Exception();
        assertSame(e, assertThrows(RuntimeException.class, () -> run(14, e)).getCause());
    }

    /**
     * A ListView that always reports it can scroll and counts scrolled pixels and cancel touches,
     * so frame steps can be measured without real content.
     */
    static class ScrollList extends ListView {
        int cancels, scrolled;
        ScrollList(Activity a) { super(a); }
        @Override public boolean canScrollList(int d) { return true; }
        @Override public void scrollListBy(int y) { scrolled += y; }
        @Override public boolean onTouchEvent(MotionEvent e) { cancels += e.getAction() == MotionEvent.ACTION_CANCEL ? 1 : 0; return true; }
    }

    @Test
    public void autoScrollScrollsEachFrameUntilStopped() {
        ScrollList list = new ScrollList(activity(Activity.class));
        AutoScroller s = new AutoScroller(list);
        s.start(1f);
        // Four frames 100 ms apart at speed 1 send one cancel touch in total and scroll more than
        // 50 px.
        for (int i = 0; i < 4; i++, idle(100)) run(17, s);
        assertTrue(list.cancels == 1 && list.scrolled > 50);
        // After a stop request and time for it to finish, one more frame settles the animation;
        // the frame after that neither animates nor scrolls.
        s.scroller.requestStop();
        idle(1000);
        run(17, s);
        int at = list.scrolled;
        run(17, s);
        assertFalse(s.animating);
        assertEquals(at, list.scrolled);
        AutoScroller f = new AutoScroller(list);
        f.start(1f);
        // With needsReset cleared after start, the frame step throws the start-order error.
        f.needsReset = false;
        assertEquals("Cannot compute scroll delta before calling start()", assertThrows(RuntimeException.class, () -> run(17, f)).getMessage());
    }

    @Test
    public void scrollbarDropDownAndToolbarSteps() {
        Activity a = activity(Activity.class);
        View bar = new View(a);
        ScrollbarController sc = new ScrollbarController(bar);
        // On a hidden bar, kind 21 starts no animation; after show() and 600 ms it moves the bar
        // to state 3, and 600 ms later the bar has faded to alpha 0 and state 0.
        run(21, sc);
        assertFalse(sc.showHideAnimator.isStarted());
        sc.show();
        idle(600);
        run(21, sc);
        assertEquals(3, sc.animationState);
        idle(600);
        assertTrue(sc.animationState == 0 && bar.getAlpha() == 0f);

        DropDownList list = new DropDownList(a);
        // Kind 24 clears resolveHoverTask and applies the pressed state that setPressed alone did
        // not put on the selector.
        list.resolveHoverTask = () -> {};
        list.setPressed(true);
        assertFalse(pressed(list));
        run(24, list);
        assertTrue(list.resolveHoverTask == null && pressed(list));

        androidx.appcompat.widget.Toolbar tb = new androidx.appcompat.widget.Toolbar(a);
        tb.getMenu().add("more");
        a.setContentView(tb);
        idle(10);
        // Kind 25 opens the overflow menu once the toolbar is attached and a looper pass has run.
        run(25, tb);
        idle(10);
        assertTrue(tb.isOverflowMenuShowing());
    }

    /**
     * True when the selector drawable's state set includes state_pressed.
     */
    static boolean pressed(ListView l) { return Arrays.stream(l.getSelector().getState()).anyMatch(x -> x == android.R.attr.state_pressed); }

    @Test
    public void workerFutureAndCancellableTask() throws Exception {
        Worker ok = new Worker() { @Override public Result doWork() { return Result.SUCCESS; } };
        // Kind 1 runs the worker and completes mFuture with its result; an Error thrown from
        // doWork completes it exceptionally, with that Error as the cause.
        run(1, ok);
        assertEquals(Worker.Result.SUCCESS, ok.mFuture.get());
        Worker bad = new Worker() { @Override public Result doWork() { throw new Error("boom"); } };
        run(1, bad);
        assertEquals("boom", assertThrows(ExecutionException.class, bad.mFuture::get).getCause().getMessage());
        work.CancellableTask task = new work.CancellableTask();
        // Kind 27 leaves the task not done.
        run(27, task);
        assertFalse(task.done.get());
    }

    @Test
    public void invalidationRefreshNotifiesObserversOnce() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE item(id INTEGER PRIMARY KEY, name TEXT)");
        TableInvalidationTracker t = new TableInvalidationTracker(new TrackedDatabase(db), "x", "item");
        List<Set<String>> seen = new ArrayList<>();
        t.addObserver(seen::add, "item");
        db.execSQL("INSERT INTO item(name) VALUES(?)", new Object[] {"a"});
        // Without pendingRefresh set this run reports nothing, even though a row was inserted.
        run(7, t);
        // While a transaction is open, a refresh reports nothing.
        db.beginTransaction();
        t.pendingRefresh.set(true);
        run(7, t);
        db.endTransaction();
        assertTrue(seen.isEmpty());
        // Two flagged refreshes in a row report the insert only once.
        for (int i = 0; i < 2; i++, run(7, t)) t.pendingRefresh.set(true);
        assertEquals(List.of(Set.of("item")), seen);
        // Once the database is closed, a refresh neither notifies nor throws.
        db.close();
        t.pendingRefresh.set(true);
        run(7, t);
        assertEquals(1, seen.size());
    }

    @Test
    public void payLogUploadKeepsFilesOnABadReply() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getDir("paylogs", 0);
        // Two log files exist; when the reply is not JSON, kind 18 reports a JSONException and
        // deletes neither file.
        for (String n : new String[] {"20200101.log", "20200102.log"}) new File(dir, n).createNewFile();
        RpcManager saved = RpcManager.services;
        RpcManager.services = new RpcManager(new BugTrackMessageService() {
            @Override public String logCollect(String p) { return "not json"; }
        });
        run(18, new GameMediaHandler(null, dir));
        RpcManager.services = saved;
        assertTrue(ErrorReporter.last instanceof org.json.JSONException);
        assertEquals(2, dir.list().length);
    }

    @Test
    public void requestOwnerJoinsItsLifecycleAndClearedReferencesAreDropped() throws Exception {
        RequestManager.Lifecycle lc = new RequestManager.Lifecycle();
        RequestManager owner = new RequestManager(lc);
        // Kind 3 adds the request owner as a listener of its own lifecycle.
        run(3, owner);
        assertEquals(Set.of(owner), lc.listeners);
        ActiveReferenceCache cache = new ActiveReferenceCache();
        cache.activate("k", new Object());
        // Kind 15 keeps running until interrupted, removing entries whose values were collected,
        // so it runs on a daemon thread while GC is forced up to 100 times, 20 ms apart.
        Thread cleaner = new Thread(new PostedTask(15, cache));
        cleaner.setDaemon(true);
        cleaner.start();
        for (int i = 0; i < 100 && cache.contains("k"); i++, Thread.sleep(20)) System.gc();
        assertFalse(cache.contains("k"));
        // Interrupting ends the loop, and join checks the thread stops within 2 s.
        cleaner.interrupt();
        cleaner.join(2000);
        assertFalse(cleaner.isAlive());
    }

    @Test
    public void playbackTickReportsProgressOrStopsOnError() throws Exception {
        // Registering media info lets prepare() succeed with a 4000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("a.mp3"), new ShadowMediaPlayer.MediaInfo(4000, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource("a.mp3");
        mp.prepare();
        List<String> events = new ArrayList<>();
        PlaybackTicker.Player player = new PlaybackTicker.Player(new PlaybackTicker.Listener() {
            public void onProgress(long e, long d) { events.add("progress " + d); }
            public void onError(int c, String m) { events.add("error " + c); }
            public void onStateChanged(String m, boolean s, boolean v) { events.add(m); }
        });
        player.playback = new PlaybackTicker.Playback(mp);
        PlaybackTicker ticker = new PlaybackTicker(player);
        // The first tick reports progress with the 4000 ms duration; after release, with
        // invalid-state emulation on, the later ticks yield error 2 and then stopPlayerCompleted.
        run(12, ticker);
        shadowOf(mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        mp.release();
        run(12, ticker);
        run(12, ticker);
        assertEquals(List.of("progress 4000", "error 2", "stopPlayerCompleted"), events);
    }

    @Test
    public void asrStartsOnceWithTheServerConfig() {
        AsrSession session = new AsrSession();
        session.language = "zh-CN";
        session.startTask = () -> {};
        // Kind 4 makes the session's language active and clears startTask.
        run(4, session);
        assertTrue("zh-CN".equals(session.activeLanguage) && session.startTask == null);
        AsrController c = new AsrController();
        c.language = "zh-CN";
        // With no server config, kind 19 leaves the controller stopped and builds no recognizer.
        run(19, c);
        assertTrue(!c.running && c.recognizer == null);
        ServerConfig rc = new ServerConfig();
        rc.asrEntry = new ServerConfig.AsrEntry();
        VolcCfg v = rc.asrEntry.volcCfg = new VolcCfg();
        v.async_url = "ws://127.0.0.1:1/asr";
        v.languages.add("zh-CN");
        config(rc);
        // After the run the old handler's target is null, pendingStart is cleared, and the
        // recognizer's config shares c.audioHandler, the URL and the language.
        TypeTaggedHandler old = c.audioHandler = new TypeTaggedHandler(13);
        c.pendingStart = () -> {};
        run(19, c);
        config(null);
        recognition.AsrConfig used = c.recognizer.config;
        assertTrue(old.target == null && c.pendingStart == null && used.audioHandler == c.audioHandler);
        assertEquals(List.of(v.async_url, "zh-CN"), List.of(used.url, used.language));
        Object first = c.recognizer;
        // A second run keeps the existing recognizer, so it is built only once.
        run(19, c);
        assertSame(first, c.recognizer);
    }

    @Test
    public void gateTokenIsFetchedFromTheGateUrl() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The server answers one request with a gate_token; the callback gets the token and a
            // null error, which join to t1null.
            server.enqueue(new MockResponse().setBody("{\"data\":{\"gate_token\":\"t1\"}}"));
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            BlockingQueue<String> got = new LinkedBlockingQueue<>();
            run(11, new GateTokenRefresher(server.url("/gate").toString(), (tok, err) -> got.add(tok + err)));
            assertEquals("t1null", got.poll(5, TimeUnit.SECONDS));
        }
    }

    @Test
    public void loadTimeoutPromptsLateLoadsAndReportsEarlyOnesOnce() {
        List<String> told = new ArrayList<>();
        LoadTimeoutListener.ProgressListener pl = new LoadTimeoutListener.ProgressListener() {
            public void onProgress(int p) { told.add("progress " + p); }
            public void onLoadStage(int s, int c, int p, boolean f) { told.add("stage " + s + " " + f); }
        };
        LoadingPanel panel = new LoadingPanel(RuntimeEnvironment.getApplication());
        panel.progress = 85;
        // The late listener starts at progress 85 with a report pending. Its 2000 ms timer ticks
        // every 1000 ms: after one tick 1000 ms remain, and on finishing it shows the wait layout
        // with the remote en-US tip and the default continue text.
        LoadTimeoutListener late = new LoadTimeoutListener(pl), early = new LoadTimeoutListener(pl);
        late.loadingPanel = early.loadingPanel = panel;
        late.progressPending = true;
        ServerConfig rc = new ServerConfig();
        rc.loadingTexts = new ServerConfig.LoadingTexts();
        rc.loadingTexts.waitTip = new LocalizedText();
        rc.loadingTexts.waitTip.put("en-US", "remote tip");
        SdkState.language = "en-US";
        config(rc);
        LoadTimeoutTimer timer = late.timer = new LoadTimeoutTimer(2000, 1000, late);
        timer.start();
        idle(1000);
        assertEquals(1000, timer.remainingMillis);
        idle(1000);
        config(null);
        SdkState.language = null;
        assertEquals(View.VISIBLE, panel.waitLayout.getVisibility());
        assertEquals("remote tip|Keep waiting", panel.waitTipText.getText() + "|" + panel.continueWaitText.getText());
        // The early timer at progress 10 stops after its time. Running kind 20 with running forced
        // back on completes the list: the listener hears progress 85 and stage 3 with true, each
        // once.
        panel.progress = 10;
        LoadTimeoutTimer t2 = early.timer = new LoadTimeoutTimer(1000, 1000, early);
        t2.start();
        idle(3000);
        assertFalse(t2.running);
        t2.running = true;
        run(20, t2);
        assertEquals(List.of("progress 85", "stage 3 true"), told);
    }

    @Test
    public void listAnimationsGridGapsAndEncoderEnd() {
        Activity a = activity(Activity.class);
        RecyclerView list = new RecyclerView(a);
        ListItemAnimator animator = new ListItemAnimator();
        list.mItemAnimator = animator;
        // Kind 22 runs the pending item animations; a pending removal that is not a holder fails
        // the cast.
        run(22, list);
        animator.pendingRemovals.add("holder");
        assertThrows(ClassCastException.class, () -> run(22, list));
        StaggeredGridLayoutManager grid = new StaggeredGridLayoutManager(3);
        grid.recyclerView = list;
        grid.spanStarts[1] = 40;
        // Kind 23 resets every span start to 0.
        run(23, grid);
        assertArrayEquals(new int[] {0, 0, 0}, grid.spanStarts);
        // Kinds 28 and 29 are only checked not to throw, including a second run of 29 on the same
        // session.
        run(28, new VideoEncoderTask());
        EncoderSession session = new EncoderSession(null);
        run(29, session);
        run(29, session);
    }
}
