// Stand-in for the appcompat cascading menu popup (package menu): the menus shown side by side, each as a list of TextViews in the popup's layout, and the handler that runs the delayed submenu steps.
package menu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class CascadingPopup {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<MenuInfo> shownMenus = new ArrayList<>();
    public final LinearLayout layout;

    public CascadingPopup(Context context) {
        this.context = context;
        layout = new LinearLayout(context);
    }

    public void show(MenuModel menu) {
        MenuInfo info = new MenuInfo(context, menu);
        shownMenus.add(info);
        layout.addView(info.view);
    }

    /** Closes the menu and every menu shown after it. */
    public void close(MenuModel menu) {
        for (int i = shownMenus.size() - 1; i >= 0; i--) {
            MenuInfo info = shownMenus.remove(i);
            layout.removeView(info.view);
            if (info.menu == menu) {
                return;
            }
        }
    }
}
