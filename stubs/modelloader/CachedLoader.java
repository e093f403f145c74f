// Stand-in for the image loader's http url loader (package modelloader): an http(s) url, canonical through the model cache, opened as a stream.
package modelloader;

import com.bumptech.glide.load.data.DataFetcher;

import java.net.URL;

public class CachedLoader implements Loader {
    public final LoaderCache cache;

    /** Kind 1 is the stream kind. */
    public CachedLoader(int kind, LoaderCache cache) {
        this.cache = cache;
    }

    @Override
    public DataFetcher buildFetcher(Object model) {
        if (!(model instanceof String) || !((String) model).matches("(?i)https?://.*")) {
            return null;
        }
        final String url = (String) cache.canonical(model);
        // Opens with no timeout; Glide's http fetcher applies a timeout option.
        return () -> new URL(url).openStream();
    }
}
