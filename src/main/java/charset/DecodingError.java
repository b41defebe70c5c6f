/*
 * A MalformedInputException whose message comes from the caller, while the malformed-input length
 * it reports is always zero.
 */
package charset;

import java.nio.charset.MalformedInputException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DecodingError extends MalformedInputException {

    @NotNull
    public final String message;

    public DecodingError(@NotNull String str) {
        super(0);
        this.message = str;
    }

    @Override // java.nio.charset.MalformedInputException
    @Nullable
    public String getMessage() {
        return this.message;
    }
}
