// Stand-in for the data transport runtime (package transport): sends to the vendor's backend, so it only keeps the events.
package transport;

import android.content.Context;

import backend.BackendDestination;
import encoding.Encoding;
import kotlin.Triple;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ArrayList;
import java.util.Set;

public final class TransportRuntime {
    private static volatile TransportRuntime instance;

    /** Encodings that factories made from now on support. */
    public final Set<Encoding> encodings = new LinkedHashSet<>(Collections.singleton(new Encoding("proto")));
    /** Every event sent through this runtime, in order. */
    public final List<Object> sent = Collections.synchronizedList(new ArrayList<>());

    private TransportRuntime() {}

    public static void initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        synchronized (TransportRuntime.class) {
            if (instance == null) {
                instance = new TransportRuntime();
            }
        }
    }

    public static TransportRuntime getInstance() {
        TransportRuntime runtime = instance;
        if (runtime == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return runtime;
    }

    /** A factory: its supported encodings, its context and this runtime. */
    public Triple<Set<Encoding>, TransportContext, TransportRuntime> newFactory(BackendDestination destination) {
        return new Triple<>(new LinkedHashSet<>(encodings), new TransportContext(destination), this);
    }
}
