/*
 * Click listener bound to one MenuItem that, when kind is 2, adds that item to the cart through
 * the row's presenter. Other kinds do nothing.
 */
package com.nguyenhoanglam.imagepicker.widget;

import android.view.View;

import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * The app's own click handler (it only sits in the image picker's package) for a menu row's item:
 * kind 2 is a favorite's "Add to Bag" button.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Fixed when the listener is built, so each row's listener adds its own item.
     */
    public final MenuItem menuItem;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                // A favorite holds its saved choices, so it goes into the cart as it is.
                ((MenuFavoriteViewHolder) this.target).presenter.addItemToCart(this.menuItem);
                return;
            default:
                return;
        }
    }

    /**
     * The argument order is target, item, then kind.
     */
    public a_2(Object obj, MenuItem menuItem, int i) {
        this.kind = i;
        this.target = obj;
        this.menuItem = menuItem;
    }
}
