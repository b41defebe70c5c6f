/*
 * Click handler for a menu row's image. Like the card's handler, it hands the category and item
 * fixed at bind time to the holder's presenter through addItemToCategory, ignoring the clicked
 * view.
 */
package menu.ui;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class AddToBagImageClickListener implements View.OnClickListener {
    public final MenuItemViewHolder2 itemHolder;
    public final MenuCategory category;
    public final MenuItem item;

    public AddToBagImageClickListener(MenuItemViewHolder2 itemHolder, MenuCategory category, MenuItem item) {
        this.itemHolder = itemHolder;
        this.category = category;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.itemHolder.menuPresenter.addItemToCategory(this.category, this.item);
    }
}
