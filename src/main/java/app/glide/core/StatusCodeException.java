/*
 * IOException whose message carries a status code: the message "Load failed" with code 404 becomes
 * "Load failed, status code: 404".
 */
package app.glide.core;

import java.io.IOException;

public final class StatusCodeException extends IOException {
    private static final long serialVersionUID = 1L;

    public StatusCodeException(String message, int statusCode, Throwable cause) {
        super(message + ", status code: " + statusCode, cause);
    }
}
