/*
 * Wraps a coroutine Flow in a CommonFlow, giving callers one shared flow type.
 */
package com.peldalio.shared.domain.util;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class FlowHelperKt {
  @NotNull
  public static final <T> CommonFlow<T> asCommonFlow(@NotNull Flow<? extends T> flow) {
    return new CommonFlow<>(flow);
  }
}
