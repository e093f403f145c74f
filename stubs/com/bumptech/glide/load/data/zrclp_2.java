// Stand-in for the image loader's local uri fetcher (com.bumptech.glide.load.data): opens a content or file uri as a stream through the content resolver.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class zrclp_2 implements mrfgodv_2 {
    public final ContentResolver resolver;
    public final Uri uri;
    /** Which data the fetcher gives; 1, the stream, is the one used here. */
    public final int kind;

    public zrclp_2(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public Object loadData() throws IOException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("InputStream is null for " + uri);
        }
        return in;
    }
}
