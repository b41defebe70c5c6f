/*
 * Signals a missing connection as an AppException whose error list holds only the given message,
 * with no error body or cause.
 */
package com.peldalio.shared.errorhandling.errortype;

import com.peldalio.shared.errorhandling.AppException;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class NoConnectionException extends AppException {
    public NoConnectionException(int code, @NotNull String message) {
        super(CollectionsKt.listOf(message), null, null);
    }
}
