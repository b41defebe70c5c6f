/*
 * Base class for exceptions that never record a stack trace. IN_TEST_RUN is true when the Surefire
 * test class path property is set.
 */
package barcode.encode;

public abstract class StacklessException extends Exception {

  public static final boolean IN_TEST_RUN =
      System.getProperty("surefire.test.class.path") != null;

  public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];

  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }
}
