/*
 * Click handler for a menu category row that reports the row's current adapter position to the
 * holder's presenter.
 */
package menulisteners;

import android.view.View;

import com.ixravel.menu.viewholders.MenuCategoryViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

public final class CategoryClickListener implements View.OnClickListener {

    public final MenuCategoryViewHolder holder;
    public final MenuCategory category;

    public CategoryClickListener(MenuCategoryViewHolder holder, MenuCategory category) {
        this.holder = holder;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, not bind time, so it follows rows that have moved
        // since binding.
        holder.presenter.onCategorySelected(holder.getAdapterPosition());
    }
}
