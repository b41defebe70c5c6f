/*
 * Checks modifier changes from a modifier row inside a combo and passes the allowed ones to the
 * menu presenter. On each event the handler reads its group adapter's listener, which must be a
 * ComboGroupCallbacks, to reach the combo adapter, its presenter and its activity. A blocked
 * change either shows a short toast with the group name and the translated limit text, or, when a
 * required single option is unchecked, is dropped silently. An allowed change reaches the
 * presenter with three positions: the combo row, the parent, and this modifier.
 */
package com.ixravel.menu.adapters;

import android.widget.Toast;

import app.cart.AppCache;
import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupAttributes;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import translation.TranslationUtils;

import java.util.Objects;

public final class ModifierSelectionHandler implements ModifierItemViewHolderNew.ModifierItemNewListener{
    public final ComboModifiersGroupListAdapter adapter;
    public final int position;

    public ModifierSelectionHandler(ComboModifiersGroupListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * When checking, the presenter is asked with the group and its count of selected items, and a
     * true answer blocks the change. When unchecking, the change is blocked only when the group
     * minimum is exactly 1, so with a minimum of 2 an uncheck still goes through.
     */
    public final void onModifierToggled(boolean checked, ModifierGroup group, ModifierItem item) {
        ComboModifiersGroupListAdapter.ComboGroupListener listener = adapter.listener;
        int pos = position;
         {
            // The cast throws ClassCastException for any other listener type, and requireNonNull
            // throws NullPointerException for null. So the adapter's listener must be set to a
            // ComboGroupCallbacks before any event arrives.
            ComboGroupCallbacks callbacks = (ComboGroupCallbacks) listener;
            Objects.requireNonNull(callbacks);
            ModifierGroupAttributes groupAttributes = group.getAttributes();
            boolean allowed = true;
            if (checked) {
                // Single-choice groups skip the limit check
                if (groupAttributes.getMaximum() != 1) {
                    if (callbacks.adapter.presenter.isModifierSelected(group, callbacks.adapter.presenter.countSelectedModifiers(group.getModifierItems()))) {
                        Toast.makeText(callbacks.adapter.activity, group.getAttributes().getName() + " " + AppCache.getInstance().getTranslationOrDefault("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();
                        allowed = false;
                    }
                }
            } else {
                // A required single option cannot be unchecked
                if (groupAttributes.getMinimum() == 1) {
                    allowed = false;
                }
            }

            if (allowed) {
                // Argument order is the combo row position from the callbacks, then the combo
                // adapter's parent position, then this modifier's own position.
                callbacks.adapter.presenter.updateModifierSelection(group, item, callbacks.position, callbacks.adapter.parentPosition, pos, checked);
            }
        }
    }

    public final void onModifierQuantityChanged(boolean increase, ModifierGroup group, ModifierItem item) {
        ComboModifiersGroupListAdapter.ComboGroupListener listener = adapter.listener;
        int pos = position;
         {
            ComboGroupCallbacks callbacks = (ComboGroupCallbacks) listener;
            Objects.requireNonNull(callbacks);
            // The new quantity is worked out locally: 2 becomes 3 on an increase or 1 on a
            // decrease. It is only sent if allowed stays true.
            int quantity = item.getAttributes().getQuantity();
            boolean allowed = true;
            if (increase) {
                quantity++;
                if (callbacks.adapter.presenter.isModifierSelected(group, callbacks.adapter.presenter.countSelectedModifiers(group.getModifierItems()))) {
                    Toast.makeText(callbacks.adapter.activity, group.getAttributes().getName() + " " + AppCache.getInstance().getTranslationOrDefault("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();
                    allowed = false;
                } else if (item.getAttributes().getMaximum() < TranslationUtils.addQuantity(item, 1)) {
                    Toast.makeText(callbacks.adapter.activity, group.getAttributes().getName() + " " + AppCache.getInstance().getTranslationOrDefault("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();
                    allowed = false;
                }
            } else {
                // A decrease is applied without the checks used for an increase.
                quantity--;
            }

            if (allowed) {
                callbacks.adapter.presenter.applyModifierSelection(item, callbacks.position, callbacks.adapter.parentPosition, pos, quantity);
            }
        }
    }
}
