// Stand-in for the UI library's offset helper (package layout): moves a view by the offsets it is given.
package layout;

import android.view.View;

public class OffsetTarget {
    public final View view;

    public OffsetTarget(View view) {
        this.view = view;
    }

    /** Sets the view's horizontal and vertical offsets, each only when its flag is set. */
    public void applyOffset(int x, int y, boolean applyX, boolean applyY) {
        if (applyX) {
            view.setTranslationX(x);
        }
        if (applyY) {
            view.setTranslationY(y);
        }
    }
}
