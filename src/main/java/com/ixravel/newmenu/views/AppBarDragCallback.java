/*
 * Controls whether the user may drag an AppBarLayout by hand. canDrag returns the flag fixed at
 * construction, so changing the setting means installing a new instance.
 */
package com.ixravel.newmenu.views;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarDragCallback
    extends AppBarLayout.Behavior.DragCallback {
    public final boolean draggable;

    public AppBarDragCallback(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean canDrag(@NonNull AppBarLayout layout) {
        return this.draggable;
    }

}
