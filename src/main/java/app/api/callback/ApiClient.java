package app.api.callback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.json.BooleanDeserializer;

import http.HttpClient;
import http.RequestInterceptor;

import logging.LoggingInterceptor;
import rest.ServiceFactory;
import converters.ConverterFactory;
import timing.TimeSpans;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Builds the HTTP client and service factory shared through the static instance;
 * SoloConfig.initialize must run first.
 */
public final class ApiClient {
    public static ApiClient instance;

    public ServiceFactory.Builder retrofitBuilder;
    public HttpClient.Builder clientBuilder;
    public LoggingInterceptor loggingInterceptor;
    public ArrayList interceptors;

    public ApiClient() {
        SoloConfig config = SoloConfig.instance;
        String apiKey = config.apiKey;

        Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapter(boolean.class, new BooleanDeserializer())
                .create();

        ServiceFactory.Builder builder = new ServiceFactory.Builder();
        // The configured apiKey value is used here as the base URL.
        builder.baseUrl(apiKey);
        builder.addConverterFactory(ConverterFactory.create(gson));
        this.retrofitBuilder = builder;
        builder.build();

        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        LoggingInterceptor.LogLevel level = LoggingInterceptor.LogLevel.BODY;
        loggingInterceptor.level = level;
        this.loggingInterceptor = loggingInterceptor;

        HttpClient.Builder clientBuilder = new HttpClient.Builder();
        TimeUnit unit = TimeUnit.MINUTES;
        // Connect, write and read timeouts are each five minutes.
        clientBuilder.connectTimeout = TimeSpans.checkDuration(5L, unit);
        clientBuilder.writeTimeout = TimeSpans.checkDuration(5L, unit);
        clientBuilder.readTimeout = TimeSpans.checkDuration(5L, unit);

        this.clientBuilder = clientBuilder;
        this.interceptors = new ArrayList();
    }

    public final <S> S createService(Class<S> serviceClass) {

        // The contains checks keep repeated createService calls from adding the same interceptor
        // twice to the shared builder.
        if (!clientBuilder.interceptors.contains(loggingInterceptor)) {
            clientBuilder.addInterceptor(loggingInterceptor);
        }

        for (Object interceptor : this.interceptors) {
            if (!clientBuilder.interceptors.contains(interceptor)) {
                clientBuilder.addInterceptor((RequestInterceptor) interceptor);
            }
        }

        // Each call builds a new client from the builder's current state, so interceptors added to
        // the list afterwards reach only services created later.
        retrofitBuilder.client(new HttpClient(clientBuilder));

        return retrofitBuilder.build().create(serviceClass);
    }
}
