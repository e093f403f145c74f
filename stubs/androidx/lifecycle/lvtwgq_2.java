// Stand-in for AndroidX Lifecycle (androidx.lifecycle): the live-data observer that puts the game's view into the platform view's layout.
package androidx.lifecycle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class lvtwgq_2 {
    /** The platform view's layout, held weakly. */
    public WeakReference<FrameLayout> tupbxvnn;

    public void onChanged(Object value) {
        FrameLayout root = tupbxvnn == null ? null : tupbxvnn.get();
        if (root == null) {
            return;
        }
        if (value == null) {
            root.removeAllViews();
            return;
        }
        View view = (View) value;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        root.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
