/*
 * Tests for the common channel's method handler, called through the Dart side with a method name
 * and an optional argument map and read back as the reply value. The handler keeps static state
 * across calls, the cached device id, the logger config, sent report events and the session timer,
 * so tests reset what they depend on before calling. Unknown methods answer notImplemented, and a
 * platform view factory is registered as well.
 */
package commonchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.gameview.GamePlatformView;
import common.DeviceInfo;
import common.Logger;
import reporter.EventReporterHolder;
import session.PlaySessionTracker;
import start.DartSide;

@RunWith(RobolectricTestRunner.class)
public class CommonChannelPluginTest {
    /**
     * Must match the channel the plugin registers, or every call would go unanswered.
     */
    private static final String CH = "com.kopo.chat/common_channel";
    private DartSide dart;
    private Application app;

    @Before
    public void start() {
        // A fresh Dart side per test; the application comes from its activity.
        dart = DartSide.start();
        app = dart.activity.getApplication();
    }

    /**
     * Returns only the reply value; the notImplemented check uses dart.call directly.
     */
    private Object call(String method, Object args) {
        return dart.call(CH, method, args).value;
    }

    private static Map<String, Object> args(String key, Object value) {
        Map<String, Object> m = new HashMap<>();
        m.put(key, value);
        return m;
    }

    /**
     * udid is cached in a static field, cleared so the id is derived again. The answer is "2" plus
     * the name-based UUID of the Android id bytes with dashes removed; it is stored under KEY_UDID
     * and still answered after the Android id changes.
     */
    @Test
    public void uniqueDeviceIdIsMadeFromTheAndroidIdOnceAndStored() {
        DeviceInfo.udid = null;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        String id = (String) call("getAndroidUniqueDeviceId", null);
        String expected = "2" + java.util.UUID.nameUUIDFromBytes("abc".getBytes()).toString().replace("-", "");
        assertEquals(expected, id);
        assertEquals(expected, DeviceInfo.storage().preferences.getString("KEY_UDID", null));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "other");
        assertEquals(expected, call("getAndroidUniqueDeviceId", null));
    }

    @Test
    public void androidIdMethodsAnswerTheAndroidId() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        // All three methods answer the Android id unchanged.
        assertEquals("a1b2", call("getAndroidID", null));
        assertEquals("a1b2", call("getOAID", null));
        assertEquals("a1b2", call("getOAIDReplace", null));
    }

    @Test
    public void fileMd5IsUpperHexOrEmpty() throws Exception {
        File f = new File(app.getFilesDir(), "a.txt");
        Files.write(f.toPath(), "abc".getBytes());
        // The digest comes back as upper-case hex; null arguments, an empty path and a missing
        // file all answer "".
        assertEquals("900150983CD24FB0D6963F7D28E17F72", call("getAndroidFileMD5", args("filePath", f.getPath())));
        assertEquals("", call("getAndroidFileMD5", null));
        assertEquals("", call("getAndroidFileMD5", args("filePath", "")));
        assertEquals("", call("getAndroidFileMD5", args("filePath", f.getPath() + ".missing")));
    }

    @Test
    public void simAndSilentMode() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("Op");
        // Any SIM operator name makes the answer true.
        assertEquals(true, call("getSupportSIM", null));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Vibrate counts as silent, not only the silent ringer mode.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertEquals(true, call("getPhoneSilentMode", null));
    }

    @Test
    public void logLinesGoToAFileOnlyWhenAsked() throws Exception {
        File logDir = new File(app.getExternalFilesDir(null), "logFile");
        // dirPath is static and reset before each initLogFile so the call configures the logger
        // again.
        Logger.config.dirPath = null;
        call("initLogFile", args("isShowLog", false));
        call("logFile", args("content", "not saved"));
        // With isShowLog false and no flag file, nothing is written and the log directory is never
        // created.
        assertTrue(!logDir.exists());
        Logger.config.dirPath = null;
        assertEquals("", call("initLogFile", args("isShowLog", true)));
        // With isShowLog true the logger writes under the "logFile" directory, stored with a
        // trailing slash.
        assertEquals(logDir.getPath() + "/", Logger.config.dirPath);
        call("logFile", args("content", "saved line"));
        assertTrue(new String(Files.readAllBytes(logDir.listFiles()[0].toPath())).contains("saved line"));
        // Missing arguments still answer "".
        assertEquals("", call("logFile", null));
        // A logFlag.a file turns saving on without isShowLog.
        Logger.config.dirPath = null;
        new FileWriter(new File(app.getExternalFilesDir(null), "logFlag.a")).close();
        call("initLogFile", args("isShowLog", false));
        assertTrue(Logger.config.openSaveFile);
    }

    @Test
    public void installApkStartsTheInstallerForTheFileUri() {
        // The space in the name checks that the content URI is percent-encoded.
        File apk = new File(app.getExternalFilesDir(null), "up date.apk");
        // An empty path answers "" and starts no activity.
        assertEquals("", call("installApk", args("filePath", "")));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", call("installApk", args("filePath", apk.getPath())));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content://com.pelbemex.sdxh.installapk.fileprovider/external_files/up%20date.apk", intent.getData().toString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // Exactly these two flags: read permission for the URI and a new task, since the start is
        // made from the application context.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void initByteDanceReportsOneLaunchEventAndStartsTheSessionTimer() throws Exception {
        call("initByteDance", null);
        // A second call must not send a second launch event.
        call("initByteDance", null);
        // Events are sent off the test thread, so this polls for up to a second.
        for (int i = 0; i < 50 && EventReporterHolder.sent.isEmpty(); i++) Thread.sleep(20);
        assertEquals(1, EventReporterHolder.sent.size());
        JSONObject launch = EventReporterHolder.sent.get(0);
        assertEquals("launch_app", launch.getString("event"));
        JSONObject params = launch.getJSONObject("params");
        assertEquals("1.0.0", params.getString("sdk_version"));
        assertEquals("com.pelbemex.sdxh", params.getString("app_package"));
        assertEquals("", params.getString("click_id"));
        assertTrue(params.has("app_unique_id") && params.has("ipv6") && params.has("oaid"));
        // The session timer is a static set by the first call.
        assertTrue(PlaySessionTracker.timer != null);
    }

    @Test
    public void fixedAnswersAndUnknownMethods() {
        assertEquals("", call("registerDeviceIdentifier", null));
        // Fixed answers regardless of device state.
        assertEquals("2010001", call("getAndroidBuildChannel", null));
        assertTrue(dart.call(CH, "noSuchMethod", null).notImplemented);
        // "sudGameView" is the view type whose factory builds a GamePlatformView.
        assertTrue(dart.createView("sudGameView", 1, Collections.emptyMap()) instanceof GamePlatformView);
    }
}
