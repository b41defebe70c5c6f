/*
 * Connects the onboarding view and presenter: the constructor registers this presenter with the
 * view, and start sets up the views, shows progress and then applies translations, in that order.
 */
package app.onboarding;

public final class OnboardingPresenterImpl implements Presenter {

  public final OnboardingView view;

  public OnboardingPresenterImpl(OnboardingView onboardingView) {
    view = onboardingView;
    view.onData(this);
  }

  @Override
  public void start() {
    view.setupViews();
    view.showProgress();
    view.setupTranslations();
  }
}
