// Stand-in for the view-compat helpers (package viewutil): the property animators kept per view.
package viewutil;

import android.view.View;
import android.view.ViewPropertyAnimator;
import java.util.WeakHashMap;

public final class ViewAnimatorRegistry {
    private ViewAnimatorRegistry() {}

    public static final WeakHashMap<View, ViewPropertyAnimator> animatorMap = new WeakHashMap<>();
}
