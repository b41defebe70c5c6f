package app.home;

import app.api.callback.Callback2;

public final class DisposingObserver implements Callback2 {
  public final rk.f_2 emitter;

  public DisposingObserver(rk.f_2 emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onSuccess(Object value) {
    var createEmitter = (al.c_2.a_2) emitter;
    Object current = createEmitter.get();
    vk.b_2 disposed = vk.b_2.DISPOSED;
    // deliver only once: mark as disposed before passing the value downstream
    if (current != disposed) {
      // getAndSet makes a concurrent second delivery see DISPOSED and skip.
      var previous = (sk.b_2) createEmitter.getAndSet(disposed);
      if (previous != disposed) {
        try {
          createEmitter.q.onSuccess(value);
        } finally {
          // The previous resource is released even if the downstream callback throws.
          if (previous != null) previous.dispose();
        }
      }
    }
    ((al.c_2.a_2) emitter).a();
  }

  @Override
  public void onError(Object throwable) {
    com.bumptech.glide.e.z(throwable.toString());
    var createEmitter = (al.c_2.a_2) emitter;
    // Non-throwable errors are wrapped so the emitter always receives a Throwable.
    if (throwable instanceof Exception) createEmitter.b((Exception) throwable);
    else if (throwable instanceof Throwable) createEmitter.b((Throwable) throwable);
    else createEmitter.b(new Throwable("unhandled_exception"));
    createEmitter.a();
  }
}
