/*
 * Receives a call's outcome: a typed result, or an untyped error response.
 */
package app.api.callback;

public interface Callback2<T> {
    void onSuccess(T result);

    void onError(Object response);
}
