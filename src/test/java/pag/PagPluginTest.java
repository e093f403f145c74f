/*
 * Drives PagPlugin through a DartSide harness that sends method calls on the plugin's channel and
 * records what flows back to Dart. Files load either from an asset or from a MockWebServer on
 * 127.0.0.1. Replies arrive asynchronously, so the tests poll with await while idling the Dart
 * side. Checked are the initPag reply map, the animator's duration, repeat count and progress, the
 * animation events sent to Dart, error replies, release, the shared executor switch and small
 * helpers.
 */
package pag;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;

import app.chat.util.DownloadUtil;
import app.chat.util.GameMediaHandler;
import app.chat.util.PagPlugin;
import app.chat.util.PagScaleView;
import app.chat.util.ReuseItem;
import app.chat.util.TaskRunnable;

import io.flutter.plugin.common.MethodCall;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.DartSide;

@RunWith(RobolectricTestRunner.class)
public class PagPluginTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Shutting down after each test frees the port that serve bound.
        server.shutdown();
    }

    /** Serves one response on 127.0.0.1 and gives the url of a path there. */
    private String serve(MockResponse response, String path) throws Exception {
        server.enqueue(response);
        // Port 0 lets the system pick a free port, and the url is built from the port actually
        // bound.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return "http://127.0.0.1:" + server.getPort() + path;
    }

    private static Map<String, Object> args(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Keys and values alternate, so an odd number of arguments fails on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void await(DartSide dart, BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times with 10 ms sleeps, about 3 s, idling the Dart side each time so
        // that posted replies get delivered; the final assert fails the test on timeout.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            dart.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<Object> events(DartSide dart) {
        List<Object> events = new ArrayList<>();
        // Each call on the plugin channel carries its event name under PAGEvent; any other
        // arguments are ignored.
        for (MethodCall call : dart.calls(PagPlugin.CHANNEL)) events.add(call.<Object>argument("PAGEvent"));
        return events;
    }

    private static PagPlugin plugin(DartSide dart) {
        return (PagPlugin) dart.engine.getPlugins().get(PagPlugin.class);
    }

    /** A PAG file as the libpag stand-in reads it: 120 x 80, 2 s. */
    private static byte[] pagBytes() {
        // Twenty bytes: a 3-byte tag, one version byte, two little-endian ints for 120 x 80, and a
        // long of 2,000,000 that the tests see as an animator duration of 2000 ms.
        ByteBuffer b = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
        b.put("PAG".getBytes()).put((byte) 1).putInt(120).putInt(80).putLong(2_000_000L);
        return b.array();
    }

    @Test
    public void loadsFromAssetAndPlaysWithEvents() throws Exception {
        DartSide dart = DartSide.start();
        List<Boolean> onMain = new ArrayList<>();
        // Records whether each message to Dart arrives on the main looper; the final assertFalse
        // requires that all of them do.
        dart.engine.setDartListener((channel, message) -> {
            onMain.add(Looper.myLooper() == Looper.getMainLooper());
            dart.received.add(new Object[] {channel, message});
        });
        DartSide.Reply reply = dart.call(PagPlugin.CHANNEL, "initPag",
                args("assetName", "assets/star.pag", "repeatCount", 3, "initProgress", 0.25, "autoPlay", true));
        await(dart, () -> reply.done);
        // Width and height cross the channel as doubles and the texture id as a long; the first
        // player gets id 0, which is also its key in players.
        assertEquals(args("textureId", 0L, "width", 120.0, "height", 80.0), reply.value);
        PagScaleView view = plugin(dart).players.get("0");
        assertEquals(2000, view.animator.getDuration());
        // repeatCount 3 means three plays in total, so the animator repeats 2 times.
        assertEquals(2, view.animator.getRepeatCount());
        // Robolectric runs the whole animation while it idles: three plays, then the end.
        dart.idle();
        assertEquals(List.of("onAnimationStart", "onAnimationRepeat", "onAnimationRepeat", "onAnimationEnd"), events(dart));
        assertEquals(1.0, view.getProgress(), 0);
        assertEquals(1.0, view.getSurface().lastProgress(), 0);
        assertFalse(onMain.contains(false));
    }

    @Test
    public void loadsFromUrl() throws Exception {
        String url = serve(new MockResponse().setBody(new Buffer().write(pagBytes())), "/star.pag");
        DartSide dart = DartSide.start();
        DartSide.Reply reply = dart.call(PagPlugin.CHANNEL, "initPag", args("url", url, "initProgress", 0.25, "autoPlay", false));
        await(dart, () -> reply.done);
        assertEquals(args("textureId", 0L, "width", 120.0, "height", 80.0), reply.value);
        PagScaleView view = plugin(dart).players.get("0");
        assertEquals(2000, view.animator.getDuration());
        // initProgress 0.25 of the 2000 ms duration gives playTime 500. With autoPlay false
        // nothing is drawn to the surface (lastProgress stays -1), one frame is still cached, and
        // no event reaches Dart.
        assertEquals(500, view.playTime);
        assertEquals(0.25, view.getProgress(), 1e-6);
        assertEquals(-1, view.getSurface().lastProgress(), 0);
        assertEquals(1, view.getSurface().cachedFrames());
        assertTrue(events(dart).isEmpty());
    }

    @Test
    public void urlWithoutBytesAnswersError() throws Exception {
        String url = serve(new MockResponse().setResponseCode(404), "/missing.pag");
        DartSide dart = DartSide.start();
        DartSide.Reply reply = dart.call(PagPlugin.CHANNEL, "initPag", args("url", url));
        await(dart, () -> reply.done);
        // A 404 yields no bytes, so initPag answers with error code -1100 and a message ending in
        // the url.
        assertEquals("-1100", reply.code);
        assertTrue(reply.message.endsWith(url));
    }

    @Test
    public void downloadThatCannotWriteItsBytesFails() throws Exception {
        String url = serve(new MockResponse().setBody("abc"), "/a.pag");
        // The body arrives but writing it fails, and downloadTo reports that as false rather than
        // throwing.
        assertFalse(DownloadUtil.downloadTo(url, new java.io.OutputStream() {
            @Override public void write(int b) throws java.io.IOException { throw new java.io.IOException("disk full"); }
        }));
    }

    @Test
    public void detachedPluginAnswersNothing() throws Exception {
        // The 300 ms body delay keeps the download running while the plugin is removed.
        // takeRequest waits until the request has reached the server, and the 800 ms sleep lets
        // the download finish. After that no reply may reach Dart.
        String url = serve(new MockResponse().setBody(new Buffer().write(pagBytes())).setBodyDelay(300, TimeUnit.MILLISECONDS), "/a.pag");
        DartSide dart = DartSide.start();
        DartSide.Reply reply = dart.call(PagPlugin.CHANNEL, "initPag", args("url", url));
        server.takeRequest();
        dart.engine.getPlugins().removeAll();
        Thread.sleep(800);
        dart.idle();
        assertFalse(reply.done);
    }

    @Test
    public void releaseFreesCachesThenAnswers() throws Exception {
        String url = serve(new MockResponse().setBody(new Buffer().write(pagBytes())), "/star.pag");
        DartSide dart = DartSide.start();
        // repeatCount 0 becomes an infinite repeat on the animator.
        DartSide.Reply load = dart.call(PagPlugin.CHANNEL, "initPag", args("url", url, "repeatCount", 0));
        await(dart, () -> load.done);
        PagScaleView view = plugin(dart).players.get("0");
        assertEquals(ValueAnimator.INFINITE, shadowOf(view.animator).getActualRepeatCount());
        view.animator.start();
        // Release is sent while the animator is running; its null reply must come only after the
        // composition and the cached frames are gone.
        DartSide.Reply release = dart.call(PagPlugin.CHANNEL, "release", args("textureId", 0L));
        await(dart, () -> release.done);
        assertNull(release.value);
        assertNull(view.getComposition());
        assertEquals(0, view.getSurface().cachedFrames());
        assertEquals(List.of("onAnimationCancel", "onAnimationStart"), events(dart));
    }

    @Test
    public void sharedExecutorRunsOnPoolOnlyWhileOn() throws Exception {
        Thread[] ran = new Thread[1];
        GameMediaHandler.getInstance().execute(() -> ran[0] = Thread.currentThread());
        // Waits up to about 1 s for the pooled task, which must run on a thread other than the
        // test's.
        for (int i = 0; i < 100 && ran[0] == null; i++) Thread.sleep(10);
        assertNotSame(Thread.currentThread(), ran[0]);
        // With useExecutor off, execute runs the task on the calling thread before it returns; the
        // finally restores the static flag so later tests get the pool again.
        GameMediaHandler.useExecutor = false;
        try {
            GameMediaHandler.getInstance().execute(() -> ran[0] = Thread.currentThread());
            assertSame(Thread.currentThread(), ran[0]);
        } finally {
            GameMediaHandler.useExecutor = true;
        }
    }

    @Test
    public void md5HexIdStringsAndReuseItem() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DownloadUtil.md5Hex("abc"));
        PagPlugin plugin = new PagPlugin();
        // A TaskRunnable with id 7 adds its decimal string to the plugin's idStrings.
        new TaskRunnable(7, 0, plugin).run();
        assertEquals(List.of("7"), plugin.idStrings);
        ReuseItem item = new ReuseItem();
        item.textureId = 3;
        item.usingViewSets = new HashSet<>(List.of(1, 2));
        item.width = 10;
        item.height = 20;
        // toString reports the size of usingViewSets, not its members.
        assertEquals("ReuseItem{textureId=3, usingViewSetNum =2, width=10, height=20}", item.toString());
    }
}
