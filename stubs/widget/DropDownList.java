// Stand-in for the appcompat drop-down list view (package widget): while a hover task is pending its drawable state is left alone.
package widget;

import android.content.Context;
import android.widget.ListView;

public class DropDownList extends ListView {
    /** Posted when hovering ends; drawable-state changes wait for it. */
    public Runnable resolveHoverTask;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (resolveHoverTask != null) {
            return;
        }
        super.drawableStateChanged();
        // Unconditional here; AppCompat does this only while the list is pressed.
        getSelector().setState(getDrawableState());
    }
}
