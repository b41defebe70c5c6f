/*
 * Closed set of payment outcomes. Success, Failed and Unknown are singletons with no data, so they
 * can be compared by identity. RequireExtraAction carries the actions still needed as strings, and
 * Error carries error messages.
 */
package com.peldalio.shared.domain.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class PaymentState {
  /**
   * A private constructor lets only the nested classes below extend PaymentState, which keeps the
   * set of outcomes fixed.
   */
  private PaymentState() {}

  public static final class Success extends PaymentState {
    @NotNull
    public static final Success INSTANCE = new Success();

    private Success() {}
  }

  public static final class Failed extends PaymentState {
    @NotNull
    public static final Failed INSTANCE = new Failed();

    private Failed() {}
  }

  public static final class Unknown extends PaymentState {
    @NotNull
    public static final Unknown INSTANCE = new Unknown();

    private Unknown() {}
  }

  public static final class RequireExtraAction extends PaymentState {
    @NotNull
    private final List<String> actions;

    /**
     * The given list reference is stored as is, so later changes by the caller show through
     * getActions.
     */
    public RequireExtraAction(@NotNull List<String> actions) {
      this.actions = actions;
    }

    @NotNull
    public final List<String> getActions() {
      return actions;
    }
  }

  public static final class Error extends PaymentState {
    @NotNull
    private final List<String> errors;

    public Error(@NotNull List<String> errors) {
      this.errors = errors;
    }

    @NotNull
    public final List<String> getErrors() {
      return errors;
    }
  }
}
