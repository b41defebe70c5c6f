/*
 * Animator listener that moves the animated position past each listed position and hands the
 * result to the button group's b method.
 */
package app.ui.segment;

import android.animation.ValueAnimator;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import java.util.List;
import java.util.Objects;

public final class SelectionAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final SegmentedButtonGroup group;
    public final List positions;
    public final boolean reverse;

    public SelectionAnimatorListener(final SegmentedButtonGroup group, final List positions,
                               final boolean reverse) {
        this.group = group;
        this.positions = positions;
        this.reverse = reverse;
    }

    @Override public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final SegmentedButtonGroup group = this.group;
        final List positions = this.positions;
        final boolean reverse = this.reverse;
        int s = SegmentedButtonGroup.S;
        Objects.requireNonNull(group);
        // The animated value must be a Float and each list entry an Integer, or the casts throw.
        float pos = (float) valueAnimator.getAnimatedValue();
        for (Object position : positions) {
            int currPos = (int) position;
            // Each shift feeds the later comparisons: in reverse, with positions [1, 2] and value
            // 1.0, the first entry gives 2.0 and the second then gives 3.0.
            if (reverse && pos >= currPos)
                pos += 1.0f;
            else if (!reverse && pos <= currPos)
                pos -= 1.0f;
        }
        group.b(pos);
    }
}
