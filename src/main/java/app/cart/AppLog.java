/*
 * Passes error messages to SharedHelpers.logError and info messages to SharedHelpers.logDebug, so
 * info is logged at debug level.
 */
package app.cart;

import app.functions.SharedHelpers;

import org.jetbrains.annotations.NotNull;

public final class AppLog {

    public static void logError(@NotNull String error)
    {
        SharedHelpers.logError(error);
    }

    public static void logInfo(@NotNull String info)
    {
        SharedHelpers.logDebug(info);
    }
}
