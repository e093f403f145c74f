// Stand-in for the image loader's uri fetcher factory (package modelloader).
package modelloader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriFetcherSource {
    DataFetcher fetcherForUri(Uri uri);
}
