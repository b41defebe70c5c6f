/*
 * Holds the backend and content URLs as public static mutable fields that every client reads
 * through the getters. A getter reads the field's current value on each call, so a later write
 * applies to calls made after it.
 */
package config;

/**
 * The backend's base URL, shared by every API client. The staging and production switches write
 * baseUrl; it starts as the system property solo.api.url when set (tests and the start command
 * point it at the stand-in backend on this machine), else the production URL.
 */
public final class ApiConfig {
    public static String baseUrl = System.getProperty("solo.api.url", "https://api.backend.example/");

    /**
     * Where the content files (translations, app configuration) are read from: the system property
     * solo.content.url when set (the stand-in backend serves them too), else the CDN.
     */
    public static String contentUrl = System.getProperty("solo.content.url", "https://cdn.menu-platform.example/content/");

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getContentUrl() {
        return contentUrl;
    }

    /**
     * "staging" or "production", the folder the content URLs use.
     */
    public static String getEnvironment() {
        // Any baseUrl that contains "staging" counts as staging; every other URL, including the
        // default, reads as production.
        return baseUrl.contains("staging") ? "staging" : "production";
    }
}
