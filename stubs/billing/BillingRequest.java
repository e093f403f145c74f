// Stand-in for Google Play Billing (package billing): a request queued on the client's connection manager.
package billing;

public final class BillingRequest {
}
