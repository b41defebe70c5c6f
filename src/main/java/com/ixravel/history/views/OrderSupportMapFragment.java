/*
 * Extends the map fragment with a transparent overlay, laid on top of the map's own view, that
 * reports touch down and up to a listener. onCreateView adds the overlay. The overlay's
 * dispatchTouchEvent forwards ACTION_DOWN as onDown(false) and ACTION_UP as onUp before passing
 * the event on.
 */
package com.ixravel.history.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

import app.cart.ThemeColors;

public class OrderSupportMapFragment extends SupportMapFragment {

    /**
     * Must be set before the first touch reaches the overlay, since dispatchTouchEvent calls it
     * without a null check.
     */
    public MapTouchListener touchHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is cast to ViewGroup when the overlay is added, so it must be one. The overlay
        // fills the full width but only the top 368 dp, converted to pixels by dpToPx, so touches
        // below that height bypass it.
        View originalView = super.onCreateView(layoutInflater, viewGroup, bundle);

        // Transparent overlay on top of the map that reports touches to the listener.
        FrameLayout frameLayout = new TouchInterceptLayout(getActivity());

        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        ((ViewGroup) originalView).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ThemeColors.dpToPx(getActivity(), 368)));

        return originalView;
    }

    public final class TouchInterceptLayout extends FrameLayout {

        public TouchInterceptLayout(Context reference) {
            super(reference);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // getAction is compared unmasked, so only the primary pointer's down and up match.
            // Moves and extra pointers fall through with no listener call.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    touchHandler.onDown(false);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    touchHandler.onUp();
                    break;
                }
            }
            // Returning super's result means the overlay does not consume events itself, so the
            // map below can still handle the gesture.
            return super.dispatchTouchEvent(event);
        }
    }

    public interface MapTouchListener {
        void onUp();

        void onDown(boolean withGesture);
    }
}
