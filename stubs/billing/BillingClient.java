// Stand-in for Google Play Billing (package billing): a client that answers unpaid. It connects at once and then finds
// no purchases and no history, no product details, ends every purchase flow cancelled, finds nothing owned to
// consume or acknowledge, and offers no alternative billing.
package billing;

import android.app.Activity;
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
    public static final int DISCONNECTED = 0;
    public static final int CONNECTED = 2;
    public static final int CLOSED = 3;

    private final BiConsumer<rzzhwqg_2, List<Object>> purchasesListener;
    /** Told when the user picks the developer's own billing; set only in user-choice mode. */
    public final fycgglwm_2 userChoiceListener;
    /** Each logged outcome, as "reason: result". */
    public final List<String> log = new ArrayList<>();
    private int state = DISCONNECTED;

    public BillingClient(BiConsumer<rzzhwqg_2, List<Object>> purchasesListener, fycgglwm_2 userChoiceListener) {
        this.purchasesListener = purchasesListener;
        this.userChoiceListener = userChoiceListener;
    }

    public boolean isReady() {
        return state == CONNECTED;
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
        BillingConnection connection = new BillingConnection(this, listener);
        if (state == CLOSED) {
            connection.deliverResult(BillingOutcomes.DEVELOPER_ERROR);
            return;
        }
        state = CONNECTED;
        connection.deliverResult(BillingOutcomes.OK);
    }

    public void endConnection() {
        state = CLOSED;
    }

    private rzzhwqg_2 ready(rzzhwqg_2 result) {
        return isReady() ? result : BillingOutcomes.SERVICE_DISCONNECTED;
    }

    /** The flow opens and the user leaves it: the purchases listener then hears USER_CANCELED. */
    public rzzhwqg_2 launchBillingFlow(Activity activity, String productId) {
        if (!isReady()) {
            return BillingOutcomes.SERVICE_DISCONNECTED;
        }
        new Handler(Looper.getMainLooper()).post(() -> purchasesListener.accept(BillingOutcomes.USER_CANCELED, null));
        return BillingOutcomes.OK;
    }

    public void acknowledgePurchase(String purchaseToken, fycgglwm_2 listener) {
        listener.bcurn(ready(BillingOutcomes.ITEM_NOT_OWNED));
    }

    public void consumeAsync(String purchaseToken, fycgglwm_2 listener) {
        listener.wgkkzvuq(ready(BillingOutcomes.ITEM_NOT_OWNED), purchaseToken);
    }

    public void queryPurchasesAsync(String productType, fycgglwm_2 listener) {
        listener.rzzhwqg(ready(BillingOutcomes.OK), Collections.emptyList());
    }

    public void queryPurchaseHistoryAsync(String productType, fycgglwm_2 listener) {
        listener.kkgfqu(new amguaa_2(ready(BillingOutcomes.OK), Collections.emptyList()));
    }

    public void queryProductDetailsAsync(List<String> productIds, BiConsumer<rzzhwqg_2, ozqzdfm_2> listener) {
        listener.accept(ready(BillingOutcomes.OK), new ozqzdfm_2(Collections.emptyList(), new ArrayList<>(productIds)));
    }

    public void getBillingConfigAsync(fycgglwm_2 listener) {
        listener.mrfgodv(ready(BillingOutcomes.OK), isReady() ? new wgkkzvuq(Locale.getDefault().getCountry()) : null);
    }

    public rzzhwqg_2 isFeatureSupported(String feature) {
        return ready(BillingOutcomes.FEATURE_NOT_SUPPORTED);
    }

    public void isAlternativeBillingOnlyAvailableAsync(fycgglwm_2 listener) {
        listener.bnrfngf(ready(BillingOutcomes.BILLING_UNAVAILABLE));
    }

    public void showAlternativeBillingOnlyInformationDialog(Activity activity, fycgglwm_2 listener) {
        listener.zrclp(ready(BillingOutcomes.BILLING_UNAVAILABLE));
    }

    public void createAlternativeBillingOnlyReportingDetailsAsync(fycgglwm_2 listener) {
        listener.tlvhz(ready(BillingOutcomes.BILLING_UNAVAILABLE), null);
    }
}
