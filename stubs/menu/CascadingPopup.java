// Stand-in for the appcompat cascading menu popup (package menu): the menus shown side by side, and the handler that runs the delayed submenu steps.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<MenuInfo> shownMenus = new ArrayList<>();

    public void show(MenuModel menu) {
        shownMenus.add(new MenuInfo(menu));
    }

    /** Closes the menu and every menu shown after it. */
    public void close(MenuModel menu) {
        // An unshown menu throws after emptying all; appcompat ignores it.
        while (shownMenus.remove(shownMenus.size() - 1).menu != menu) {
        }
    }
}
