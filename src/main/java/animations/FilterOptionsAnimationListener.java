/*
 * Chains a second animation onto a finished one. When the animation it listens to ends, it slides
 * the fragment's list card down into place over 200 ms with an accelerate-decelerate curve. A
 * ShowViewsAnimatorListener shows the card as the slide starts and the polygon image only once the
 * slide is over.
 */
package animations;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;

public final class FilterOptionsAnimationListener implements Animation.AnimationListener {
    public final FilterOptionsDialogFragment fragment;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    public FilterOptionsAnimationListener(FilterOptionsDialogFragment filterOptionsDialogFragment) {
        this.fragment = filterOptionsDialogFragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        FilterOptionsDialogFragment fragment = this.fragment;
        CardView cardView = fragment.listLayout;
        ImageView imageView = fragment.polygon;
        // The card is both the slide target and the view made visible at its start. The polygon
        // becomes visible only after the slide finishes, so it does not appear next to a card that
        // is still moving.
        YoYo.with(Techniques.SlideInDown).duration(200L).interpolate(new AccelerateDecelerateInterpolator()).withListener(new ShowViewsAnimatorListener(cardView, imageView)).playOn(cardView);
    }
}
