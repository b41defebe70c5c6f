/*
 * Holds the activity, the MenuView presenter and the parent row position given at construction in
 * public fields; nothing in this class changes them after the constructor.
 */
package com.ixravel.menu.adapters;

import android.app.Activity;

import app.menu.MenuView;

/**
 * A combo's slots; ComboGroupCallbacks reads the presenter, the activity for toasts and the
 * parent row's position from here.
 */
public class CombosListAdapter {

    public Activity activity;
    public MenuView presenter;
    public int parentPosition;

    public CombosListAdapter(Activity activity, MenuView presenter, int parentPosition) {
        this.activity = activity;
        this.presenter = presenter;
        this.parentPosition = parentPosition;
    }
}
