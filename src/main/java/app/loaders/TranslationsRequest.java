/*
 * Adapts a single content request to an Rx Single. Each subscription creates a UtilitiesHandler
 * service, enqueues a request for url, and hands the result to PlainJsonCallback, which reports
 * through a DisposingObserver wrapping the emitter. Nothing is requested until subscription, and
 * every new subscriber starts its own request.
 */
package app.loaders;

import app.home.DisposingObserver;
import app.home.SplashPresenter;
import app.remote.PlainJsonCallback;

import com.ixravel.solosdk.api.handlers.UtilitiesHandler;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Downloads one content document (translations or app configuration) from its full URL and emits
 * it as a JSONObject; a failed request reaches the emitter as an error.
 */
public final class TranslationsRequest implements SingleOnSubscribe<Object> {
    public final SplashPresenter presenter;
    public final String url;

    public TranslationsRequest(SplashPresenter presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override
    public final void subscribe(SingleEmitter<Object> emitter) {
        // url is passed to getTranslations unchanged, so it must already be the full address.
        UtilitiesHandler handler = app.api.callback.ApiClient.instance.createService(UtilitiesHandler.class);
        handler.getTranslations(url).enqueue(new PlainJsonCallback(new DisposingObserver(emitter)));
    }
}
