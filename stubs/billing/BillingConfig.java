// Stand-in for Google Play Billing (package billing): the billing config (the user's store country).
package billing;

public final class BillingConfig {
    public final String countryCode;

    public BillingConfig(String countryCode) {
        this.countryCode = countryCode;
    }
}
