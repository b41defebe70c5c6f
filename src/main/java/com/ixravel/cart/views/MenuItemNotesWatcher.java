/*
 * Copies each edit of a promotional item's note into the item and back into whichever AppCache
 * slot holds it.
 */
package com.ixravel.cart.views;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.cart.AppCache;

public final class MenuItemNotesWatcher implements TextWatcher {
    public final MenuItem item;

    public MenuItemNotesWatcher(MenuItem item) {
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        item.getAttributes()
                .setNotes(s.toString());
        // The promotion item slot is checked first; the campaign slot is updated only when the
        // promotion slot is empty, and with both empty only the item object changes.
        if (AppCache.getInstance()
                .getPromotionMenuItem() != null) {
            AppCache.getInstance()
                    .setPromotionMenuItem(item);
        } else if (AppCache.getInstance()
                .getCampaignPromotionMenuItem() != null) {
            AppCache.getInstance()
                    .setCampaignPromotionMenuItem(item);
        }
    }
}
