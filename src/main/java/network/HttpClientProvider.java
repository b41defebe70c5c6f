/*
 * Builds a new OkHttpClient with default settings on every call, so callers share no client.
 */
package network;

import okhttp3.OkHttpClient;

/**
 * Builds the HTTP client that the image loaders fetch images with.
 */
public final class HttpClientProvider {
    /**
     * Private, so the class is never instantiated and only its static method is used.
     */
    private HttpClientProvider() {}

    public static OkHttpClient createClient() {
        return new OkHttpClient();
    }
}
