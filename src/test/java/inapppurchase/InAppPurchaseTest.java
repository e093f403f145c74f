package inapppurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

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
    /** What Dart heard on the callback API's channels, as "method message". */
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
        assertEquals("[[[0, ], []]]", route("queryPurchaseHistoryAsync", "subs").toString());
        assertEquals("[[[0, ], [], [gems]]]", route("queryProductDetailsAsync", Arrays.asList("gems")).toString());
        assertEquals("[[8, Item is not owned by the user.]]", route("acknowledgePurchase", "tok").toString());
        assertEquals("[[8, Item is not owned by the user.]]", route("consumeAsync", "tok").toString());
        assertEquals("[false]", route("isFeatureSupported", "subscriptions").toString());
        assertEquals("[[3, Billing is unavailable on this device.]]", route("isAlternativeBillingOnlyAvailableAsync").toString());
        // The default route (the last channel) answers like the others.
        assertEquals("[[[3, Billing is unavailable on this device.], ]]",
                route("createAlternativeBillingOnlyReportingDetailsAsync").toString());
        assertEquals("[null]", route("endConnection").toString());
        assertEquals("UNAVAILABLE", ((List<?>) route("isReady")).get(0));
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
        }
        assertEquals(9, got.size());
        assertEquals(Arrays.asList("ok kotlin.Unit", "code msg", "channel-error Unable to establish connection on channel: 'ch2'."),
                got.subList(6, 9));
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
}
