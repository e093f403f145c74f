// Stand-in for the billing client's event logger interface (package billing).
package billing;

public interface BillingEventLogger {
}
