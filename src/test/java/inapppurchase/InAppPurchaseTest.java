package inapppurchase;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import androidx.lifecycle.fycgglwm_2;
import api.ClientConnection;
import api.ConnectionManager;
import app.loader.TypeTaggedHandler;
import billing.BillingClient;
import billing.BillingConnection;
import billing.BillingRequest;
import io.flutter.plugins.inapppurchase.CallbackReply;
import io.flutter.plugins.inapppurchase.DefaultValueSupplier;
import io.flutter.plugins.inapppurchase.InAppPurchaseApi;
import io.flutter.plugins.inapppurchase.InAppPurchaseCallbackApi;
import io.flutter.plugins.inapppurchase.MethodCallHandlerAdapter;
import io.flutter.plugins.inapppurchase.MethodCallHandlerImpl$1;
import io.flutter.plugins.inapppurchase.ResultCompat;
import io.flutter.plugins.inapppurchase.ResultCompatMapper;
import io.flutter.plugin.common.StandardMessageCodec;
import kotlin.Unit;
import pyynlgzz.phqzq_2;
import start.DartSide;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseTest {
    private DartSide dart;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        dart = DartSide.start();
        for (String m : new String[] {"onBillingServiceDisconnected", "onPurchasesUpdated", "userSelectedalternativeBilling"}) {
            dart.engine.getDartMessenger().setMessageHandler(InAppPurchaseCallbackApi.PREFIX + m, (message, reply) -> {
                heard.add(m + " " + message);
                reply.reply(m.equals("onPurchasesUpdated") ? Arrays.asList("bad", "no handler", null) : Collections.emptyList());
            });
        }
    }

    private Object route(String method, Object... args) {
        return dart.message(InAppPurchaseApi.Companion.PREFIX + method, args.length == 0 ? null : Arrays.asList(args));
    }

    @Test
    public void routesAskTheUnpaidBillingStandIn() {
        assertEquals(Arrays.asList("UNAVAILABLE", "BillingClient is unset. Try reconnecting.", null), route("isReady"));
        assertEquals("[[0, ]]", route("startConnection", 1, 0).toString());
        assertEquals("[true]", route("isReady").toString());
        assertEquals("[[[0, ], []]]", route("queryPurchasesAsync", "inapp").toString());
        assertEquals("[[[0, ], [], [gems]]]", route("queryProductDetailsAsync", Arrays.asList("gems")).toString());
        assertEquals("[[8, Item is not owned by the user.]]", route("acknowledgePurchase", "tok").toString());
        assertEquals("[[8, Item is not owned by the user.]]", route("consumeAsync", "tok").toString());
        assertEquals("[false]", route("isFeatureSupported", "subscriptions").toString());
        assertEquals("[[3, Billing is unavailable on this device.]]", route("isAlternativeBillingOnlyAvailableAsync").toString());
        // The default route (the last channel) answers like the others.
        assertEquals("[[[3, Billing is unavailable on this device.], ]]",
                route("createAlternativeBillingOnlyReportingDetailsAsync").toString());
        assertEquals("[null]", route("endConnection").toString());
    }

    @Test
    public void undecodableMessageRepliesWrappedError() {
        route("startConnection", 1, 0);
        List<?> reply = (List<?>) dart.message(InAppPurchaseApi.Companion.PREFIX + "consumeAsync", "not a list");
        assertEquals("ClassCastException", reply.get(0));
        assertEquals(3, reply.size());
        assertTrue(((List<?>) route("startConnection", 1)).get(0).toString().endsWith("IndexOutOfBoundsException"));
    }

    @Test
    public void purchaseFlowEndsCancelledAndReachesDart() {
        route("startConnection", 1, 0);
        assertEquals("[[0, ]]", route("launchBillingFlow", "gems").toString());
        assertEquals(Collections.singletonList("onPurchasesUpdated [[[1, User canceled the purchase flow.], []]]"), heard);
        // Dart answered with an error: the plugin's reply handler logs it.
        assertTrue(ShadowLog.getLogsForTag("PluginPurchaseListener").get(0).throwable.getMessage().contains("no handler"));
    }

    @Test
    public void listenerCallsReachDart() {
        InAppPurchaseCallbackApi api = new InAppPurchaseCallbackApi(dart.engine.getDartExecutor());
        new MethodCallHandlerImpl$1(api, 7L, r -> Unit.INSTANCE).onBillingServiceDisconnected();
        new MethodCallHandlerAdapter(api).tdtapv(new phqzq_2("o1", "t1", Arrays.asList("gems")));
        assertEquals(Arrays.asList("onBillingServiceDisconnected [7]", "userSelectedalternativeBilling [[o1, t1, [gems]]]"), heard);
    }

    @Test
    public void callbackReplyHandsDartsAnswerToTheCallbackByKind() {
        List<String> got = new ArrayList<>();
        for (int kind = 0; kind < 3; kind++) {
            CallbackReply reply = new CallbackReply("ch" + kind, kind, r -> {
                ResultCompat c = new ResultCompat(r);
                Throwable e = c.exceptionOrNull();
                got.add(e == null ? "ok " + c.getOrNull() : ((InAppPurchaseApi.FlutterError) e).code + " " + e.getMessage());
                return Unit.INSTANCE;
            });
            reply.reply(Collections.emptyList());
            reply.reply(Arrays.asList("code", "msg", null));
            reply.reply(null);
            assertEquals(Arrays.asList("ok kotlin.Unit", "code msg", "channel-error Unable to establish connection on channel: 'ch"
                    + kind + "'."), got.subList(3 * kind, 3 * kind + 3));
        }
    }

    @Test
    public void mappersAndSuppliersByKind() {
        String[] tags = {"BillingClientFactoryImpl", "InAppPurchasePlugin", "PluginPurchaseListener"};
        for (int kind = 0; kind < 3; kind++) {
            int k = kind;
            ResultCompat.Companion.failure(new IllegalStateException("x" + kind),
                    r -> new ResultCompatMapper(k).invoke(new ResultCompat(r)));
            assertEquals("x" + kind, ShadowLog.getLogsForTag(tags[kind]).get(0).throwable.getMessage());
        }
        try {
            new ResultCompatMapper(0).invoke("not a result");
            throw new AssertionError("no throw");
        } catch (ClassCastException expected) {
        }
        assertTrue(new DefaultValueSupplier(0).invoke() instanceof StandardMessageCodec);
        assertTrue(new DefaultValueSupplier(5).invoke() instanceof StandardMessageCodec);
    }

    @Test
    public void playServicesAndBillingKinds() {
        ClientConnection conn = new ClientConnection(new ClientConnection.Client());
        new fycgglwm_2(8, conn).run();
        assertTrue(conn.connected && conn.client.connected);
        new fycgglwm_2(9, new TypeTaggedHandler(99, conn)).run();
        assertFalse(conn.client.connected);
        assertEquals("api.ClientConnection$Client disconnecting because it was signed out.", conn.client.disconnectReason);
        try {
            new fycgglwm_2(new ConnectionManager(), new BillingRequest()).run();
            throw new AssertionError("no throw");
        } catch (NullPointerException expected) {
        }
        List<Object> setup = new ArrayList<>();
        BillingClient client = new BillingClient((r, p) -> { }, null);
        client.startConnection(new MethodCallHandlerImpl$1(null, 1L, r -> setup.add(new ResultCompat(r).getOrNull())));
        BillingConnection pending = new BillingConnection(client,
                new MethodCallHandlerImpl$1(null, 1L, r -> setup.add(new ResultCompat(r).getOrNull())));
        new fycgglwm_2(26, pending).run();
        new fycgglwm_2(26, pending).run();
        assertFalse(client.isReady());
        assertEquals("[[0, ], [-3, Timeout communicating with service.]]", setup.toString());
        assertEquals("24: Response Code: -3, Debug Message: Timeout communicating with service.", client.log.get(0));
    }
}
