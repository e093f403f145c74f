// Stand-in for Google Play Billing (package billing): the client's fixed outcomes, by response code.
package billing;

import pyynlgzz.rzzhwqg_2;

public final class BillingOutcomes {
    private BillingOutcomes() {}

    public static final rzzhwqg_2 OK = new rzzhwqg_2(0, "");
    public static final rzzhwqg_2 USER_CANCELED = new rzzhwqg_2(1, "User canceled the purchase flow.");
    public static final rzzhwqg_2 BILLING_UNAVAILABLE = new rzzhwqg_2(3, "Billing is unavailable on this device.");
    public static final rzzhwqg_2 ITEM_NOT_OWNED = new rzzhwqg_2(8, "Item is not owned by the user.");
    public static final rzzhwqg_2 FEATURE_NOT_SUPPORTED = new rzzhwqg_2(-2, "Feature is not supported.");
    public static final rzzhwqg_2 SERVICE_TIMEOUT = new rzzhwqg_2(-3, "Timeout communicating with service.");
}
