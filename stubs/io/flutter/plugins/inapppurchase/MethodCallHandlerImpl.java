// Stand-in for the in-app purchase plugin (io.flutter.plugins.inapppurchase): the host API over the billing client.
// Billing results travel to Dart as [response code, debug message].
package io.flutter.plugins.inapppurchase;

import java.util.Arrays;
import java.util.List;

import billing.BillingClient;
import billing.BillingOutcomes;
import kotlin.jvm.functions.Function1;
import billing.PurchaseHistoryResult;
import billing.QueryProductDetailsResult;
import billing.BillingResult;
import billing.BillingConfig;
import billing.AlternativeBillingOnlyReportingDetails;

@SuppressWarnings("rawtypes")
public class MethodCallHandlerImpl implements InAppPurchaseApi {
    private final InAppPurchaseCallbackApi callbackApi;
    private BillingClient billingClient;

    public MethodCallHandlerImpl(InAppPurchaseCallbackApi callbackApi) {
        this.callbackApi = callbackApi;
    }

    public static List<Object> fromBillingResult(BillingResult result) {
        return Arrays.asList((long) result.responseCode, result.debugMessage);
    }

    private BillingClient client() {
        if (billingClient == null) {
            throw new FlutterError("UNAVAILABLE", "BillingClient is unset. Try reconnecting.", null);
        }
        return billingClient;
    }

    @Override
    public boolean isReady() {
        return client().isReady();
    }

    @Override
    public void startConnection(long callbackHandle, long billingMode, Function1 callback) {
        if (billingClient == null) {
            // billingMode is ignored and the client gets no context; the real plugin builds its
            // client from both.
            billingClient = new BillingClient(new PluginPurchaseListener(callbackApi));
        }
        billingClient.startConnection(new MethodCallHandlerImpl$1(callbackApi, callbackHandle, callback));
    }

    @Override
    public void endConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    @Override
    public void getBillingConfigAsync(Function1 callback) {
        client().getBillingConfigAsync(new MethodCallHandlerAdapter(callback));
    }

    @Override
    public List<Object> launchBillingFlow(String productId) {
        // Takes only a product id and needs no activity; the real plugin takes account,
        // replacement and old-purchase arguments, fails without an attached activity, and fails
        // for a product whose details were not queried first.
        return fromBillingResult(client().launchBillingFlow(productId));
    }

    @Override
    public void acknowledgePurchase(String purchaseToken, Function1 callback) {
        client().acknowledgePurchase(purchaseToken, new MethodCallHandlerAdapter(callback));
    }

    @Override
    public void consumeAsync(String purchaseToken, Function1 callback) {
        client().consumeAsync(purchaseToken, new MethodCallHandlerAdapter(callback));
    }

    @Override
    public void queryPurchasesAsync(String productType, Function1 callback) {
        client().queryPurchasesAsync(productType, new MethodCallHandlerAdapter(callback));
    }

    @Override
    public void queryPurchaseHistoryAsync(String productType, Function1 callback) {
        client().queryPurchaseHistoryAsync(productType, new MethodCallHandlerAdapter(callback));
    }

    @Override
    public void queryProductDetailsAsync(List<String> productIds, Function1 callback) {
        client().queryProductDetailsAsync(productIds, new CallbackReply(this, callback)::dispatch);
    }

    @Override
    public boolean isFeatureSupported(String feature) {
        return client().isFeatureSupported(feature).responseCode == BillingOutcomes.OK.responseCode;
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(Function1 callback) {
        client().isAlternativeBillingOnlyAvailableAsync(new MethodCallHandlerAdapter(callback));
    }

    @Override
    public void showAlternativeBillingOnlyInformationDialog(Function1 callback) {
        // The real plugin fails here when no activity is attached; this one never checks.
        client().showAlternativeBillingOnlyInformationDialog(new MethodCallHandlerAdapter(callback));
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(Function1 callback) {
        client().createAlternativeBillingOnlyReportingDetailsAsync(new MethodCallHandlerAdapter(callback));
    }

    /** Acknowledge finished: the billing result. */
    public static void onAcknowledgePurchaseResponse(Function1 callback, BillingResult result) {
        ResultCompat.Companion.success(fromBillingResult(result), callback);
    }

    /** Alternative-billing-only availability: the billing result. */
    public static void onAlternativeBillingOnlyAvailabilityResponse(Function1 callback, BillingResult result) {
        ResultCompat.Companion.success(fromBillingResult(result), callback);
    }

    /** The information dialog closed: the billing result. */
    public static void onAlternativeBillingOnlyInformationDialogResponse(Function1 callback, BillingResult result) {
        ResultCompat.Companion.success(fromBillingResult(result), callback);
    }

    /** Consume finished: the billing result. */
    public static void onConsumeResponse(Function1 callback, BillingResult result, String purchaseToken) {
        ResultCompat.Companion.success(fromBillingResult(result), callback);
    }

    /** Purchases: [billing result, purchases]. */
    public static void onQueryPurchasesResponse(Function1 callback, BillingResult result, List purchases) {
        ResultCompat.Companion.success(Arrays.asList(fromBillingResult(result), purchases), callback);
    }

    /** Purchase history: [billing result, records]. */
    public static void onPurchaseHistoryResponse(Function1 callback, PurchaseHistoryResult history) {
        ResultCompat.Companion.success(Arrays.asList(fromBillingResult(history.billingResult), history.records), callback);
    }

    /** Billing config: [billing result, country code]. */
    public static void onBillingConfigResponse(Function1 callback, BillingResult result, BillingConfig config) {
        ResultCompat.Companion.success(Arrays.asList(fromBillingResult(result), config.countryCode), callback);
    }

    /** Reporting details: [billing result, external transaction token]. */
    public static void onAlternativeBillingOnlyTokenResponse(Function1 callback, BillingResult result, AlternativeBillingOnlyReportingDetails details) {
        ResultCompat.Companion.success(Arrays.asList(fromBillingResult(result),
                details == null ? "" : details.externalTransactionToken), callback);
    }

    /** Product details: [billing result, product details, product ids the store had no details for]. */
    public static void onProductDetailsResponse(MethodCallHandlerImpl handler, Function1 callback, BillingResult result, QueryProductDetailsResult details) {
        // The handler is unused: unlike the real plugin, the returned details are not cached for a
        // later launchBillingFlow.
        ResultCompat.Companion.success(Arrays.asList(fromBillingResult(result), details.productDetails,
                details.unfetchedProducts), callback);
    }
}
