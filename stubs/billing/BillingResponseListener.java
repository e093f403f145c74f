// Stand-in for Google Play Billing (package billing): the response listeners of the client's calls, one method each (named as in the library's listener interfaces).
package billing;

import java.util.List;

public interface BillingResponseListener {
    /** acknowledgePurchase finished. */
    void onAcknowledgePurchaseResponse(BillingResult result);

    /** isAlternativeBillingOnlyAvailableAsync finished. */
    void onAlternativeBillingOnlyAvailabilityResponse(BillingResult result);

    /** queryPurchaseHistoryAsync finished. */
    void onPurchaseHistoryResponse(PurchaseHistoryResult history);

    /** getBillingConfigAsync finished. */
    void onBillingConfigResponse(BillingResult result, BillingConfig config);

    /** queryPurchasesAsync finished. */
    void onQueryPurchasesResponse(BillingResult result, List purchases);

    /** The user picked the developer's own billing in a user-choice flow. */
    void userSelectedAlternativeBilling(UserChoiceDetails details);

    /** createAlternativeBillingOnlyReportingDetailsAsync finished. */
    void onAlternativeBillingOnlyTokenResponse(BillingResult result, AlternativeBillingOnlyReportingDetails details);

    /** consumeAsync finished for the purchase token. */
    void onConsumeResponse(BillingResult result, String purchaseToken);

    /** showAlternativeBillingOnlyInformationDialog finished. */
    void onAlternativeBillingOnlyInformationDialogResponse(BillingResult result);
}
