/*
 * Animates the width of the fragment's searchCardContainer: each animation frame writes the
 * current value into its layout params and requests a new layout.
 */
package menu.ui2;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.ixravel.newmenu.views.NewMenuFragment;

public final class SearchCardAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final NewMenuFragment fragment;

    public SearchCardAnimationListener(NewMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Integer values, such as one from
        // ValueAnimator.ofInt.
        int value = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = this.fragment.searchCardContainer.getLayoutParams();
        layoutParams.width = value;
        this.fragment.searchCardContainer.requestLayout();
    }
}
