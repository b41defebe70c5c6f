/*
 * Payment service environments, each with an API base URL and an embed page URL fixed at
 * construction and read through getters.
 */
package com.peldalio.shared.util;

import org.jetbrains.annotations.NotNull;

/**
 * The payment service's hosts. Both URLs end with a slash: the API path and the embed page's
 * intent id are appended to them as they are.
 */
public enum Environment {
    /**
     * Each constant names its two hosts in order: API first, embed second.
     */
    Staging("https://api.staging.payments.example/", "https://embed.staging.payments.example/"),
    Production("https://api.payments.example/", "https://embed.payments.example/");

    @NotNull
    private final String baseUrl;
    @NotNull
    private final String embedUrl;

    Environment(@NotNull String baseUrl, @NotNull String embedUrl) {
        this.baseUrl = baseUrl;
        this.embedUrl = embedUrl;
    }

    @NotNull
    public final String getBaseUrl() {
        return baseUrl;
    }

    @NotNull
    public final String getEmbedUrl() {
        return embedUrl;
    }
}
