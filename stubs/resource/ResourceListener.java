// Stand-in for the image loader's resource listener interface (package resource).
package resource;

public interface ResourceListener {
    void onResourceReleased(Resource resource);
}
