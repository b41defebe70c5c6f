/*
 * Declares the suspending call that fetches payment information for a token. In coroutine form it
 * takes a Continuation and returns either the result or a suspension marker.
 */
package com.peldalio.shared.datasource.services;

import com.peldalio.shared.datasource.network.model.paymentinfo.PaymentInformation;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PaymentService {

  @Nullable
  Object getPaymentInformation(@NotNull String token, @NotNull Continuation<? super PaymentInformation> continuation);
}
