package app.ui2;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;

import org.jetbrains.annotations.NotNull;

/**
 * Plays an animation technique on a view for a duration and repeat count.
 */
public interface AnimationRunner {
    void playAnimation(@NotNull Techniques techniques, long duration, @NotNull View view, int repeat);

    // Without a last argument the value every Java caller passes is used.
    default void playAnimation(@NotNull Techniques techniques, long duration, @NotNull View view) {
        playAnimation(techniques, duration, view, View.GONE);
    }
}
