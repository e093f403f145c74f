// Stand-in for Google Play Billing (package billing): a purchase-history query's result.
package billing;

import java.util.List;

public final class PurchaseHistoryResult {
    public final BillingResult billingResult;
    public final List<Object> records;

    public PurchaseHistoryResult(BillingResult billingResult, List<Object> records) {
        this.billingResult = billingResult;
        this.records = records;
    }
}
