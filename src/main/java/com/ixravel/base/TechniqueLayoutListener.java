/*
 * Stores what one entrance animation needs and starts it from the first global layout callback,
 * once the view has its size and position. This object, with the dimension id it holds, is handed
 * to SpringAnimatorListener.
 */
package com.ixravel.base;

import android.view.View;
import android.view.ViewTreeObserver;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.durratchina.android.R;

/**
 * Waits for the view's first layout, then plays the technique on it once; SpringAnimatorListener
 * shows the view and springs it into place from its laid-out translation.
 */
public final class TechniqueLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseActivity activity;
    public final View view;
    public final Techniques technique;
    public final long duration;
    public final int dimenId;

    public TechniqueLayoutListener(BaseActivity activity, View view, Techniques technique, long duration, int dimenId) {
        this.activity = activity;
        this.view = view;
        this.technique = technique;
        this.duration = duration;
        // Callers pass 8, the compiled mask for a dimension left to its default: the view then
        // settles where the animation leaves it.
        this.dimenId = dimenId == 8 ? R.dimen.animation_rest_offset : dimenId;
    }

    @Override
    public final void onGlobalLayout() {
        // Global layout fires on every layout pass; removing the listener first makes the
        // animation start only once.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // translationY is read before the technique runs, so the listener receives the laid-out
        // value.
        YoYo.with(technique).duration(duration).withListener(new SpringAnimatorListener(this, view.getTranslationY())).playOn(view);
    }
}
