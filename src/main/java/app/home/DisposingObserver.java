/*
 * Bridges a Callback2 result into an RxJava SingleEmitter, so a callback-based call can complete a
 * Single with either a value or an error.
 */
package app.home;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

import io.reactivex.SingleEmitter;

public final class DisposingObserver implements Callback2 {
  public final SingleEmitter emitter;

  public DisposingObserver(SingleEmitter emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onSuccess(Object value) {
    // The emitter delivers only once and then releases its resource.
    emitter.onSuccess(value);
  }

  @Override
  public void onError(Object throwable) {
    SharedHelpers.logError(throwable.toString());
    // Errors that are not Throwables become a generic Throwable, so the Single still terminates.
    if (throwable instanceof Exception) emitter.onError((Exception) throwable);
    else if (throwable instanceof Throwable) emitter.onError((Throwable) throwable);
    else emitter.onError(new Throwable("unhandled_exception"));
  }
}
