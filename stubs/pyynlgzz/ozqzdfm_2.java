// Stand-in for Google Play Billing (obfuscated package pyynlgzz): a product-details query's result.
package pyynlgzz;

import java.util.List;

public final class ozqzdfm_2 {
    public final List<Object> productDetails;
    /** The asked product ids that the store had no details for. */
    public final List<String> unfetchedProducts;

    public ozqzdfm_2(List<Object> productDetails, List<String> unfetchedProducts) {
        this.productDetails = productDetails;
        this.unfetchedProducts = unfetchedProducts;
    }
}
