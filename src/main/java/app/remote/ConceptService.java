/*
 * Creates one ConceptHandler and shares it. The static initializer runs once, on first use of the
 * class. It registers a header-replacing interceptor on the shared app.api.callback.ApiClient and
 * then creates the handler from that client. Both INSTANCE and handler are ready once
 * initialization finishes.
 */
package app.remote;

import app.api.callback.HeadersProvider;
import com.ixravel.solosdk.api.handlers.ConceptHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ConceptService extends BaseRequest {

    @NotNull
    public static final ConceptService INSTANCE = new ConceptService();
    @NotNull
    public static final ConceptHandler handler;

    static {
        app.api.callback.ApiClient mClient = app.api.callback.ApiClient.instance;
        // replaces every shared header on each outgoing request
        mClient.interceptors.add(new Interceptor() {
            @NotNull
            @Override
            public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
                Request request = chain.request();

                Request.Builder builder = request.newBuilder();

                // The headers are read again for every request, so values changed in
                // HeadersProvider after startup still reach later calls.
                Map<String, String> headers = HeadersProvider.instance.getJsonHeaders();
                Iterator iterator = headers.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry it = (Map.Entry) iterator.next();
                    String key = (String) it.getKey();
                    // Removing the header first makes the provider's value replace any header of
                    // the same name rather than adding a second copy; e.g. an existing
                    // Accept-Language ends up with only the provider's value.
                    builder.removeHeader(key);
                    builder.addHeader((String) it.getKey(), (String) it.getValue());
                }

                return chain.proceed(builder.build());
            }
        });
        handler = mClient.createService(ConceptHandler.class);
    }
}
