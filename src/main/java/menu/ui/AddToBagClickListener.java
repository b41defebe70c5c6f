/*
 * Click handler for a menu row's card. It passes the category and item captured when the row was
 * bound to the presenter's addItemToCategory, and ignores the clicked view.
 */
package menu.ui;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class AddToBagClickListener implements View.OnClickListener {
    public final MenuItemViewHolder2 itemHolder;
    public final MenuCategory category;
    public final MenuItem item;

    public AddToBagClickListener(MenuItemViewHolder2 itemHolder, MenuCategory category, MenuItem item) {
        this.itemHolder = itemHolder;
        this.category = category;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.itemHolder.menuPresenter.addItemToCategory(this.category, this.item);
    }
}
