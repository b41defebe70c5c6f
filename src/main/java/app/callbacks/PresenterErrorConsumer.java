/*
 * Handles a failed translations download for the splash presenter. The error is printed, and if no
 * translations are stored yet, the bundled translations file is read from assets and saved through
 * the presenter.
 */
package app.callbacks;

import app.cart.AppCache;
import app.home.SplashPresenter;

import assets.AssetFileReader;

import com.ixravel.splash.SplashActivity;

import io.reactivex.functions.Consumer;

/**
 * Error handler of the translations download: logs the error and, when no translations are stored
 * yet, falls back to the translations bundled in the app's assets.
 */
public final class PresenterErrorConsumer implements Consumer<Throwable> {
    public final SplashPresenter presenter;

    public PresenterErrorConsumer(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
        // A copy stored on an earlier run is kept in preference to the bundled file.
        if (AppCache.getInstance().prefs.getString("Translations", null) == null) {
            // The presenter's view is cast so it can serve as the context for reading assets, so
            // it must be a SplashActivity.
            SplashActivity activity = (SplashActivity) presenter.view;
            presenter.saveTranslations(AssetFileReader.readAsset(activity, "translations.json"));
        }
    }
}
