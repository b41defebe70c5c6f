package app.ui2;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.durratchina.android.R;

import org.jetbrains.annotations.NotNull;

/**
 * Plays an animation technique on a view for a duration; the view then settles at the offset the
 * dimension resource gives.
 */
public interface AnimationRunner {
    void playAnimation(@NotNull Techniques techniques, long duration, @NotNull View view, int dimenId);

    // Without a last argument the view settles where the animation leaves it.
    default void playAnimation(@NotNull Techniques techniques, long duration, @NotNull View view) {
        playAnimation(techniques, duration, view, R.dimen.animation_rest_offset);
    }
}
