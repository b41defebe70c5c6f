/*
 * Kotlin zero-argument function used as the lazy initializer of PaymentViewModel's NetworkModule.
 * It builds a module for the environment currently set on PeldaLio, converted to the shared type,
 * with logs off; because it reads the environment on invoke, the value in effect at the first
 * lookup applies.
 */
package com.peldalio.sdk.android;

import com.peldalio.shared.di.NetworkModule;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class PaymentViewModelNetworkModuleInitializer extends Lambda<NetworkModule> implements Function0<NetworkModule> {
  public static final PaymentViewModelNetworkModuleInitializer INSTANCE = new PaymentViewModelNetworkModuleInitializer();

  public PaymentViewModelNetworkModuleInitializer() {
    // Zero is the arity passed to Kotlin's Lambda base, matching Function0.
    super(0);
  }

  @Override
  @NotNull
  public final NetworkModule invoke() {
    return new NetworkModule(PeldaLioEnvironmentKt.toSharedEnvironment(PeldaLio.INSTANCE.getEnvironment$androidsdk_release()),
        false);
  }
}
