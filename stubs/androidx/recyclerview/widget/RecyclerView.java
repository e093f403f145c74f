// Stand-in for androidx.recyclerview's RecyclerView: a plain view group holding its item animator.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    /** Animates item changes; its pending animations run on the next frame. */
    public abstract static class ItemAnimator {
        public long moveDuration = 250;
        public long changeDuration = 250;
    }

    public ItemAnimator mItemAnimator;

    public RecyclerView(Context context) {
        super(context);
    }
}
