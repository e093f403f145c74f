/*
 * Exercises the in-app purchase plugin's message routes and callbacks against a billing client
 * that answers without any store. setUp registers Dart-side handlers on the three callback
 * channels. Each handler records what it hears in heard and answers with an error, so tests can
 * check both what reaches Dart and how each reply kind logs a failure. route() sends a message on
 * the host API's channel and returns the decoded reply list.
 */
package inapppurchase;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import androidx.lifecycle.PostedTask;
import api.ClientConnection;
import api.ConnectionManager;
import app.loader.TypeTaggedHandler;
import billing.BillingClient;
import billing.BillingConnection;
import billing.BillingRequest;
import io.flutter.plugins.inapppurchase.DefaultValueSupplier;
import io.flutter.plugins.inapppurchase.InAppPurchaseApi;
import io.flutter.plugins.inapppurchase.InAppPurchaseCallbackApi;
import io.flutter.plugins.inapppurchase.MethodCallHandlerAdapter;
import io.flutter.plugins.inapppurchase.MethodCallHandlerImpl$1;
import io.flutter.plugins.inapppurchase.ResultCompat;
import io.flutter.plugins.inapppurchase.ResultCompatMapper;
import io.flutter.plugin.common.StandardMessageCodec;
import kotlin.Unit;
import billing.UserChoiceDetails;
import start.DartSide;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseTest {
    private DartSide dart;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        dart = DartSide.start();
        for (String m : new String[] {"onBillingServiceDisconnected", "onPurchasesUpdated", "userSelectedalternativeBilling"}) {
            // Every handler answers with the same three-item error list, which the sending side
            // turns into an error whose message is no handler, as checked later.
            dart.engine.getDartMessenger().setMessageHandler(InAppPurchaseCallbackApi.PREFIX + m, (message, reply) -> {
                heard.add(m + " " + message);
                reply.reply(Arrays.asList("bad", "no handler", null));
            });
        }
    }

    private Object route(String method, Object... args) {
        // With no arguments the message is null rather than an empty list; otherwise all arguments
        // travel as one list.
        return dart.message(InAppPurchaseApi.Companion.PREFIX + method, args.length == 0 ? null : Arrays.asList(args));
    }

    @Test
    public void routesAskTheUnpaidBillingStandIn() {
        // Before startConnection the route answers with an error triple, because the client is
        // unset.
        assertEquals(Arrays.asList("UNAVAILABLE", "BillingClient is unset. Try reconnecting.", null), route("isReady"));
        // Replies wrap the result in a one-item list; [0, ] is a response code of 0 with an empty
        // debug message.
        assertEquals("[[0, ]]", route("startConnection", 1, 0).toString());
        assertEquals("[true]", route("isReady").toString());
        assertEquals("[[[0, ], []]]", route("queryPurchasesAsync", "inapp").toString());
        assertEquals("[[[0, ], [], [gems]]]", route("queryProductDetailsAsync", Arrays.asList("gems")).toString());
        // Acknowledge and consume both answer code 8 with the not-owned message.
        assertEquals("[[8, Item is not owned by the user.]]", route("acknowledgePurchase", "tok").toString());
        assertEquals("[[8, Item is not owned by the user.]]", route("consumeAsync", "tok").toString());
        assertEquals("[false]", route("isFeatureSupported", "subscriptions").toString());
        assertEquals("[[3, Billing is unavailable on this device.]]", route("isAlternativeBillingOnlyAvailableAsync").toString());
        // The default route (the last channel) answers like the others.
        assertEquals("[[[3, Billing is unavailable on this device.], ]]",
                route("createAlternativeBillingOnlyReportingDetailsAsync").toString());
        // A message that is not a list fails while decoding, and the reply becomes a three-item
        // error list naming ClassCastException.
        List<?> reply = (List<?>) dart.message(InAppPurchaseApi.Companion.PREFIX + "consumeAsync", "not a list");
        assertEquals(Arrays.asList("ClassCastException", 3), Arrays.asList(reply.get(0), reply.size()));
        // endConnection replies [null].
        assertEquals("[null]", route("endConnection").toString());
    }

    @Test
    public void listenerCallsReachDartAndItsReplyComesBackByKind() {
        route("startConnection", 1, 0);
        // launchBillingFlow replies success, yet the purchase update that then reaches Dart
        // carries code 1 (user canceled) and no purchases.
        assertEquals("[[0, ]]", route("launchBillingFlow", "gems").toString());
        InAppPurchaseCallbackApi api = new InAppPurchaseCallbackApi(dart.engine.getDartExecutor());
        // The disconnect listener sends its handle, 7, to Dart, and the adapter sends the user
        // choice as a list of its three fields.
        new MethodCallHandlerImpl$1(api, 7L, r -> Unit.INSTANCE).onBillingServiceDisconnected();
        new MethodCallHandlerAdapter(api).userSelectedAlternativeBilling(new UserChoiceDetails("o1", "t1", Arrays.asList("gems")));
        assertEquals(Arrays.asList("onPurchasesUpdated [[[1, User canceled the purchase flow.], []]]",
                "onBillingServiceDisconnected [7]", "userSelectedalternativeBilling [[o1, t1, [gems]]]"), heard);
        // Dart answered each with an error: the reply handler of each kind logs it.
        for (String tag : new String[] {"PluginPurchaseListener", "InAppPurchasePlugin", "BillingClientFactoryImpl"}) {
            assertEquals("no handler", ShadowLog.getLogsForTag(tag).get(0).throwable.getMessage());
        }
    }

    @Test
    public void mappersAndSuppliersByKind() {
        // Mapper kinds 0 to 2 log Dart's errors (see above); anything but a ResultCompat throws.
        assertThrows(ClassCastException.class, () -> new ResultCompatMapper(0).invoke("not a result"));
        // Supplier kinds 0 and 5 both return a StandardMessageCodec.
        assertTrue(new DefaultValueSupplier(0).invoke() instanceof StandardMessageCodec);
        assertTrue(new DefaultValueSupplier(5).invoke() instanceof StandardMessageCodec);
    }

    @Test
    public void playServicesAndBillingKinds() {
        // Running kind 8 connects the client; kind 9, wrapped in a TypeTaggedHandler, disconnects
        // it with a signed-out reason.
        ClientConnection conn = new ClientConnection(new ClientConnection.Client());
        new PostedTask(8, conn).run();
        assertTrue(conn.client.connected);
        new PostedTask(9, new TypeTaggedHandler(99, conn)).run();
        assertFalse(conn.client.connected);
        assertEquals("api.ClientConnection$Client disconnecting because it was signed out.", conn.client.disconnectReason);
        // Pairing a ConnectionManager with a bare BillingRequest throws NullPointerException when
        // run.
        assertThrows(NullPointerException.class, () -> new PostedTask(new ConnectionManager(), new BillingRequest()).run());
        List<Object> setup = new ArrayList<>();
        // The listener records each setup result. startConnection yields code 0, then the
        // BillingConnection task yields a -3 timeout, leaves the client not ready, and logs the
        // code and message.
        BillingClient client = new BillingClient((r, p) -> { });
        MethodCallHandlerImpl$1 listener = new MethodCallHandlerImpl$1(null, 1L, r -> setup.add(new ResultCompat(r).getOrNull()));
        client.startConnection(listener);
        new PostedTask(26, new BillingConnection(client, listener)).run();
        assertFalse(client.isReady());
        assertEquals("[[0, ], [-3, Timeout communicating with service.]]", setup.toString());
        assertEquals("24: Response Code: -3, Debug Message: Timeout communicating with service.", client.log.get(0));
    }
}
