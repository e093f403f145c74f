// Stand-in for the image loader's asset fetcher factory (package modelloader).
package modelloader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface AssetFetcherSource {
    DataFetcher fetcherForAsset(AssetManager assetManager, String path);
}
