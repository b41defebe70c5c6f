/*
 * A stateless, shared RxJava error consumer that prints the stack trace and swallows the error.
 */
package errors;

import io.reactivex.functions.Consumer;

/**
 * Error consumer of the cart's order validation: the request's own callback has already told the
 * view, so the error is only logged.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        // Because the error is not rethrown, it ends here and never reaches RxJava's global error
        // handler.
        throwable.printStackTrace();
    }
}
