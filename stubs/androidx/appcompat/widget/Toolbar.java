// Stand-in for androidx.appcompat's Toolbar: Android's own toolbar; its posted step shows the overflow menu.
package androidx.appcompat.widget;

import android.content.Context;

/**
 * This stub extends android.widget.Toolbar, while AppCompat's Toolbar extends ViewGroup directly.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }
}
