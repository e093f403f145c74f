// Stand-in for the in-app purchase plugin (io.flutter.plugins.inapppurchase): the Dart-side API that the platform
// calls; each call goes out on its channel and Dart's reply comes back through CallbackReply.
package io.flutter.plugins.inapppurchase;

import java.util.Collections;
import java.util.List;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public class InAppPurchaseCallbackApi {
    public static final String PREFIX = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.";
    private static final Lazy<MessageCodec<Object>> CODEC = LazyKt.lazy(new DefaultValueSupplier(1));

    private final BinaryMessenger messenger;

    public InAppPurchaseCallbackApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    // Gives a plain StandardMessageCodec, unlike the Pigeon-generated API, whose codec subclasses
    // StandardMessageCodec so it can also write and read the plugin's own message classes.
    public static MessageCodec<Object> createCodec() {
        return new StandardMessageCodec();
    }

    public void onBillingServiceDisconnected(long callbackHandle, Function1 callback) {
        send("onBillingServiceDisconnected", callbackHandle, 0, callback);
    }

    /** update is [billing result, purchases]. */
    public void onPurchasesUpdated(List<Object> update, Function1 callback) {
        send("onPurchasesUpdated", update, 1, callback);
    }

    /** details is [original external transaction id, external transaction token, products]. */
    public void userSelectedalternativeBilling(List<Object> details, Function1 callback) {
        send("userSelectedalternativeBilling", details, 2, callback);
    }

    private void send(String method, Object argument, int kind, Function1 callback) {
        String channelName = PREFIX + method;
        new BasicMessageChannel<Object>(messenger, channelName, CODEC.getValue())
                .send(Collections.singletonList(argument), new CallbackReply(channelName, kind, callback));
    }

    public static void onBillingServiceDisconnectedReply(Function1 callback, String channelName, Object reply) {
        deliver(callback, channelName, reply);
    }

    public static void onPurchasesUpdatedReply(Function1 callback, String channelName, Object reply) {
        deliver(callback, channelName, reply);
    }

    public static void userSelectedalternativeBillingReply(Function1 callback, String channelName, Object reply) {
        deliver(callback, channelName, reply);
    }

    /** Dart answers a list: [code, message, details] for an error, else success; anything else means no one listened. */
    private static void deliver(Function1 callback, String channelName, Object reply) {
        if (reply instanceof List) {
            List<Object> list = (List<Object>) reply;
            if (list.size() > 1) {
                ResultCompat.Companion.failure(new InAppPurchaseApi.FlutterError((String) list.get(0),
                        (String) list.get(1), list.size() > 2 ? list.get(2) : null), callback);
            } else {
                ResultCompat.Companion.success(Unit.INSTANCE, callback);
            }
        } else {
            ResultCompat.Companion.failure(new InAppPurchaseApi.FlutterError("channel-error",
                    "Unable to establish connection on channel: '" + channelName + "'.", ""), callback);
        }
    }
}
