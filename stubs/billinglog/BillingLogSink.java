// Stand-in for the billing client's log sink (package billinglog): hands events to the data transport unless disabled.
package billinglog;

import runtime.EncodedTransport;

public final class BillingLogSink {
    public EncodedTransport transport;
    public boolean disabled;

    public void log(Object event) {
        if (!disabled) {
            transport.send(event);
        }
    }
}
