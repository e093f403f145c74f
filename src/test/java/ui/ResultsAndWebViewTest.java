/*
 * Two Robolectric tests. The first drives HostResultRegistry through a CallbackEntry: a launched
 * result reaches the registered callback after the looper idles. A result launched just before
 * unregistering is held and delivered when the key is registered again. A launch whose
 * IntentSender throws comes back as a cancelled result carrying the exception. The second starts
 * the app through DartSide, answers the WebView-client channel itself, and fires several
 * WebViewClient callbacks. It checks that each callback reaches Dart in order with its key fields,
 * and that the SSL and form-resubmission callbacks act on the objects they were given.
 */
package ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.net.http.*;
import android.os.*;
import android.webkit.*;
import contract.ImmediateResult;
import host.HostResultRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import results.CallbackEntry;
import start.DartSide;

@RunWith(RobolectricTestRunner.class)
public class ResultsAndWebViewTest {
    /**
     * startIntentSenderForResult always throws here, so any IntentSender launch from this activity
     * fails.
     */
    public static class FailingLaunchActivity extends Activity {
        @Override
        public void startIntentSenderForResult(IntentSender s, int code, Intent fill, int mask, int values, int extra)
                throws IntentSender.SendIntentException {
            throw new IntentSender.SendIntentException("gone");
        }
    }

    private final List<Object> values = new ArrayList<>();
    private final HostResultRegistry registry = new HostResultRegistry();
    /**
     * The first function collects delivered values. The second renders a result as its code, the
     * intent's action and the send-exception extra, so a failed launch turns into one comparable
     * string.
     */
    private final CallbackEntry entry = new CallbackEntry(values::add, (code, data) -> code + " " + data.getAction()
            + " " + data.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultsReachTheLaunchedCallbackOrWaitForItAndFailedLaunchesAreCancelled() {
        registry.register("k", entry);
        registry.launch("k", new ImmediateResult("first"));
        idle();
        // This result is launched and the key unregistered before the looper runs. The next
        // assertion shows it is not delivered then, and the register below hands it over at once,
        // with no idle needed.
        registry.launch("k", new ImmediateResult("parked"));
        registry.unregister("k");
        idle();
        assertEquals(Arrays.asList("first"), values);
        registry.register("k", entry);
        assertEquals(Arrays.asList("first", "parked"), values);
        // No input is given. The expected code 0 is Activity.RESULT_CANCELED, and the thrown
        // exception travels in the result intent's extra.
        registry.launch("k", Robolectric.buildActivity(FailingLaunchActivity.class).setup().get(), null);
        idle();
        assertEquals("0 androidx.activity.result.contract.action.INTENT_SENDER_REQUEST "
                + "android.content.IntentSender$SendIntentException: gone", values.get(2));
    }

    @Test
    public void webViewClientCallbacksReachDart() {
        DartSide dart = DartSide.start();
        // Answering every message with a one-element list gives the proxy a reply to each call it
        // sends, in place of real Dart code.
        dart.engine.getDartMessenger().setMessageHandler(WebViewClientProxyApi.CHANNEL,
                (message, reply) -> reply.reply(Collections.singletonList(true)));
        WebViewClient client = new WebViewClientProxyApi.WebViewClientImpl(new WebViewClientProxyApi(dart.engine.getDartExecutor()));
        WebView view = new WebView(dart.activity);
        // The handler records each message's `what`, showing which of the two form-resubmission
        // messages was sent.
        Handler target = new Handler(Looper.getMainLooper(), m -> values.add(m.what));
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://a.test/"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        client.doUpdateVisitedHistory(view, "https://a.test/", true);
        // The expected values end with 2, so the resend message is the one sent. It is handled
        // through the main looper, after "proceed" is recorded.
        client.onFormResubmission(view, Message.obtain(target, 1), Message.obtain(target, 2));
        client.onReceivedSslError(view, new SslErrorHandler() {
            @Override public void proceed() { values.add("proceed"); }
        }, new SslError(SslError.SSL_EXPIRED, (SslCertificate) null, "https://a.test/"));
        client.onReceivedError(view, request, new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "host lookup"; }
        });
        client.onReceivedHttpError(view, request, new WebResourceResponse("text/html", "utf-8", 503, "down", null, null));
        dart.idle();
        String calls = "";
        // The method names and argument strings are joined in call order, so the regex can check
        // both the order and the fields.
        for (MethodCall call : dart.calls(WebViewClientProxyApi.CHANNEL)) calls += call.method + call.arguments;
        assertEquals(Arrays.asList("proceed", 2), values);
        // `.*` between parts lets other fields and calls sit in between. Only the order and the
        // named values are pinned.
        assertTrue(calls, calls.matches("doUpdateVisitedHistory\\{.*url=https://a.test/.*onFormResubmission.*onReceivedSslError\\{primaryError=1.*errorCode=-2.*"
                + "isForMainFrame=true.*onReceivedHttpError.*statusCode=503.*"));
    }
}
