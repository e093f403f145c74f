// Stand-in for the image loader's asset fetcher (com.bumptech.glide.load.data): opens an asset of the app as a stream.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import java.io.IOException;

/**
 * The kind argument is ignored, so this always opens a stream; Glide chooses stream or file
 * descriptor by subclass.
 */
public class AssetPathFetcher implements DataFetcher {
    public final AssetManager assetManager;
    public final String path;

    /** kind 0, the stream, is the one used. */
    public AssetPathFetcher(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
    }

    @Override
    public Object loadData() throws IOException {
        return assetManager.open(path);
    }
}
