// Stand-in for the image loader's uri fetcher factory (package modelloader).
package modelloader;

import android.net.Uri;

import com.bumptech.glide.load.data.mrfgodv_2;

public interface UriFetcherSource {
    mrfgodv_2 fetcherForUri(Uri uri);
}
