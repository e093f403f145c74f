// Stand-in for the appcompat menu item (package menu): an item that may open a submenu.
package menu;

public class MenuItemModel {
    public final MenuModel subMenu;

    public MenuItemModel(MenuModel subMenu) {
        this.subMenu = subMenu;
    }
}
