/*
 * Builds Retrofit services over one shared setup. The constructor prepares a Gson converter with a
 * boolean adapter, a body-level logging interceptor, and an OkHttp builder with five-minute
 * connect, write and read timeouts. createService then attaches the interceptors, builds the
 * client and creates the requested service interface. SoloConfig.instance must be set before
 * construction, as SoloConfig.initialize does.
 */
package app.api.callback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.json.BooleanDeserializer;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class ApiClient {
    public static ApiClient instance;

    public Retrofit.Builder retrofitBuilder;
    public OkHttpClient.Builder clientBuilder;
    public HttpLoggingInterceptor loggingInterceptor;
    /**
     * A raw list whose entries are cast to Interceptor in createService, so any other type stored
     * here throws ClassCastException there.
     */
    public ArrayList interceptors;

    public ApiClient() {
        SoloConfig config = SoloConfig.instance;
        String apiKey = config.apiKey;

        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapter(boolean.class, new BooleanDeserializer())
                .create();

        Retrofit.Builder builder = new Retrofit.Builder();
        // The configured apiKey value is used as the base URL, so Retrofit throws here if it does
        // not parse as an HTTP URL.
        builder.baseUrl(apiKey);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        this.retrofitBuilder = builder;
        builder.build();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        loggingInterceptor.setLevel(level);
        this.loggingInterceptor = loggingInterceptor;

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MINUTES;
        clientBuilder.connectTimeout(5L, unit);
        clientBuilder.writeTimeout(5L, unit);
        clientBuilder.readTimeout(5L, unit);

        this.clientBuilder = clientBuilder;
        this.interceptors = new ArrayList();
    }

    public final <S> S createService(Class<S> serviceClass) {

        // The builder is reused across calls, and these contains checks stop repeated calls from
        // adding the same interceptor twice.
        if (!clientBuilder.interceptors().contains(loggingInterceptor)) {
            clientBuilder.addInterceptor(loggingInterceptor);
        }

        for (Object interceptor : this.interceptors) {
            if (!clientBuilder.interceptors().contains(interceptor)) {
                clientBuilder.addInterceptor((Interceptor) interceptor);
            }
        }

        // Each call builds a new OkHttpClient, so interceptors added to the list before a call
        // apply to that service and to later ones.
        retrofitBuilder.client(clientBuilder.build());

        return retrofitBuilder.build().create(serviceClass);
    }
}
