/*
 * Holds the environment and a logging flag, and builds a PaymentService lazily from a Ktor client
 * made by KtorClientFactory. Nothing is created until getPaymentService is first called; later
 * calls return that same instance.
 */
package com.peldalio.shared.di;

import com.peldalio.shared.datasource.network.KtorClientFactory;
import com.peldalio.shared.datasource.network.services.PaymentServiceImpl;
import com.peldalio.shared.datasource.services.PaymentService;
import com.peldalio.shared.util.Environment;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class NetworkModule {
  @NotNull
  private final Environment environment;
  private final boolean enableLogs;
  @NotNull
  private final Lazy<PaymentService> paymentService;

  public NetworkModule(@NotNull Environment environment, boolean enableLogs) {
    this.environment = environment;
    this.enableLogs = enableLogs;
    // Client logging is always on for staging.
    this.paymentService = LazyKt.lazy(() -> new PaymentServiceImpl(this.environment,
        new KtorClientFactory().build(this.environment == Environment.Staging || this.enableLogs)));
  }

  @NotNull
  public final PaymentService getPaymentService() {
    // Kotlin's default lazy is synchronized, so concurrent first calls still share one client and
    // service.
    return paymentService.getValue();
  }
}
