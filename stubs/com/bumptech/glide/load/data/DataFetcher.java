// Stand-in for the image loader's data fetcher (com.bumptech.glide.load.data): opens the data of one model.
package com.bumptech.glide.load.data;

import java.io.IOException;

public interface DataFetcher {
    /**
     * This returns the data directly, whereas Glide's DataFetcher hands it to a callback and also
     * has cleanup and cancel.
     */
    Object loadData() throws IOException;
}
