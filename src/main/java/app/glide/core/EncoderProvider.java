package app.glide.core;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

/**
 * Encoder for Glide resources that also picks an encode strategy from the given options.
 */
public interface EncoderProvider<T> extends ResourceEncoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
