/*
 * getInstance returns one shared instance with an empty stack trace, or a new instance on each
 * call during a test run.
 */
package barcode.encode;

public final class CachedStacklessException extends StacklessException {
  public static final CachedStacklessException INSTANCE = new CachedStacklessException();

  static {
    INSTANCE.setStackTrace(EMPTY_STACK);
  }

  public static CachedStacklessException getInstance() {
    return IN_TEST_RUN ? new CachedStacklessException() : INSTANCE;
  }
}
