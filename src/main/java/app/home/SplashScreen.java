/*
 * Splash screen contract: a ScreenView typed to LoadingView.
 */
package app.home;

import app.ui2.ScreenView;

public interface SplashScreen extends ScreenView<LoadingView> {
}
