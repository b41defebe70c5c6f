/*
 * Wraps a NetworkModule and lazily creates one GetPaymentInformationUseCase backed by that
 * module's PaymentService. Only the first call to getPaymentInformation requests the service, and
 * with it the HTTP client; later calls reuse the same use case.
 */
package com.peldalio.shared.di;

import com.peldalio.shared.interacators.payment.GetPaymentInformationUseCase;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class PaymentInformationModule {
  @NotNull
  private final NetworkModule networkModule;
  @NotNull
  private final Lazy<GetPaymentInformationUseCase> paymentInformation;

  public PaymentInformationModule(@NotNull NetworkModule networkModule) {
    this.networkModule = networkModule;
    this.paymentInformation = LazyKt.lazy(() -> new GetPaymentInformationUseCase(getNetworkModule().getPaymentService()));
  }

  @NotNull
  public final NetworkModule getNetworkModule() {
    return networkModule;
  }

  @NotNull
  public final GetPaymentInformationUseCase getPaymentInformation() {
    return paymentInformation.getValue();
  }
}
