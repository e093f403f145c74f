// Stand-in for Google Play Billing (package billing): told when a connection is set up or lost.
package billing;

import pyynlgzz.rzzhwqg_2;

public interface BillingStateListener {
    void onBillingSetupFinished(rzzhwqg_2 result);

    void onBillingServiceDisconnected();
}
