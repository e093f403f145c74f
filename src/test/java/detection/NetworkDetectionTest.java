/*
 * Drives the network detector against loopback servers and checks how probe results are delivered.
 * detect takes a list of URLs and a callback, runs one probe per URL, and reports a single
 * NetworkDetectionResult through the main looper. Tests read the detector's steps, lastResult,
 * pendingRequest and completedCount, and reach the running DetectionTask through the
 * TypeTaggedHandler future that detect returns. Results land in the results list, which
 * awaitResult polls.
 */
package detection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.chat.util.DispatchTask;
import app.loader.TypeTaggedHandler;
import java.io.IOException;
import java.net.*;
import java.util.*;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tech.sud.gip.core.network.detection.*;

@RunWith(RobolectricTestRunner.class)
public class NetworkDetectionTest {
    private final NetworkDetector detector = new NetworkDetector(new OkHttpClient());
    private final List<NetworkDetectionResult> results = new ArrayList<>();

    private static MockWebServer server() throws IOException {
        MockWebServer server = new MockWebServer();
        // Port 0 lets the system pick a free port on the loopback address.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }

    private void awaitResult() throws InterruptedException {
        // Always pumps the main looper for about half a second first, so a second, late callback
        // would already be in results when a test checks that only one arrived.
        for (int i = 0; i < 50; i++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
        // Then keeps pumping for up to about five more seconds, stopping as soon as a result shows
        // up.
        for (int i = 0; i < 500 && results.isEmpty(); i++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openProbesCompleteOnceWithCopiedSteps() throws Exception {
        MockWebServer server = server();
        server.enqueue(new MockResponse());
        // A 404 still counts as an answered probe: the result below reports code 0 and success.
        server.enqueue(new MockResponse().setResponseCode(404));
        detector.detect(Arrays.asList(server.url("/1").toString(), server.url("/2").toString()), results::add);
        awaitResult();
        NetworkDetectionResult result = results.get(0);
        assertEquals("1 0 success", results.size() + " " + result.code + " " + result.msg);
        assertSame(result, detector.lastResult);
        assertNull(detector.pendingRequest);
        // The step held by the detector's runner is compared with the one in the delivered result,
        // showing the result carries its own copies.
        NetworkDetectionStep own = ((DetectionStepRunner) detector.steps.get(1)).step, copy = result.stepList.get(1);
        assertNotSame(own.result, copy.result);
        assertEquals(NetworkDetectionStatus.COMPLETED + " success", copy.status + " " + copy.result.msg);
    }

    @Test
    public void aFailedProbeReportsItsErrorAtOnceAndTheFirstAnswerWins() throws Exception {
        int port;
        // Opening and closing a socket on port 0 yields a port with nothing listening, so both
        // probes get connection refused.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String url = "http://127.0.0.1:" + port + "/";
        detector.detect(Arrays.asList(url, url), results::add);
        awaitResult();
        assertEquals(1, results.size());
        // The first failed probe's error is delivered right away as -1003, without waiting for the
        // second probe.
        assertEquals(-1003, results.get(0).code);
        assertTrue(results.get(0).msg.contains("ConnectException"));
        // A second detect with no callback returns the future whose target is the DetectionTask,
        // giving access to its request listeners.
        DetectionTask task = (DetectionTask) ((TypeTaggedHandler) detector.detect(Arrays.asList(url), null)).target;
        DetectionStepRunner runner = (DetectionStepRunner) detector.steps.get(0);
        // Feeding an IOException and then a null answer to the same runner shows the first answer
        // sticks: the step keeps code -1 and the completion counter stays 0.
        new DispatchTask(task.requests.get(0).listener, new IOException(), "k", runner, 5).run();
        new DispatchTask(task.requests.get(0).listener, null, "k", runner, 6).run();
        assertEquals(-1, runner.step.result.code);
        assertEquals(0, detector.completedCount);
    }

    @Test
    public void cancelDropsCallbacksAndUnstartedCallsOnce() throws Exception {
        MockWebServer server = server();
        INetworkDetectionFuture future = detector.detect(Arrays.asList(server.url("/").toString()), results::add);
        DetectionTask task = (DetectionTask) ((TypeTaggedHandler) future).target;
        future.cancel();
        future.cancel();
        assertTrue(future.isCanceled());
        assertEquals(Arrays.asList(null, null), Arrays.asList(task.resultCallback, task.progressCallback));
        assertTrue(task.requests.get(0).call.isCanceled());
        awaitResult();
        // After waiting, no request reached the server and no result was delivered.
        assertEquals(0, server.getRequestCount() + results.size());
    }
}
