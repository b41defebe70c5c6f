/*
 * Contract for a screen that receives data of type T, with hooks for progress, setup and event
 * tracking.
 */
package app.ui2;

import java.util.HashMap;

public interface ScreenView<T> {
    void hideProgress();

    void onData(T t);

    void setupTranslations();

    void setupViews();

    void showProgress();

    void trackEvent(String key, HashMap<String, String> params, String label, double value);
}
