package app.main.ui;

import app.ui2.ScreenView;

/**
 * The main screen, driven by a RatingsView presenter.
 */
public interface RatingsPresenter extends ScreenView<RatingsView> {}
