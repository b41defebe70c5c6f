/*
 * What the settings presenter can call on its screen: registration, detaching, setup and a
 * language-change tracking event.
 */
package xg;

import java.util.HashMap;

/**
 * The settings screen as its presenter sees it.
 */
public interface SettingsView {
    void setPresenter(Object presenter);

    void onViewDetached();

    void setupViews();

    void setupTranslations();

    void trackLanguageChange(String event, HashMap<String, String> params, String type, double data);
}
