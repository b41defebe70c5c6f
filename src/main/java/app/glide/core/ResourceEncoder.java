package app.glide.core;

import java.io.File;

/**
 *
 * @param <T> The type of the data contained by this resource.
 */
public interface ResourceEncoder<T> {
    /**
     * @param data      The data to write.
     * @param file      The {@link File} to write to.
     */
    boolean encode(T data, File file, Options options);
}
