/*
 * Captures a view and a duration at construction; run() performs the reveal.
 */
package ui.views;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import kotlin.jvm.internal.Intrinsics;

/*
 * Circularly reveals the view from its center if it is attached to a window.
 */
public final class CircularRevealRunnable implements Runnable {
  public final View  view;
  public final long  duration;

  public CircularRevealRunnable(View view, long duration) {
	this.view = view;
	this.duration = duration;
  }

  @Override
  public final void run() {
	final View view = this.view;
	final long duration = this.duration;
	Intrinsics.checkNotNullParameter(view, "$this_circularRevealed");

	// Creating a circular reveal on a detached view throws, so a detached view is left unchanged.
	if (view.isAttachedToWindow()) {
	  view.setVisibility(View.VISIBLE);

	  final int x = view.getWidth() / 2;
	  final int y = view.getHeight() / 2;

	  // The reveal grows from radius 0 to the larger side: a 200×100 view centered at (100,50)
	  // ends at radius 200.
	  final Animator animation = ViewAnimationUtils.createCircularReveal(view, x, y, 0f, Math.max(view.getWidth(), view.getHeight()));

	  animation.setDuration(duration);
	  animation.start();
	}
  }
}
