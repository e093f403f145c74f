// Stand-in for the image loader's uri loader (package modelloader): a uri through the uri fetcher.
package modelloader;

import android.net.Uri;

import com.bumptech.glide.load.data.mrfgodv_2;

public class DefaultLoader implements Loader {
    public final UriFetcherSource source;

    public DefaultLoader(UriFetcherSource source) {
        this.source = source;
    }

    @Override
    public mrfgodv_2 buildFetcher(Object model) {
        return source.fetcherForUri((Uri) model);
    }
}
