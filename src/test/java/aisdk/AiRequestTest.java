/*
 * Robolectric tests of AbstractAiRequest's static helpers and its base behaviour. A MockWebServer
 * on a local port serves as the AI endpoint, and configure writes its url into AiManager's static
 * config. tearDown resets that static state so no test sees another's setup. Callbacks append to
 * got and count down done, which lets the first test wait for all three answers; Op is a minimal
 * subclass for the instance helpers.
 */
package aisdk;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.display.DisplayManager;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ai.sdk.common.AbstractAiRequest;
import callback.AiCallback;
import com.google.android.gms.internal.play_billing.AiConfigHolder;
import config.ServerConfig;
import manager.AiManager;
import model.ModelApiConfig;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import output.DataSink;
import result.AiResultCallback;
import sql.SqlStatement;

@RunWith(RobolectricTestRunner.class)
public class AiRequestTest {
    private final List<String> got = new ArrayList<>();
    /**
     * Three counts: the two refusals and the one server reply in aiRequestChecksThenPosts.
     */
    private final CountDownLatch done = new CountDownLatch(3);
    private final MockWebServer server = new MockWebServer();
    private final AiResultCallback callback = new AiResultCallback() {
        @Override public void onSuccess(String id, String event, String body) { add(id + " " + event + " " + body); }
        @Override public void onFailure(String id, String event, int code, String msg) { add(id + " " + event + " " + code + " " + msg); }
    };

    /**
     * synchronized because callbacks may arrive on request threads while the test thread reads
     * got.
     */
    private synchronized void add(String s) {
        got.add(s);
        done.countDown();
    }

    @After
    public void tearDown() throws Exception {
        // Without this reset, later tests would find AiManager already initialized and configured.
        AiManager.State.initialized = false;
        AiManager.config = null;
        server.shutdown();
    }

    private void configure(boolean sse) throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        ModelApiConfig api = new ModelApiConfig();
        // Only one url is set, so the other request kind still finds its url null.
        if (sse) api.sseUrl = server.url("/sse").toString(); else api.aiNormalUrl = server.url("/ai").toString();
        ServerConfig cfg = new ServerConfig();
        cfg.modelApiConfig = api;
        AiManager.config = new AiConfigHolder();
        AiManager.config.serverConfig = cfg;
        AiManager.State.initialized = true;
    }

    @Test
    public void aiRequestChecksThenPosts() throws Exception {
        String body = "{\"request_id\":\"r1\",\"event\":\"chat\"}";
        // First call: nothing is initialized yet, so the answer is -10103.
        AbstractAiRequest.postAiRequest(body, callback);
        AiManager.State.initialized = true;
        // Initialized but with no config, this call fails with -1 for the missing ai_normal url.
        AbstractAiRequest.postAiRequest(body, callback);
        configure(false);
        server.enqueue(new MockResponse().setBody("{\"ret_code\":0}"));
        // Now fully configured, the call posts, and the mock's body comes back as success.
        AbstractAiRequest.postAiRequest(body, callback);
        // Waits up to 5 seconds because the reply may come on another thread.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        RecordedRequest req = server.takeRequest();
        assertEquals("POST", req.getMethod());
        assertEquals(body, req.getBody().readUtf8());
        assertEquals("android", req.getHeader("X-Sdk-Platform"));
        // The request id header is checked only for its length of 32 characters.
        assertEquals(32, req.getHeader("X-Request-Id").length());
        // The order shows each check answering in turn: the init error, then the url error, then
        // the real reply.
        assertEquals(Arrays.asList("r1 chat -10103 Please call initSDK first successfully",
                "r1 chat -1 model_api_cfg ai_normal url is null", "r1 chat {\"ret_code\":0}"), got);
    }

    @Test
    public void sseRequestStreamsEvents() throws Exception {
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        // Without init, the SSE path answers at once on this thread: events.get(0) is read with no
        // wait. The error JSON carries request_id, ret_code and ret_msg.
        AbstractAiRequest.postSseRequest("{\"request_id\":\"r2\"}", events::add);
        assertEquals(new JSONObject().put("request_id", "r2").put("ret_code", -10103)
                .put("ret_msg", "Please call initSDK first successfully").toString(), events.get(0));
        // Null fields are left out: code -1 with both other arguments null gives only ret_code.
        assertEquals("{\"ret_code\":-1}", AbstractAiRequest.buildErrorJson(-1, null, null));
        configure(true);
        // A blank line ends each event, the event: line is not passed on, and data lines join with
        // a newline. The expected events are therefore a and b\nc.
        server.enqueue(new MockResponse().setBody("data: a\n\nevent: x\ndata: b\ndata: c\n\n"));
        AbstractAiRequest.postSseRequest("{}", events::add);
        RecordedRequest req = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("sud_log_level_value_headers", req.getHeader("sud_log_level_key"));
        // Polls at most 50 times 50 ms, 2.5 seconds in all, because streamed events arrive on
        // another thread.
        for (int i = 0; i < 50 && events.size() < 3; i++) Thread.sleep(50);
        // Index 0 holds the earlier init error, so the streamed events sit at indexes 1 and 2.
        assertEquals(Arrays.asList("a", "b\nc"), events.subList(1, 3));
    }

    @Test
    public void base64AndDisplayHelpers() {
        byte[] all = new byte[256];
        for (int i = 0; i < 256; i++) all[i] = (byte) i;
        // Lengths 250, 251 and 252 leave remainders 1, 2 and 0 mod 3, so the encodings end with
        // two, one and no padding characters.
        for (int n = 0; n < 3; n++) {
            byte[] in = Arrays.copyOf(all, 250 + n);
            assertArrayEquals(in, AbstractAiRequest.base64Decode(AbstractAiRequest.base64Encode(in)));
        }
        // Two bytes encode to three characters plus one padding character.
        assertEquals("TWE=", AbstractAiRequest.base64EncodeToAscii("Ma".getBytes()));
        // Decoding skips the newline and accepts missing padding, so TWE decodes to Ma.
        assertArrayEquals("Ma".getBytes(), AbstractAiRequest.base64Decode("TW\nE".getBytes()));
        assertArrayEquals("M".getBytes(), AbstractAiRequest.base64Decode("TQ==".getBytes()));
        // Each input fails with the same message: five characters that leave one dangling, a half
        // pad, data after padding, and padding first.
        for (String bad : new String[] {"TWFuT", "TQ=", "TQ==TQ==", "=AAA"}) {
            assertEquals("bad base-64", assertThrows(IllegalArgumentException.class,
                    () -> AbstractAiRequest.base64Decode(bad.getBytes())).getMessage());
        }
        // The number goes after the text: 3 and id give id3.
        assertEquals("id3", AbstractAiRequest.suffixWithInt(3, "id"));
        Context context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        BitmapDrawable d = AbstractAiRequest.decodeBase64Drawable(context, AbstractAiRequest.base64EncodeToAscii(png.toByteArray()));
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        // The bitmap is scaled from 480 dpi to the device density. For example, at 160 dpi the
        // width is 300*160/480 = 100, using integer division.
        assertEquals(300 * dpi / 480, d.getBitmap().getWidth());
        // A single character cannot decode, and the helper returns null for it instead of
        // throwing.
        assertNull(AbstractAiRequest.decodeBase64Drawable(context, "A"));
        DisplayManager dm = context.getSystemService(DisplayManager.class);
        // Robolectric's default display reports no rounded corner here, so the result is null.
        assertNull(AbstractAiRequest.getRoundedCornerInfo(dm.getDisplay(0), 0));
    }

    @Test
    public void operationHelpers() {
        // The table and operation are joined after the fixed prefix and wrapped in backquotes.
        assertEquals("`room_table_modification_trigger_user_INSERT`", AbstractAiRequest.triggerTableName("user", "INSERT"));
        Map<String, Object> params = new HashMap<>();
        params.put("sql", "SELECT ?");
        params.put("arguments", Arrays.asList(1));
        // The string true does not count as noResult; only the Boolean true set below does.
        params.put("noResult", "true");
        List<String> calls = new ArrayList<>();
        AiCallback cb = new AiCallback() {
            @Override public void success(Object o) { calls.add("ok " + o); }
            @Override public void error(Object o, String m) { calls.add("err " + o + " " + m); }
        };
        Op op = new Op(1, params, cb);
        // For kind 1, toString gives the label, the sql and the arguments list.
        assertEquals("query SELECT ? [1]", op.toString());
        assertFalse(op.isNoResult());
        params.put("noResult", true);
        assertTrue(op.isNoResult());
        SqlStatement st = op.toSqlStatement();
        assertEquals("SELECT ?", st.sql);
        assertEquals(Arrays.asList(1), st.arguments);
        // Kind 2 has no such format and falls back to Object's default toString.
        assertTrue(new Op(2, params, cb).toString().startsWith("aisdk.AiRequestTest$Op@"));
        // success and error pass through to the AiCallback returned by getCallback.
        op.success(5);
        op.error("E", "boom");
        assertEquals(Arrays.asList("ok 5", "err E boom"), calls);
    }

    /**
     * A minimal subclass: the test supplies params and the callback, getLabel is fixed to query,
     * and every other hook does nothing or returns a fixed value.
     */
    static final class Op extends AbstractAiRequest {
        final Map<String, Object> params;
        final AiCallback cb;
        Op(int kind, Map<String, Object> params, AiCallback cb) { super(kind); this.params = params; this.cb = cb; }
        @Override public Object getParam(String key) { return params.get(key); }
        @Override public AiCallback getCallback() { return cb; }
        @Override public String getLabel() { return "query"; }
        @Override public void onComplete() {}
        @Override public void setProgress(double v) {}
        @Override public void onFinish() {}
        @Override public boolean isCancelled() { return false; }
        @Override public int onBatch(ArrayList<?> l) { return 0; }
        @Override public long getDuration() { return 0; }
        @Override public int writeChunk(byte[] d) { return 0; }
        @Override public int onItems(ArrayList<?> l) { return 0; }
        @Override public void onRetry() {}
        @Override public void onEvent(int v, String t, int a, int b, int c, DataSink s) {}
        @Override public void onStart() {}
        @Override public void setTimeout(long t) {}
        @Override public void setRatio(double v) {}
        @Override public long getElapsedTime() { return 0; }
        @Override public void setPosition(double f, double s) {}
        @Override public boolean isReady() { return true; }
    }
}
