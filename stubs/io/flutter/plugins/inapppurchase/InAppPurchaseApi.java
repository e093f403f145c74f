// Stand-in for the in-app purchase plugin (io.flutter.plugins.inapppurchase): the host API that Dart calls, one
// message channel per method; each reply is a list with the value, or [code, message, details] for an error.
package io.flutter.plugins.inapppurchase;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface InAppPurchaseApi {
    boolean isReady();

    void startConnection(long callbackHandle, long billingMode, Function1 callback);

    void endConnection();

    void getBillingConfigAsync(Function1 callback);

    List<Object> launchBillingFlow(String productId);

    void acknowledgePurchase(String purchaseToken, Function1 callback);

    void consumeAsync(String purchaseToken, Function1 callback);

    void queryPurchasesAsync(String productType, Function1 callback);

    void queryPurchaseHistoryAsync(String productType, Function1 callback);

    void queryProductDetailsAsync(List<String> productIds, Function1 callback);

    boolean isFeatureSupported(String feature);

    void isAlternativeBillingOnlyAvailableAsync(Function1 callback);

    void showAlternativeBillingOnlyInformationDialog(Function1 callback);

    void createAlternativeBillingOnlyReportingDetailsAsync(Function1 callback);

    /** An error with a code, a message and details, as Dart receives it. */
    final class FlutterError extends RuntimeException {
        public final String code;
        public final Object details;

        public FlutterError(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    final class Companion {
        private Companion() {}

        public static final String PREFIX = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.";
        /** The channel of each route id; the last one is served by the default route. */
        public static final List<String> METHODS = Arrays.asList("isReady", "startConnection", "endConnection",
                "getBillingConfigAsync", "launchBillingFlow", "acknowledgePurchase", "consumeAsync",
                "queryPurchasesAsync", "queryPurchaseHistoryAsync", "queryProductDetailsAsync", "isFeatureSupported",
                "isAlternativeBillingOnlyAvailableAsync", "showAlternativeBillingOnlyInformationDialog",
                "createAlternativeBillingOnlyReportingDetailsAsync");
        private static final Lazy<MessageCodec<Object>> CODEC = LazyKt.lazy(new DefaultValueSupplier(0));

        public static MessageCodec<Object> createCodec() {
            return new StandardMessageCodec();
        }

        /** Routes each method's channel to the api, or clears the routes when api is null. */
        public static void setUp(BinaryMessenger messenger, InAppPurchaseApi api) {
            for (int route = 0; route < METHODS.size(); route++) {
                new BasicMessageChannel<Object>(messenger, PREFIX + METHODS.get(route), CODEC.getValue())
                        .setMessageHandler(api == null ? null : new ApiMessageHandler(api, route));
            }
        }

        public static List<Object> wrapResult(Object value) {
            return Collections.singletonList(value);
        }

        public static List<Object> wrapError(Throwable t) {
            if (t instanceof FlutterError) {
                FlutterError e = (FlutterError) t;
                return Arrays.asList(e.code, e.getMessage(), e.details);
            }
            return Arrays.asList(t.getClass().getSimpleName(), t.toString(),
                    "Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t));
        }

        private static void sync(BasicMessageChannel.Reply reply, Callable<Object> call) {
            List<Object> wrapped;
            try {
                wrapped = wrapResult(call.call());
            } catch (Throwable t) {
                wrapped = wrapError(t);
            }
            reply.reply(wrapped);
        }

        private static void async(BasicMessageChannel.Reply reply, Runnable call) {
            try {
                call.run();
            } catch (Throwable t) {
                reply.reply(wrapError(t));
            }
        }

        private static Object arg(Object message, int index) {
            return ((List<Object>) message).get(index);
        }

        private static Object answer(BasicMessageChannel.Reply reply, Result result) {
            ResultCompat compat = new ResultCompat(result);
            Throwable error = compat.exceptionOrNull();
            reply.reply(error != null ? wrapError(error) : wrapResult(compat.getOrNull()));
            return Unit.INSTANCE;
        }

        public static void isReady(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            sync(reply, api::isReady);
        }

        public static void startConnection(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            async(reply, () -> api.startConnection(((Number) arg(message, 0)).longValue(),
                    ((Number) arg(message, 1)).longValue(), new ApiResultInvoker(0, reply)));
        }

        public static void endConnection(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            sync(reply, () -> {
                api.endConnection();
                return null;
            });
        }

        public static void getBillingConfigAsync(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            async(reply, () -> api.getBillingConfigAsync(new ApiResultInvoker(1, reply)));
        }

        public static void launchBillingFlow(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            sync(reply, () -> api.launchBillingFlow((String) arg(message, 0)));
        }

        public static void acknowledgePurchase(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            async(reply, () -> api.acknowledgePurchase((String) arg(message, 0), new ApiResultInvoker(2, reply)));
        }

        public static void consumeAsync(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            async(reply, () -> api.consumeAsync((String) arg(message, 0), new ApiResultInvoker(3, reply)));
        }

        public static void queryPurchasesAsync(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            async(reply, () -> api.queryPurchasesAsync((String) arg(message, 0), new ApiResultInvoker(4, reply)));
        }

        public static void queryPurchaseHistoryAsync(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            async(reply, () -> api.queryPurchaseHistoryAsync((String) arg(message, 0), new ApiResultInvoker(5, reply)));
        }

        public static void queryProductDetailsAsync(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            async(reply, () -> api.queryProductDetailsAsync((List<String>) arg(message, 0), new ApiResultInvoker(6, reply)));
        }

        public static void isFeatureSupported(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            sync(reply, () -> api.isFeatureSupported((String) arg(message, 0)));
        }

        public static void isAlternativeBillingOnlyAvailableAsync(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            async(reply, () -> api.isAlternativeBillingOnlyAvailableAsync(new ApiResultInvoker(7, reply)));
        }

        public static void showAlternativeBillingOnlyInformationDialog(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            async(reply, () -> api.showAlternativeBillingOnlyInformationDialog(new ApiResultInvoker(8, reply)));
        }

        public static void createAlternativeBillingOnlyReportingDetailsAsync(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            async(reply, () -> api.createAlternativeBillingOnlyReportingDetailsAsync(new ApiResultInvoker(9, reply)));
        }

        public static Object answerStartConnection(BasicMessageChannel.Reply reply, Result result) { return answer(reply, result); }

        public static Object answerGetBillingConfigAsync(BasicMessageChannel.Reply reply, Result result) { return answer(reply, result); }

        public static Object answerAcknowledgePurchase(BasicMessageChannel.Reply reply, Result result) { return answer(reply, result); }

        public static Object answerConsumeAsync(BasicMessageChannel.Reply reply, Result result) { return answer(reply, result); }

        public static Object answerQueryPurchasesAsync(BasicMessageChannel.Reply reply, Result result) { return answer(reply, result); }

        public static Object answerQueryPurchaseHistoryAsync(BasicMessageChannel.Reply reply, Result result) { return answer(reply, result); }

        public static Object answerQueryProductDetailsAsync(BasicMessageChannel.Reply reply, Result result) { return answer(reply, result); }

        public static Object answerIsAlternativeBillingOnlyAvailableAsync(BasicMessageChannel.Reply reply, Result result) { return answer(reply, result); }

        public static Object answerShowAlternativeBillingOnlyInformationDialog(BasicMessageChannel.Reply reply, Result result) { return answer(reply, result); }

        public static Object answerCreateAlternativeBillingOnlyReportingDetailsAsync(BasicMessageChannel.Reply reply, Result result) { return answer(reply, result); }
    }
}
