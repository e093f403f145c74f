// Stand-in for Google Play Billing (package billing): reporting details for an alternative-billing-only sale.
package billing;

public final class AlternativeBillingOnlyReportingDetails {
    public final String externalTransactionToken;

    public AlternativeBillingOnlyReportingDetails(String externalTransactionToken) {
        this.externalTransactionToken = externalTransactionToken;
    }
}
