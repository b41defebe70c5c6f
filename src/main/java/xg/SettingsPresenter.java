package xg;

import app.ui2.Startable;

/**
 * Actions of the settings screen.
 */
public interface SettingsPresenter extends Startable {
    /**
     * Called after the language setting was switched and saved.
     */
    void onLanguageChanged();
}
