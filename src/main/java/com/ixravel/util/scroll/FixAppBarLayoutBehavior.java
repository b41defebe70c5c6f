/*
 * Extends the app bar behavior so that a non-touch nested scroll, such as a fling, is stopped on
 * the scrolling view once the app bar is fully expanded or fully collapsed. Both nested-scroll
 * callbacks run the superclass handling first and then the shared edge check. The offset tested is
 * therefore the one left after the superclass has moved the bar.
 */
package com.ixravel.util.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.core.view.NestedScrollingChild2;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    /**
     * This constructor is the one CoordinatorLayout uses when the behavior is named in layout XML.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopNestedScrollAtEdge(dy, child, target, type);
    }


    public final void stopNestedScrollAtEdge(int dy, AppBarLayout child, View target, int type) {
        // type 1 is the non-touch scroll type
        if (type == 1) {
            // The offset is 0 when the bar is fully expanded and minus the total scroll range when
            // fully collapsed. For example, with a range of 200, a downward dy at offset -200
            // meets the collapsed edge.
            int currentOffset = getTopAndBottomOffset();
            //Stop subsequent nested scrolling when we reach the either edge.
            if (dy < 0 && currentOffset == 0 || dy > 0 && currentOffset == -child.getTotalScrollRange()) {
                // Targets that are not a NestedScrollingChild2 are left scrolling.
                if (target instanceof NestedScrollingChild2) {
                    ((NestedScrollingChild2) target).stopNestedScroll(1);
                }
            }
        }

    }

    /**
     * Passes dyUnconsumed as the direction, so only scroll left over after the child moved is
     * checked against the edge.
     */
    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Same edge check for the other nested-scroll callback.
        stopNestedScrollAtEdge(dyUnconsumed, child, target, type);
    }


}
