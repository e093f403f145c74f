// Stand-in for Google Play Billing (package billing): told when a connection is set up or lost.
package billing;


public interface BillingStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
