// Stand-in for Google Play Billing (obfuscated package pyynlgzz): the client's response listener, one method per call.
package pyynlgzz;

import java.util.List;

public interface fycgglwm_2 {
    /** acknowledgePurchase finished. */
    void bcurn(rzzhwqg_2 result);

    /** isAlternativeBillingOnlyAvailableAsync finished. */
    void bnrfngf(rzzhwqg_2 result);

    /** queryPurchaseHistoryAsync finished. */
    void kkgfqu(amguaa_2 history);

    /** getBillingConfigAsync finished. */
    void mrfgodv(rzzhwqg_2 result, wgkkzvuq config);

    /** queryPurchasesAsync finished. */
    void rzzhwqg(rzzhwqg_2 result, List purchases);

    /** The user picked the developer's own billing in a user-choice flow. */
    void tdtapv(phqzq_2 details);

    /** createAlternativeBillingOnlyReportingDetailsAsync finished. */
    void tlvhz(rzzhwqg_2 result, zrclp_2 details);

    /** consumeAsync finished for the purchase token. */
    void wgkkzvuq(rzzhwqg_2 result, String purchaseToken);

    /** showAlternativeBillingOnlyInformationDialog finished. */
    void zrclp(rzzhwqg_2 result);
}
