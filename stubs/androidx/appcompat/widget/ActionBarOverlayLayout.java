// Stand-in for AppCompat (androidx.appcompat.widget): the layout that lays the action bar over the content, with its top animator state.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

/**
 * This stub extends FrameLayout, while AppCompat's ActionBarOverlayLayout extends ViewGroup and
 * does its own layout.
 */
public class ActionBarOverlayLayout extends FrameLayout {
    /** The running animation of the action bar's top, null when none runs. */
    public ViewPropertyAnimator mCurrentActionBarTopAnimator;
    public boolean mAnimatingForFling;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }
}
