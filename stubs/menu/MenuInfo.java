// Stand-in for the appcompat cascading popup's shown-menu record (package menu): one shown menu.
package menu;

public class MenuInfo {
    public final MenuModel menu;

    public MenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
