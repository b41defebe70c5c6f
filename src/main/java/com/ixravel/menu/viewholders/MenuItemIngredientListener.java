/*
 * Passes an ingredient checkbox change from an ingredient row to the details holder's presenter,
 * then redraws the whole ingredients list so each row shows the new selection.
 */
package com.ixravel.menu.viewholders;

import com.ixravel.solosdk.api.models.objects.Ingredient;

  public final class MenuItemIngredientListener
    implements IngredientViewHolder.IngredientListener {
    public final MenuItemDetailsViewHolder holder;
    @Override
    public final void onIngredientChecked(boolean
                                            checked,
                                    Ingredient ingredient) {
    // The presenter is updated before the refresh, so rows that are bound again read the changed
    // state.
    this.holder.presenter.setIngredientSelected(checked,
            ingredient); this.holder.ingredientsAdapter.notifyDataSetChanged();
    }
          public MenuItemIngredientListener(MenuItemDetailsViewHolder holder)
    { super(); this.holder = holder;
    }
}
