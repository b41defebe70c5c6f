/*
 * Maps any throwable from a payment request onto an AppException subtype with a status code and
 * the message. Only HTTP error answers carry a real status; the others use 0.
 */
package com.peldalio.shared.errorhandling;

import com.peldalio.shared.errorhandling.errortype.NoConnectionException;
import com.peldalio.shared.errorhandling.errortype.TimeOutException;
import com.peldalio.shared.errorhandling.errortype.UnAuthorizedException;
import com.peldalio.shared.errorhandling.errortype.UnexpectedException;

import io.ktor.client.plugins.HttpRequestTimeoutException;
import io.ktor.client.plugins.ResponseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.jetbrains.annotations.NotNull;

/**
 * Turns a failed payment request into the AppException type that matches its cause.
 */
public final class NetworkErrorMapper {

    @NotNull
    public final AppException mapThrowable(@NotNull Throwable throwable) {
        // A null message becomes the text "null" rather than a null string.
        String message = String.valueOf(throwable.getMessage());
        // Checked before IOException because SocketTimeoutException is an IOException and would
        // otherwise be reported as no connection.
        if (throwable instanceof HttpRequestTimeoutException || throwable instanceof SocketTimeoutException) {
            return new TimeOutException(0, message);
        }
        if (throwable instanceof ResponseException) {
            int code = ((ResponseException) throwable).getResponse().getStatus().getValue();
            // A 401 answer becomes UnAuthorizedException; any other status, such as 500, becomes
            // UnexpectedException with that code.
            return code == 401 ? new UnAuthorizedException(code, message, throwable)
                    : new UnexpectedException(code, message, throwable);
        }
        if (throwable instanceof IOException) {
            return new NoConnectionException(0, message);
        }
        return new UnexpectedException(0, message, throwable);
    }
}
