package android.support.v4.media;

/**
 * Small statics that many callers share.
 */
public final class c_2 {
    /**
     * A new builder that starts with s, for the callers that append a query or URL to it.
     */
    public static StringBuilder g(String s) {
        return new StringBuilder(s);
    }
}
