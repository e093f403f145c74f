// Stand-in for the image loader's model loader (package modelloader): gives a fetcher for a model it handles, else null.
package modelloader;

import com.bumptech.glide.load.data.mrfgodv_2;

public interface Loader {
    mrfgodv_2 buildFetcher(Object model);
}
