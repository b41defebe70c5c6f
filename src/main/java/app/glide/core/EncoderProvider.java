package app.glide.core;

import app.glide.core.c_2;

import g4.w_2;

/**
 * Encoder for w_2 resources that also picks an encode strategy from the given options.
 */
public interface EncoderProvider<T> extends ResourceEncoder<w_2<T>> {
    c_2 getEncodeStrategy(Options options);
}
