// Stand-in for Google Play Billing (package billing): what a user chose in a user-choice billing flow.
package billing;

import java.util.List;

public final class UserChoiceDetails {
    public final String originalExternalTransactionId;
    public final String externalTransactionToken;
    public final List<String> products;

    public UserChoiceDetails(String originalExternalTransactionId, String externalTransactionToken, List<String> products) {
        this.originalExternalTransactionId = originalExternalTransactionId;
        this.externalTransactionToken = externalTransactionToken;
        this.products = products;
    }
}
