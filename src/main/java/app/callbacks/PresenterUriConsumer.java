/*
 * Takes the shared translations, fetches the app's content from uri, merges its entries over the
 * shared ones and stores the result under the "Translations" preference. The subscription is added
 * to the presenter's disposables, so it ends when they are disposed.
 */
package app.callbacks;

import app.cart.AppCache;
import app.functions.StaticFunctions;
import app.home.SplashPresenter;
import app.loaders.TranslationsRequest;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Runs once the shared translations are saved: loads the app's own content document from uri and
 * stores its entries over the shared ones. Without that document the shared translations stay.
 */
public final class PresenterUriConsumer implements Consumer<JSONObject> {
    public final SplashPresenter presenter;
    public final String uri;

    public PresenterUriConsumer(SplashPresenter presenter, String uri) {
        this.presenter = presenter;
        this.uri = uri;
    }

    @Override
    public final void accept(JSONObject translations) {
        presenter.disposables.add(Single.create(new TranslationsRequest(presenter, uri))
                .map(StaticFunctions.RESPONSE_MAPPER)
                .subscribe(appContent -> {
                    // The copy is made through the object's text, so the translations object
                    // passed in is left unchanged.
                    JSONObject merged = new JSONObject(translations.toString());
                    Iterator<String> keys = appContent.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // App entries replace shared ones with the same key; e.g. shared {a=1,
                        // b=2} and app {b=3} are stored as {a=1, b=3}.
                        merged.put(key, appContent.get(key));
                    }
                    AppCache.getInstance().prefs.edit().putString("Translations", merged.toString()).apply();
                }, Throwable::printStackTrace));
    }
}
