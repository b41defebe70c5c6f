/*
 * Holds a category page's views: the root frame and the item list are set once in the constructor
 * and marked non-null, so callers use them without checks.
 */
package v7;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a category page (fragment_menu_items), found by CategoryMenuFragment.
 */
public final class MenuItemsBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView menuItemsList;

    /**
     * kind is the value the page passes; this binding keeps nothing of it.
     */
    public MenuItemsBinding(@NonNull FrameLayout root, @NonNull RecyclerView menuItemsList, int kind) {
        this.root = root;
        this.menuItemsList = menuItemsList;
    }
}
