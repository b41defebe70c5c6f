package app.main.ui;

import app.ui2.ScreenView;

/**
 * Presenter bound to a RatingsView.
 */
public interface RatingsPresenter extends ScreenView<RatingsView> {}
