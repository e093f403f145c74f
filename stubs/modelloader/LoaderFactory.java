// Stand-in for the image loader's model loader factory (package modelloader).
package modelloader;

public interface LoaderFactory {
    Loader build(MultiLoaderFactory factory);
}
