// Stand-in for the image loader's asset fetcher factory (package modelloader).
package modelloader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.mrfgodv_2;

public interface AssetFetcherSource {
    mrfgodv_2 fetcherForAsset(AssetManager assetManager, String path);
}
