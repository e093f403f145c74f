// Stand-in for the appcompat cascading popup's shown-menu record (package menu): one shown menu and the view that shows it.
package menu;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MenuInfo {
    public final MenuModel menu;
    public final LinearLayout view;

    public MenuInfo(Context context, MenuModel menu) {
        this.menu = menu;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        for (MenuItemModel item : menu.items) {
            TextView row = new TextView(context);
            row.setText(item.title);
            row.setEnabled(item.enabled);
            view.addView(row);
        }
    }
}
