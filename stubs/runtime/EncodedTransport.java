// Stand-in for the data transport's encoded transport (package runtime): sends events through its runtime.
package runtime;

import encoding.Encoding;
import transform.LogEventTransformer;
import transport.TransportContext;
import transport.TransportRuntime;

public final class EncodedTransport {
    private final TransportRuntime runtime;

    public EncodedTransport(TransportContext context, Encoding encoding, LogEventTransformer transformer,
                            TransportRuntime runtime) {
        this.runtime = runtime;
    }

    public void send(Object event) {
        // Stores the event untransformed and unencoded, unlike the library's transport.
        runtime.sent.add(event);
    }
}
