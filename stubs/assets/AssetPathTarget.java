// Stand-in for the game SDK's Unity loader (package assets): keeps the streaming-assets path it is given.
package assets;

public class AssetPathTarget {
    public String path = "";

    public void setPath(String path, boolean enabled, boolean external) {
        this.path = path;
    }
}
