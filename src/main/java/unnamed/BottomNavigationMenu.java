/*
 * Menu model for a bottom navigation bar: it accepts at most five items, marks each added item as
 * exclusively checkable, and rejects submenus.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class BottomNavigationMenu extends MenuBuilder {

    public BottomNavigationMenu(Context context) {
        super(context);
    }

    @Override
    public MenuItem addInternal(
            int group, int id, int categoryOrder, CharSequence title) {
        // The check runs before adding: with five items present, 5 + 1 > 5 throws, so nothing is
        // added.
        if (size() + 1 > 5) {
            throw new IllegalArgumentException(
                    "Maximum number of items supported by BottomNavigationView is 5. Limit can be checked with BottomNavigationView#getMaxItemCount()");
        }

        // Change dispatch is paused until the new item is exclusive-checkable, so listeners are
        // told once, afterwards.
        stopDispatchingItemsChanged();
        MenuItem item = super.addInternal(group, id, categoryOrder, title);
        // The cast relies on MenuBuilder building its items as MenuItemImpl.
        final MenuItemImpl menuItemImpl = (MenuItemImpl) item;
        menuItemImpl.setExclusiveCheckable(true);
        startDispatchingItemsChanged();
        return item;
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        throw new UnsupportedOperationException(
                "BottomNavigationView does not support submenus");
    }
}
