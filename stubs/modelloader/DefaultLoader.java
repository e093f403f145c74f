// Stand-in for the image loader's uri loader (package modelloader): a uri through the uri fetcher.
package modelloader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public class DefaultLoader implements Loader {
    public final UriFetcherSource source;

    public DefaultLoader(UriFetcherSource source) {
        this.source = source;
    }

    @Override
    public DataFetcher buildFetcher(Object model) {
        // No scheme check, unlike Glide's uri loader.
        return source.fetcherForUri((Uri) model);
    }
}
