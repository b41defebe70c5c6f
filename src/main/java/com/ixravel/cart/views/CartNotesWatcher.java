/*
 * Saves the cart's order notes: after each edit the whole text is written to AppCache's
 * preferences under CartNotes with apply(), which does not block typing.
 */
package com.ixravel.cart.views;

import android.text.Editable;
import android.text.TextWatcher;

import app.cart.AppCache;

public final class CartNotesWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        AppCache appCache = AppCache.getInstance();
        String noteContent = s.toString();
        appCache.prefs.edit().putString("CartNotes", noteContent).apply();
    }
}
