package app.glide.core;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 *
 * @param <T> The type of the data the resource will read from.
 * @param <Z>  The type of the resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {
    /**
     * Returns {@code true} if this decoder knows how to decode the given source.
     */
    boolean handles(T source, Options options) throws IOException;

    /**
     * Returns the decoded resource.
     */
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
