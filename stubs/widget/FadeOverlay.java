// Stand-in for the UI library's cross-fade overlay (package widget): two drawable layers drawn over a view.
package widget;

import android.graphics.drawable.Drawable;
import android.view.View;

public class FadeOverlay {
    public final View view;
    public final Drawable firstLayer;
    public final Drawable secondLayer;

    public FadeOverlay(View view, Drawable firstLayer, Drawable secondLayer) {
        this.view = view;
        this.firstLayer = firstLayer;
        this.secondLayer = secondLayer;
    }
}
