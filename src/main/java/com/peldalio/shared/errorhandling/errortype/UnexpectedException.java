/*
 * Signals an unexpected failure as an AppException with the message as its only error, keeping the
 * throwable for getThrowable.
 */
package com.peldalio.shared.errorhandling.errortype;

import com.peldalio.shared.errorhandling.AppException;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class UnexpectedException extends AppException {
    public UnexpectedException(int code, @NotNull String message, @NotNull Throwable throwable) {
        super(CollectionsKt.listOf(message), null, throwable);
    }
}
