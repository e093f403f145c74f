// Stand-in for the image loader's asset and resource loaders (package modelloader): a file:///android_asset/ uri through the asset fetcher, or a resource id as its android.resource uri through the uri loader.
package modelloader;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public class LocalLoader implements Loader {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public final AssetManager assetManager;
    public final AssetFetcherSource assetSource;
    public final Resources resources;
    public final Loader uriLoader;

    /** The asset loader; kind 0 is the stream kind. */
    public LocalLoader(int kind, AssetManager assetManager, AssetFetcherSource assetSource) {
        this.assetManager = assetManager;
        this.assetSource = assetSource;
        this.resources = null;
        this.uriLoader = null;
    }

    /** The resource loader over a uri loader. */
    public LocalLoader(Resources resources, Loader uriLoader) {
        this.assetManager = null;
        this.assetSource = null;
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public DataFetcher buildFetcher(Object model) {
        if (resources != null) {
            int id = (Integer) model;
            // An unknown id throws NotFoundException here; Glide's resource loader catches it and
            // gives no fetcher.
            return uriLoader.buildFetcher(Uri.parse("android.resource://" + resources.getResourcePackageName(id) + '/'
                    + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id)));
        }
        String s = String.valueOf(model);
        if (!s.startsWith(ASSET_PREFIX)) {
            return null;
        }
        return assetSource.fetcherForAsset(assetManager, s.substring(ASSET_PREFIX.length()));
    }
}
