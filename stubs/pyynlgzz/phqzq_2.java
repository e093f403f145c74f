// Stand-in for Google Play Billing (obfuscated package pyynlgzz): what a user chose in a user-choice billing flow.
package pyynlgzz;

import java.util.List;

public final class phqzq_2 {
    public final String originalExternalTransactionId;
    public final String externalTransactionToken;
    public final List<String> products;

    public phqzq_2(String originalExternalTransactionId, String externalTransactionToken, List<String> products) {
        this.originalExternalTransactionId = originalExternalTransactionId;
        this.externalTransactionToken = externalTransactionToken;
        this.products = products;
    }
}
