// Stand-in for Google Play Billing (package billing): one connection attempt of a client to the billing service.
package billing;


public final class BillingConnection {
    public final BillingClient client;
    private final BillingStateListener listener;

    public BillingConnection(BillingClient client, BillingStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    /** Hands the attempt's outcome to the listener. */
    public void deliverResult(BillingResult result) {
        listener.onBillingSetupFinished(result);
    }
}
