/*
 * Wraps one child inside a ViewPager2 and decides, for each touch gesture, whether the pager may
 * take it over. When the child can scroll along the pager's axis, the host blocks parent
 * interception on touch-down. On each move past the touch slop, it hands the gesture back to the
 * parents if the drag runs mostly across the pager's axis, or if the child cannot scroll further
 * in the drag direction. Every decision goes through requestDisallowInterceptTouchEvent; the host
 * never intercepts events itself.
 */
package com.ixravel.util.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NestedScrollableHost extends FrameLayout {
    /**
     * Set once in the constructor from the system's scaled touch slop; moves shorter than this in
     * both axes leave the interception state unchanged.
     */
    public int touchSlop;
    /**
     * Recorded on touch-down and read on each move to get the drag distance since the gesture
     * began.
     */
    public float lastTouchX;
    public float lastTouchY;

    public NestedScrollableHost(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }


    /**
     * Only the first child is ever asked whether it can scroll.
     */
    private View getChild() {
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    /**
     * Walks up the parent chain until it finds a ViewPager2 or reaches a parent that is not a
     * View; returns null if there is no ViewPager2 ancestor.
     */
    private ViewPager2 getParentViewPager() {
        ViewParent parent = this.getParent();
        View view = parent instanceof View ? (View) parent : null;

        while (view != null && !(view instanceof ViewPager2)) {
            parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }

        return view instanceof ViewPager2 ? (ViewPager2) view : null;
    }

    public final boolean canChildScroll(int orientation, float delta) {
        // The scroll direction is the opposite sign of the finger movement: delta 30 gives -1,
        // delta -30 gives 1, and 0 gives 0. Orientation 0 checks horizontal scrolling and 1 checks
        // vertical; any other value throws.
        int direction = -((int) Math.signum(delta));
        switch (orientation) {
            case 0:
                View horizontalChild = this.getChild();
                return horizontalChild != null ? horizontalChild.canScrollHorizontally(direction) : false;
            case 1:
                View verticalChild = this.getChild();
                return verticalChild != null ? verticalChild.canScrollVertically(direction) : false;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(@NotNull MotionEvent e) {
        ViewPager2 viewPager = this.getParentViewPager();
        Integer parentViewPager = viewPager != null ? viewPager.getOrientation() : null;
        if (parentViewPager == null)
            return super.onInterceptTouchEvent(e);
        int orientation = parentViewPager;
        // If the child cannot scroll either way along the pager's axis, the host leaves
        // interception alone and the pager handles the gesture normally.
        if (!this.canChildScroll(orientation, -1.0F) && !this.canChildScroll(orientation, 1.0F)) {
        } else if (e.getAction() == 0) {
            this.lastTouchX = e.getX();
            this.lastTouchY = e.getY();
            this.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == 2) {
            float dx = e.getX() - this.lastTouchX;
            float dy = e.getY() - this.lastTouchY;
            boolean isVpHorizontal = orientation == 0;

            // Movement along the pager's own axis is halved before comparison. For a horizontal
            // pager with dx 40 and dy 30, scaledDx is 20 and scaledDy is 30; with a slop of 16,
            // the vertical side wins and the parents may intercept again.
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5F : 1.0F);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1.0F : 0.5F);

            if (scaledDx > (float) this.touchSlop || scaledDy > (float) this.touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                } else if (this.canChildScroll(orientation, isVpHorizontal ? dx : dy)) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        // The return value is always the superclass result; this method changes only whether the
        // ancestors may intercept.
        return super.onInterceptTouchEvent(e);
    }
}
