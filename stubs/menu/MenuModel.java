// Stand-in for the appcompat menu model (package menu): a titled list of items.
package menu;

import java.util.ArrayList;
import java.util.List;

public class MenuModel {
    public final String title;
    public final List<MenuItemModel> items = new ArrayList<>();

    public MenuModel(String title) {
        this.title = title;
    }
}
