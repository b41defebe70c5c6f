/*
 * Process-wide entry point: a singleton that holds the environment PaymentView uses to build page
 * URLs, defaulting to PRODUCTION, plus a start method that delegates to PaymentActivity's launcher
 * helper.
 */
package com.peldalio.sdk.android;

import androidx.activity.result.ActivityResultLauncher;

import org.jetbrains.annotations.NotNull;

public final class PeldaLio {

    @NotNull
    public static final PeldaLio INSTANCE = new PeldaLio();

    /**
     * Static and read each time loadPayment runs, so a change only affects pages loaded after it.
     */
    @NotNull
    private static PeldaLioEnvironment environment = PeldaLioEnvironment.PRODUCTION;

    private PeldaLio() {
    }

    @NotNull
    public final PeldaLioEnvironment getEnvironment$androidsdk_release() {
        return environment;
    }

    public final void setEnvironment$androidsdk_release(@NotNull PeldaLioEnvironment peldaLioEnvironment) {
        environment = peldaLioEnvironment;
    }

    public final void start(
            @NotNull String paymentIntentId,
            @NotNull ActivityResultLauncher<String> launcher
    ) {
        PaymentActivity.Companion.start(paymentIntentId, launcher);
    }
}
