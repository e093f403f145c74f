/*
 * Talks to the sm_fraud method channel through the DartSide harness and checks both the direct
 * reply and the callbacks sent back to Dart. create copies the options map onto the anti-fraud
 * SDK's option object and replies true or false. It later reports onSuccess with the server id, or
 * onError. The remaining methods answer the device id, the SDK version and the platform version,
 * and unknown names get notImplemented.
 */
package smfraud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.ishumei.smantifraud.SmAntiFraud;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.DartSide;

/** The sm_fraud channel, through the start. */
@RunWith(RobolectricTestRunner.class)
public class SmFraudPluginTest {
    private static List<MethodCall> awaitCalls(DartSide dart) throws InterruptedException {
        // Callbacks arrive asynchronously, so this polls up to 100 times every 20 ms, about 2 s.
        // It returns whatever arrived, possibly nothing, and leaves get(0) to fail on timeout.
        for (int i = 0; i < 100 && dart.calls("sm_fraud").isEmpty(); i++) {
            Thread.sleep(20);
            dart.idle();
        }
        return dart.calls("sm_fraud");
    }

    @Test
    public void createHandsTheOptionsOverAndTheServerIdReachesDart() throws Exception {
        DartSide dart = DartSide.start();
        Map<String, Object> options = new HashMap<>();
        options.put("organization", "org");
        options.put("appId", "app");
        options.put("publicKeyAndroid", "key");
        // An empty area and an integer channel both end up null on the option, as the asserts
        // below show.
        options.put("area", "");
        options.put("channel", 5);
        options.put("useHttps", true);
        options.put("shortboxdata", false);
        // The duplicate a collapses because the option keeps notCollect as a set.
        options.put("notCollect", Arrays.asList("a", "a", "b"));
        DartSide.Reply reply = dart.call("sm_fraud", "create", options);
        assertEquals(true, reply.value);
        SmAntiFraud.SmOption given = SmAntiFraud.option;
        assertEquals("org", given.organization);
        assertEquals("app", given.appId);
        // publicKeyAndroid from the map is stored as publicKey.
        assertEquals("key", given.publicKey);
        assertEquals(null, given.area);
        assertEquals(null, given.channel);
        assertTrue(given.usingHttps);
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), given.notCollect);
        MethodCall call = awaitCalls(dart).get(0);
        assertEquals("onSuccess", call.method);
        assertEquals(SmAntiFraud.getDeviceId(), call.<String>argument("serverId"));
    }

    @Test
    public void createWithoutOrganizationAnswersFalseAndReportsTheError() throws Exception {
        DartSide dart = DartSide.start();
        // An empty map has no organization, so the reply is false, and an onError with code -1
        // still reaches Dart.
        assertEquals(false, dart.call("sm_fraud", "create", new HashMap<>()).value);
        MethodCall call = awaitCalls(dart).get(0);
        assertEquals("onError", call.method);
        assertEquals(-1, (int) call.<Integer>argument("errorCode"));
    }

    @Test
    public void createWithABadArgumentAnswersFalse() {
        DartSide dart = DartSide.start();
        // A non-map argument and a string where the cloudConf flag is expected both answer false.
        assertEquals(false, dart.call("sm_fraud", "create", "not a map").value);
        Map<String, Object> badFlag = new HashMap<>();
        badFlag.put("organization", "org");
        badFlag.put("cloudConf", "yes");
        assertEquals(false, dart.call("sm_fraud", "create", badFlag).value);
    }

    @Test
    public void deviceIdVersionsAndUnknownMethods() {
        DartSide dart = DartSide.start();
        Object first = dart.call("sm_fraud", "getDeviceId", null).value;
        assertTrue(((String) first).startsWith("SM"));
        // The device id starts with SM, and a second call returns the same id.
        assertEquals(first, dart.call("sm_fraud", "getDeviceId", null).value);
        assertEquals(SmAntiFraud.VERSION, dart.call("sm_fraud", "getSDKVersion", null).value);
        // The platform version is "Android " followed by the release string.
        assertEquals("Android " + Build.VERSION.RELEASE, dart.call("sm_fraud", "getPlatformVersion", null).value);
        assertTrue(dart.call("sm_fraud", "nope", null).notImplemented);
    }
}
