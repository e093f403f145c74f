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

import pyynlgzz.amguaa_2;
import pyynlgzz.fycgglwm_2;
import pyynlgzz.ozqzdfm_2;
import pyynlgzz.rzzhwqg_2;
import pyynlgzz.wgkkzvuq;

public class BillingClient {
    private final BiConsumer<rzzhwqg_2, List<Object>> purchasesListener;
    /** Each logged outcome, as "reason: result". */
    public final List<String> log = new ArrayList<>();
    /** 2 when connected. */
    private int state;

    public BillingClient(BiConsumer<rzzhwqg_2, List<Object>> purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public boolean isReady() {
        return state == 2;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void logResult(int reason, rzzhwqg_2 result) {
        String line = reason + ": " + result;
        log.add(line);
        Log.w("BillingClient", line);
    }

    public void startConnection(BillingStateListener listener) {
        state = 2;
        new BillingConnection(this, listener).deliverResult(BillingOutcomes.OK);
    }

    public void endConnection() {
        state = 0;
    }

    /** The flow opens and the user leaves it: the purchases listener then hears USER_CANCELED. */
    public rzzhwqg_2 launchBillingFlow(String productId) {
        new Handler(Looper.getMainLooper()).post(() -> purchasesListener.accept(BillingOutcomes.USER_CANCELED, null));
        return BillingOutcomes.OK;
    }

    public void acknowledgePurchase(String purchaseToken, fycgglwm_2 listener) {
        listener.bcurn(BillingOutcomes.ITEM_NOT_OWNED);
    }

    public void consumeAsync(String purchaseToken, fycgglwm_2 listener) {
        listener.wgkkzvuq(BillingOutcomes.ITEM_NOT_OWNED, purchaseToken);
    }

    public void queryPurchasesAsync(String productType, fycgglwm_2 listener) {
        listener.rzzhwqg(BillingOutcomes.OK, Collections.emptyList());
    }

    public void queryPurchaseHistoryAsync(String productType, fycgglwm_2 listener) {
        listener.kkgfqu(new amguaa_2(BillingOutcomes.OK, Collections.emptyList()));
    }

    public void queryProductDetailsAsync(List<String> productIds, BiConsumer<rzzhwqg_2, ozqzdfm_2> listener) {
        listener.accept(BillingOutcomes.OK, new ozqzdfm_2(Collections.emptyList(), new ArrayList<>(productIds)));
    }

    public void getBillingConfigAsync(fycgglwm_2 listener) {
        listener.mrfgodv(BillingOutcomes.OK, new wgkkzvuq(Locale.getDefault().getCountry()));
    }

    public rzzhwqg_2 isFeatureSupported(String feature) {
        return BillingOutcomes.FEATURE_NOT_SUPPORTED;
    }

    public void isAlternativeBillingOnlyAvailableAsync(fycgglwm_2 listener) {
        listener.bnrfngf(BillingOutcomes.BILLING_UNAVAILABLE);
    }

    public void showAlternativeBillingOnlyInformationDialog(fycgglwm_2 listener) {
        listener.zrclp(BillingOutcomes.BILLING_UNAVAILABLE);
    }

    public void createAlternativeBillingOnlyReportingDetailsAsync(fycgglwm_2 listener) {
        listener.tlvhz(BillingOutcomes.BILLING_UNAVAILABLE, null);
    }
}
