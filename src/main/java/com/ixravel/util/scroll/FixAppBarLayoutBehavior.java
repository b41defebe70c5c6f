package com.ixravel.util.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;

import viewsupport.NestedScrollingView;
import viewsupport.ViewAnimator;
import viewsupport.ViewSupport;

/**
 * AppBarLayout behavior that halts non-touch (fling) nested scrolling once the bar is fully
 * expanded or fully collapsed.
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Runs after the parent so the offset checked is the one left after this pre-scroll step.
        stopNestedScrollAtEdge(dy, child, target, type);
    }


    /**
     * Offset 0 means fully expanded and minus the total scroll range means fully collapsed; only
     * flings into those edges are stopped.
     */
    public final void stopNestedScrollAtEdge(int dy, AppBarLayout child, View target, int type) {
        // type 1 is the non-touch scroll type
        if (type == 1) {
            int currentOffset = u();
            //Stop subsequent nested scrolling when we reach the either edge.
            if (dy < 0 && currentOffset == 0 || dy > 0 && currentOffset == -child.getTotalScrollRange()) {
                // This map is fetched but not used in the check below.
                WeakHashMap<View, ViewAnimator> animators = ViewSupport.viewAnimators;
                // Targets that are not a NestedScrollingView are left scrolling.
                if (target instanceof NestedScrollingView) {
                    ((NestedScrollingView) target).stopNestedScroll(1);
                }
            }
        }

    }

    @Override
    public final void m(View child, View target, int dy, int type) {
        // Same edge check for the other nested-scroll callback; the cast assumes this behavior is
        // only attached to an AppBarLayout.
        stopNestedScrollAtEdge(dy, (AppBarLayout) child, target, type);
    }


}
