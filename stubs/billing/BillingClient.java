// Stand-in for Google Play Billing (package billing): a client that answers unpaid. It connects at once and then finds
// no purchases and no history, no product details, ends every purchase flow cancelled, finds nothing owned to
// consume or acknowledge, and offers no alternative billing.
package billing;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;


public class BillingClient {
    private final BiConsumer<BillingResult, List<Object>> purchasesListener;
    /** Each logged outcome, as "reason: result". */
    public final List<String> log = new ArrayList<>();
    /** 2 when connected. */
    private int state;

    public BillingClient(BiConsumer<BillingResult, List<Object>> purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public boolean isReady() {
        return state == 2;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void logResult(int reason, BillingResult result) {
        String line = reason + ": " + result;
        log.add(line);
        Log.w("BillingClient", line);
    }

    public void startConnection(BillingStateListener listener) {
        // The listener hears OK synchronously, before startConnection returns; the library binds
        // to the Play service and answers later on the main thread.
        state = 2;
        new BillingConnection(this, listener).deliverResult(BillingOutcomes.OK);
    }

    public void endConnection() {
        // The library moves an ended client to its closed state instead, after which the client
        // can't be reused.
        state = 0;
    }

    /** The flow opens and the user leaves it: the purchases listener then hears USER_CANCELED. */
    public BillingResult launchBillingFlow(String productId) {
        new Handler(Looper.getMainLooper()).post(() -> purchasesListener.accept(BillingOutcomes.USER_CANCELED, null));
        return BillingOutcomes.OK;
    }

    /**
     * These listeners are called synchronously on the caller's thread, where the library answers
     * asynchronously after asking the Play service.
     */
    public void acknowledgePurchase(String purchaseToken, BillingResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(BillingOutcomes.ITEM_NOT_OWNED);
    }

    public void consumeAsync(String purchaseToken, BillingResponseListener listener) {
        listener.onConsumeResponse(BillingOutcomes.ITEM_NOT_OWNED, purchaseToken);
    }

    public void queryPurchasesAsync(String productType, BillingResponseListener listener) {
        listener.onQueryPurchasesResponse(BillingOutcomes.OK, Collections.emptyList());
    }

    public void queryPurchaseHistoryAsync(String productType, BillingResponseListener listener) {
        listener.onPurchaseHistoryResponse(new PurchaseHistoryResult(BillingOutcomes.OK, Collections.emptyList()));
    }

    public void queryProductDetailsAsync(List<String> productIds, BiConsumer<BillingResult, QueryProductDetailsResult> listener) {
        listener.accept(BillingOutcomes.OK, new QueryProductDetailsResult(Collections.emptyList(), new ArrayList<>(productIds)));
    }

    public void getBillingConfigAsync(BillingResponseListener listener) {
        listener.onBillingConfigResponse(BillingOutcomes.OK, new BillingConfig(Locale.getDefault().getCountry()));
    }

    public BillingResult isFeatureSupported(String feature) {
        return BillingOutcomes.FEATURE_NOT_SUPPORTED;
    }

    public void isAlternativeBillingOnlyAvailableAsync(BillingResponseListener listener) {
        listener.onAlternativeBillingOnlyAvailabilityResponse(BillingOutcomes.BILLING_UNAVAILABLE);
    }

    public void showAlternativeBillingOnlyInformationDialog(BillingResponseListener listener) {
        listener.onAlternativeBillingOnlyInformationDialogResponse(BillingOutcomes.BILLING_UNAVAILABLE);
    }

    public void createAlternativeBillingOnlyReportingDetailsAsync(BillingResponseListener listener) {
        listener.onAlternativeBillingOnlyTokenResponse(BillingOutcomes.BILLING_UNAVAILABLE, null);
    }
}
