// Stand-in for AndroidX Lifecycle (androidx.lifecycle): the live-data observer that puts the game's view into the platform view's layout.
package androidx.lifecycle;

import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class lvtwgq_2 {
    /** The platform view's layout, held weakly. */
    public WeakReference<FrameLayout> rootRef;

    public void onChanged(Object value) {
        FrameLayout root = rootRef.get();
        if (root == null) {
            return;
        }
        root.removeAllViews();
        if (value != null) {
            root.addView((View) value);
        }
    }
}
