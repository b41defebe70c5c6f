/*
 * Carries a category and an item to the UI thread. When run, it asks the activity to show the item
 * with a bundle holding both ids under menu_category_id and menu_item_id, the same keys that
 * openItem uses.
 */
package com.ixravel.newmenu.views;

import android.os.Bundle;

import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class OpenItemRunnable implements Runnable {
    public final MenuCategory category;
    public final MenuItem item;
    public final MainActivity activity;

    public OpenItemRunnable(
        MenuCategory category,
        MenuItem item,
        MainActivity activity
    ) {
        this.category = category;
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putString(
            "menu_category_id",
            this.category.getId()
        );
        bundle.putString(
            "menu_item_id",
            this.item.getId()
        );
        // Both ids are read only when the runnable runs, so neither object may be null at that
        // point.
        this.activity.showMenuItem(bundle);
    }
}
