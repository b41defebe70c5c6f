/*
 * Onboarding screen contract that uses the onboarding Presenter.
 */
package app.onboarding;

import app.ui2.ScreenView;

public interface OnboardingView extends ScreenView<Presenter> {
}
