/*
 * Marker view contract for the home screen, typed to HomePresenter.
 */
package home;

import app.ui2.ScreenView;

public interface HomeView extends ScreenView<HomePresenter> {
}
