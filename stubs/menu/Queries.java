// Stand-in for the appcompat cascading popup's submenu step (package menu): closes the menu shown after the hovered one and opens the hovered item's submenu.
package menu;

import app.loader.TypeTaggedHandler;

public class Queries implements Runnable {
    public final TypeTaggedHandler owner;
    public final MenuInfo next;
    public final MenuItemModel item;
    public final MenuModel menu;

    public Queries(TypeTaggedHandler owner, MenuInfo next, MenuItemModel item, MenuModel menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        CascadingPopup popup = (CascadingPopup) owner.target;
        if (next != null) {
            popup.close(next.menu);
        }
        // Ignores whether the item is enabled; appcompat opens only an enabled item's submenu.
        if (item.subMenu != null) {
            popup.show(item.subMenu);
        }
    }
}
