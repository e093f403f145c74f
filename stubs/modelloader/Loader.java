// Stand-in for the image loader's model loader (package modelloader): gives a fetcher for a model it handles, else null.
package modelloader;

import com.bumptech.glide.load.data.DataFetcher;

public interface Loader {
    DataFetcher buildFetcher(Object model);
}
