/*
 * Maps the SDK's two environment constants one to one onto the shared library's Environment
 * values.
 */
package com.peldalio.sdk.android;

import com.peldalio.shared.util.Environment;

import org.jetbrains.annotations.NotNull;

public final class PeldaLioEnvironmentKt {

    @NotNull
    public static final Environment toSharedEnvironment(@NotNull PeldaLioEnvironment peldaLioEnvironment) {
        Environment sharedEnvironment2;
        switch (peldaLioEnvironment) {
            case STAGING:
                sharedEnvironment2 = Environment.Staging;
                break;
            case PRODUCTION:
                sharedEnvironment2 = Environment.Production;
                break;
            // Any PeldaLioEnvironment constant other than STAGING and PRODUCTION ends here with
            // IllegalStateException.
            default:
                throw new IllegalStateException();
        }
        return sharedEnvironment2;
    }
}
