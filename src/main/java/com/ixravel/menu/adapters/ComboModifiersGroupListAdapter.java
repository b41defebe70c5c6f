/*
 * Holds a ComboGroupListener given at construction in a public field; ComboGroupListener declares
 * no methods, so any caller must cast it before calling anything.
 */
package com.ixravel.menu.adapters;

/**
 * A combo slot's modifier groups; ModifierSelectionHandler reads listener from here.
 */
public class ComboModifiersGroupListAdapter {

    public ComboGroupListener listener;

    public ComboModifiersGroupListAdapter(ComboGroupListener listener) {
        this.listener = listener;
    }

    /**
     * Has no methods; ModifierSelectionHandler casts it to ComboGroupCallbacks.
     */
    public interface ComboGroupListener {

    }
}
