// Stand-in for the appcompat menu model (package menu): a list of items.
package menu;

import java.util.ArrayList;
import java.util.List;

public class MenuModel {
    public final List<MenuItemModel> items = new ArrayList<>();
}
