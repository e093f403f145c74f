// Stand-in for the media library's streaming manifest (package streaming): its stream elements, filtered by index.
package streaming;

import java.util.ArrayList;
import java.util.List;

public final class Manifest {
    public final String uri;
    public final List<Object> streams;

    public Manifest(String uri, List<Object> streams) {
        this.uri = uri;
        this.streams = streams;
    }

    /** A copy holding only the streams at the given keys (indices), in key order. */
    public Manifest copy(List<Integer> streamKeys) {
        List<Object> kept = new ArrayList<>();
        for (Integer key : streamKeys) {
            kept.add(streams.get(key));
        }
        return new Manifest(uri, kept);
    }
}
