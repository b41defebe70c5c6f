/*
 * Presenter for the settings screen: start sets up the view, and a language change sends the
 * current language code for the stored device id to the backend, with the result handled by
 * LogErrorCallback.
 */
package xg;

import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.home.LogErrorCallback;
import app.remote.ApiClient;

public final class SettingsPresenterImpl implements SettingsPresenter {

    public final SettingsView view;

    public SettingsPresenterImpl(SettingsView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupTranslations();
    }

    @Override
    public void onLanguageChanged() {
        // A registered device gets its language updated, so pushes come in the new language.
        if (!AppPreferences.instance.getDeviceId().isEmpty()) {
            // An empty device id skips the request; getDeviceId is expected to return non-null
            // here.
            ApiClient.utilities().updateLanguage(AppPreferences.instance.getDeviceId(), LanguageManager.getInstance().getLanguageCode(), new LogErrorCallback());
        }
    }
}
