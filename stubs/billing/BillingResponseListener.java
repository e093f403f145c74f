// Stand-in for Google Play Billing (package billing): the client's response listener, one method per call.
package billing;

import java.util.List;

public interface BillingResponseListener {
    /** acknowledgePurchase finished. */
    void bcurn(BillingResult result);

    /** isAlternativeBillingOnlyAvailableAsync finished. */
    void bnrfngf(BillingResult result);

    /** queryPurchaseHistoryAsync finished. */
    void kkgfqu(PurchaseHistoryResult history);

    /** getBillingConfigAsync finished. */
    void mrfgodv(BillingResult result, BillingConfig config);

    /** queryPurchasesAsync finished. */
    void rzzhwqg(BillingResult result, List purchases);

    /** The user picked the developer's own billing in a user-choice flow. */
    void tdtapv(UserChoiceDetails details);

    /** createAlternativeBillingOnlyReportingDetailsAsync finished. */
    void tlvhz(BillingResult result, AlternativeBillingOnlyReportingDetails details);

    /** consumeAsync finished for the purchase token. */
    void wgkkzvuq(BillingResult result, String purchaseToken);

    /** showAlternativeBillingOnlyInformationDialog finished. */
    void zrclp(BillingResult result);
}
