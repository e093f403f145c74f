// Stand-in for the data transport runtime (package transport): sends to the vendor's backend, so it only keeps the events.
package transport;

import android.content.Context;

import backend.BackendDestination;
import encoding.Encoding;
import kotlin.Triple;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TransportRuntime {
    private static TransportRuntime instance;

    /** Encodings that factories made from now on support. */
    public final Set<Encoding> encodings = new HashSet<>(List.of(new Encoding("proto")));
    /** Every event sent through this runtime, in order. */
    public final List<Object> sent = new ArrayList<>();

    public static void initialize(Context context) {
        if (instance == null) {
            instance = new TransportRuntime();
        }
    }

    public static TransportRuntime getInstance() {
        // Returns null before initialize, unlike the datatransport runtime, which throws
        // IllegalStateException.
        return instance;
    }

    /** A factory: its supported encodings, its context and this runtime. */
    public Triple<Set<Encoding>, TransportContext, TransportRuntime> newFactory(BackendDestination destination) {
        return new Triple<>(new HashSet<>(encodings), new TransportContext(), this);
    }
}
