package app.remote;

import app.api.callback.HeadersProvider;
import com.ixravel.solosdk.api.handlers.ConceptHandler;

import hn.c0_2;
import hn.g0_2;
import hn.x_2;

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
        // Runs once when the class loads, and the interceptor is registered on the shared client
        // before handler is created from it.
        app.api.callback.ApiClient mClient = app.api.callback.ApiClient.instance;
        // replaces every shared header on each outgoing request
        mClient.interceptors.add(new x_2() {
            @NotNull
            @Override
            public g0_2 a(@NotNull x_2.a_2 chain) throws IOException {
                mn.g realChain = (mn.g) chain;
                c0_2 request = realChain.f;

                c0_2.a_2 builder = new c0_2.a_2(request);

                // Headers are read on every request, so values changed in HeadersProvider apply
                // from the next call without rebuilding the handler.
                HashMap<String, String> headers = HeadersProvider.instance.getJsonHeaders();
                Iterator iterator = headers.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry it = (Map.Entry) iterator.next();
                    String key = (String) it.getKey();
                    builder.c.d(key);
                    builder.a((String) it.getKey(), (String) it.getValue());
                }

                return realChain.a(builder.b());
            }
        });
        handler = mClient.createService(ConceptHandler.class);
    }
}
