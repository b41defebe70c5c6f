/*
 * Runtime exception for pack failures that carries a numeric error code. Constructors without a
 * code store -1.
 */
package app.oblanex;

public final class PackException extends RuntimeException {
    /**
     * Equals -1 unless a constructor taking an errorCode was used.
     */
    public final int errorCode;

    public PackException(String message) {
        super(message);
        this.errorCode = -1;
    }

    public PackException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public PackException(String message, Exception cause) {
        super(message, cause);
        this.errorCode = -1;
    }

    public PackException(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
