// Stand-in for the data transport's encoded transport (package runtime): sends events through its runtime.
package runtime;

import encoding.Encoding;
import transform.LogEventTransformer;
import transport.TransportContext;
import transport.TransportRuntime;

public final class EncodedTransport {
    public final TransportContext context;
    public final Encoding encoding;
    public final LogEventTransformer transformer;
    public final TransportRuntime runtime;

    public EncodedTransport(TransportContext context, Encoding encoding, LogEventTransformer transformer,
                            TransportRuntime runtime) {
        this.context = context;
        this.encoding = encoding;
        this.transformer = transformer;
        this.runtime = runtime;
    }

    public void send(Object event) {
        runtime.sent.add(event);
    }
}
