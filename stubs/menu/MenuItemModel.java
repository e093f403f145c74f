// Stand-in for the appcompat menu item (package menu): a titled item, enabled or not, that may open a submenu.
package menu;

public class MenuItemModel {
    public final String title;
    public final MenuModel subMenu;
    public boolean enabled = true;

    public MenuItemModel(String title, MenuModel subMenu) {
        this.title = title;
        this.subMenu = subMenu;
    }
}
