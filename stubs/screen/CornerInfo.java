// Stand-in for the UI library's screen info (package screen): a rounded display corner's position, radius and centre.
package screen;

import android.graphics.Point;

public final class CornerInfo {
    /** 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    public final int position;
    public final int radius;
    public final Point center;

    public CornerInfo(int position, int radius, Point center) {
        this.position = position;
        this.radius = radius;
        this.center = center;
    }
}
