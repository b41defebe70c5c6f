/*
 * Base error type carrying a list of error messages, an optional raw error body and an optional
 * underlying throwable. It extends Throwable directly rather than Exception, so a catch clause for
 * Exception does not catch it.
 */
package com.peldalio.shared.errorhandling;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AppException extends Throwable {
    @NotNull
    private final List<String> errors;
    @Nullable
    private final String errorBody;
    @Nullable
    private final Throwable throwable;

    public AppException() {
        this(CollectionsKt.<String>emptyList(), null, null);
    }

    public AppException(@NotNull List<String> errors, @Nullable String errorBody, @Nullable Throwable throwable) {
        // Called with no message or cause, so getMessage and getCause return null, and the wrapped
        // throwable is reachable only through getThrowable.
        super();
        this.errors = errors;
        this.errorBody = errorBody;
        this.throwable = throwable;
    }

    @NotNull
    public final List<String> getErrors() {
        return errors;
    }

    @Nullable
    public final String getErrorBody() {
        return errorBody;
    }

    @Nullable
    public final Throwable getThrowable() {
        return throwable;
    }
}
