/*
 * Opens the cart from the total bar through the current MainActivity instance, except in menu-only
 * apps, where taps do nothing.
 */
package com.ixravel.newmenu.views;

import android.view.View;

import app.cart.AppCache;

import com.ixravel.main.MainActivity;

public final class TotalClickListener implements View.OnClickListener {
    public TotalClickListener() {
    }

    @Override
    public final void onClick(View it) {

        if (
            !AppCache.getInstance().getApplication().getAttributes().getMenuOnly()
        ) {
            MainActivity.currentInstance.showCart();
        }
    }
}
