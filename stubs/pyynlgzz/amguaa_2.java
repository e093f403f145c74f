// Stand-in for Google Play Billing (obfuscated package pyynlgzz): a purchase-history query's result.
package pyynlgzz;

import java.util.List;

public final class amguaa_2 {
    public final rzzhwqg_2 billingResult;
    public final List<Object> records;

    public amguaa_2(rzzhwqg_2 billingResult, List<Object> records) {
        this.billingResult = billingResult;
        this.records = records;
    }
}
