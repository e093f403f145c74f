/*
 * Lets a test act as Flutter's Dart side of a MainActivity started under Robolectric. Calls,
 * messages and platform-view creation go in through the engine, and each send idles the main
 * looper before returning, so work the platform posts in answer has had its chance to run.
 * Everything the platform side sends to Dart is caught by the listener set in the constructor and
 * kept in `received`, which `calls` later filters by channel. Replies are not guaranteed to have
 * arrived when a method returns, so callers may need to idle again and re-check.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.pelbemex.sdxh.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

/** The Dart side of the started app: sends what Dart would send and keeps what the platform sends back. */
public final class DartSide {
    public final MainActivity activity;
    public final FlutterEngine engine;
    /** Each message the platform side sent to Dart, as {channel, message}. */
    public final List<Object[]> received = new ArrayList<>();

    private DartSide(MainActivity activity) {
        this.activity = activity;
        this.engine = activity.getFlutterEngine();
        // The lambda captures `received`, which field initialisation has already created before
        // this constructor body runs. Each entry keeps the channel at index 0 and the message at
        // index 1, the layout `calls` relies on.
        engine.setDartListener((channel, message) -> received.add(new Object[] {channel, message}));
    }

    /** Starts MainActivity under Robolectric, on a device without a SIM: its operator name is "", as a phone reports. */
    public static DartSide start() {
        // setup() drives the activity through its startup lifecycle first, so getFlutterEngine()
        // in the constructor is read from a started activity.
        DartSide dart = new DartSide(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The operator name is set only after setup(), so code that runs during the activity's own
        // startup does not see it; only later calls and messages do.
        shadowOf((TelephonyManager) dart.activity.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("");
        return dart;
    }

    /** Sends a method call, then runs the main looper's due tasks. */
    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        // `reply` is filled only when an answer comes back through this callback. If the answer is
        // posted later than the idle below, `done` stays false, and the caller must idle again and
        // check it, as StartRun does.
        engine.getDartMessenger().send(channel, new MethodCall(method, arguments), envelope -> MethodChannel.decode(envelope, reply));
        // This runs tasks already due on the main looper; it does not advance the clock, so
        // delayed tasks stay queued.
        idle();
        return reply;
    }

    /** Sends a message on a message channel and returns the reply. */
    public Object message(String channel, Object message) {
        // A one-element array lets the lambda store the reply, since it can only capture
        // effectively final locals. The result stays null if nothing answered before idle()
        // returned.
        Object[] reply = new Object[1];
        engine.getDartMessenger().send(channel, message, r -> reply[0] = r);
        idle();
        return reply[0];
    }

    /** Creates a platform view of a registered type, as Flutter's AndroidView does. */
    public PlatformView createView(String viewType, int viewId, Object arguments) {
        // The activity is the view's context, and the caller chooses the id. StartRun treats a
        // null result as an unregistered type.
        PlatformView view = engine.getPlatformViewRegistry().createView(activity, viewType, viewId, arguments);
        idle();
        return view;
    }

    /** The method calls the platform side sent to Dart on a channel. */
    public List<MethodCall> calls(String channel) {
        List<MethodCall> calls = new ArrayList<>();
        // Matches the channel exactly and keeps only MethodCall messages, in arrival order. Raw
        // messages on the same channel are skipped.
        for (Object[] m : received) {
            if (m[0].equals(channel) && m[1] instanceof MethodCall) calls.add((MethodCall) m[1]);
        }
        return calls;
    }

    public void idle() {
        // In paused-looper mode this runs only what is due at the current shadow time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A reply to a method call: success, error or not implemented. */
    public static final class Reply implements MethodChannel.Result {
        /**
         * Every outcome sets this, so `done == false` means no answer has arrived yet. The other
         * fields keep their defaults until then.
         */
        public boolean done;
        public boolean notImplemented;
        public Object value;
        public String code;
        public String message;
        public Object details;

        @Override
        public void success(Object result) {
            done = true;
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            done = true;
            code = errorCode;
            message = errorMessage;
            details = errorDetails;
        }

        @Override
        public void notImplemented() {
            done = true;
            notImplemented = true;
        }

        @Override
        public String toString() {
            if (!done) return "no reply";
            if (notImplemented) return "not implemented";
            // An error is recognised by a non-null code. Otherwise the result prints as success
            // with `value`.
            return code != null ? "error " + code + " " + message + " " + details : "success " + value;
        }
    }
}
