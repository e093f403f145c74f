// Stand-in for Google Play Billing (package billing): the client's fixed outcomes, by response code.
package billing;


public final class BillingOutcomes {
    private BillingOutcomes() {}

    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult USER_CANCELED = new BillingResult(1, "User canceled the purchase flow.");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3, "Billing is unavailable on this device.");
    public static final BillingResult ITEM_NOT_OWNED = new BillingResult(8, "Item is not owned by the user.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2, "Feature is not supported.");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
}
