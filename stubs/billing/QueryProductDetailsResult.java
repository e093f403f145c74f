// Stand-in for Google Play Billing (package billing): a product-details query's result.
package billing;

import java.util.List;

public final class QueryProductDetailsResult {
    public final List<Object> productDetails;
    /** The asked product ids that the store had no details for. */
    public final List<String> unfetchedProducts;

    public QueryProductDetailsResult(List<Object> productDetails, List<String> unfetchedProducts) {
        this.productDetails = productDetails;
        this.unfetchedProducts = unfetchedProducts;
    }
}
