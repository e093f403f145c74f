// Stand-in for the UI library's screen info (package screen): a rounded display corner.
package screen;

import android.graphics.Point;

public final class CornerInfo {
    public CornerInfo(int position, int radius, Point center) {
    }
}
