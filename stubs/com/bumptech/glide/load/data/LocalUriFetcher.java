// Stand-in for the image loader's local uri fetcher (com.bumptech.glide.load.data): opens a content or file uri as a stream through the content resolver.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;

public class LocalUriFetcher implements DataFetcher {
    public final ContentResolver resolver;
    public final Uri uri;

    /** kind 1, the stream, is the one used. */
    public LocalUriFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public Object loadData() throws IOException {
        // Where openInputStream returns null, this returns null, whereas Glide's fetcher throws
        // FileNotFoundException.
        return resolver.openInputStream(uri);
    }
}
