/*
 * Pairs a CombosListAdapter with one combo row position, so modifier handlers can reach that
 * adapter's presenter, activity and parent position.
 */
package com.ixravel.menu.adapters;

public final class ComboGroupCallbacks implements ComboModifiersGroupListAdapter.ComboGroupListener {
    public final CombosListAdapter adapter;
    public final int position;

    public ComboGroupCallbacks(CombosListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
