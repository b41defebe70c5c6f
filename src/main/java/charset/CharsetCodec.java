/*
 * Converts between text and chunked byte input and output using java.nio charset coders. decode
 * walks the input chunk by chunk, decoding each unread slice into an 8192-char buffer that it
 * appends to a StringBuilder until max chars are produced or the input runs out, and then finishes
 * the decoder. encode fills a new packet through encodeInto, which feeds the char range into write
 * chunks and then lets the encoder write what it still holds. Chunks are handed back through
 * ChunkAccess on both normal and failing paths, and coder errors surface as exceptions.
 */
package charset;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

import chunks.ChunkAccess;
import chunks.ChunkBuffer;

import memory.MemoryBuffers;

import packets.BufferState;
import packets.BufferedInput;
import packets.Input;
import packets.Output;
import packets.PacketBuilder;
import packets.PacketBuilders;
import packets.ReadPacket;

import org.jetbrains.annotations.NotNull;

public final class CharsetCodec {

    @NotNull
    public static final String decode(@NotNull CharsetDecoder decoder, @NotNull Input input, int max) {
        try {
            long maxChars = max;
            boolean isPacket = input instanceof ReadPacket;
            long sizeHint = 16L;
            if (isPacket) {
                sizeHint = ((ReadPacket) input).getRemaining();
            } else if (input instanceof BufferedInput) {
                sizeHint = Math.max(((BufferedInput) input).getRemaining(), 16L);
            }
            // Only presizes the builder: the smaller of max and the known remaining bytes. For
            // example, max 100 with a ReadPacket holding 40 bytes gives 40, and an input of
            // unknown type starts at 16.
            int capacity = (int) Math.min(maxChars, sizeHint);
            StringBuilder builder = new StringBuilder(capacity);
            CharBuffer emptyCharBuffer = CharsetSupport.EMPTY_CHAR_BUFFER;
            // Decoded chars land here first, at most 8192 per pass, and are then appended to the
            // builder.
            CharBuffer buffer = CharBuffer.allocate(8192);
            // Set to false only when fetching the next chunk fails, because the current chunk may
            // no longer belong to this method at that point.
            boolean releaseOnError = true;
            // Null means there are no bytes to read, so only the finishing step below runs and
            // decoded stays 0.
            ChunkBuffer chunk = ChunkAccess.readFirstChunk(input, 1);
            int decoded = 0;
            if (chunk != null) {
                // minSize is how many readable bytes the chunk must hold before decoding again; 0
                // marks that max chars are already produced.
                int minSize = 1;
                int charsRead = 0;
                int nextMinSize = 1;
                boolean releaseHead = false;
                while (true) {
                    Throwable error;
                    failure: {
                        int readable;
                        try {
                            BufferState state = chunk.state;
                            int writePosition = state.writePosition;
                            int readPosition = state.readPosition;
                            readable = writePosition - readPosition;
                            if (readable >= minSize) {
                                int remainingChars = max - charsRead;
                                // Max reached, so no more decoding. minSize 0 lets the selection
                                // below release the chunk and leave the loop.
                                if (remainingChars == 0) {
                                    minSize = 0;
                                } else {
                                    try {
                                        // Works on a view of only the unread bytes; the decoder's
                                        // position on it afterwards tells how many bytes it
                                        // consumed.
                                        ByteBuffer bytes = MemoryBuffers.sliceByteBuffer(chunk.memory, readPosition, readable);
                                        ((Buffer) buffer).clear();
                                        // Limiting the char buffer caps the output at max. For
                                        // example, max 5 after 3 chars leaves room for exactly 2.
                                        if (remainingChars < 8192) {
                                            ((Buffer) buffer).limit(remainingChars);
                                        }
                                        // endOfInput is false here because more chunks may follow.
                                        CoderResult result = decoder.decode(bytes, buffer, false);
                                        ((Buffer) buffer).flip();
                                        charsRead += buffer.remaining();
                                        builder.append(buffer);
                                        if (result.isMalformed() || result.isUnmappable()) {
                                            CharsetSupport.throwCoderError(result);
                                        }
                                        // an incomplete character at the end needs one more byte next time
                                        if (result.isUnderflow() && bytes.hasRemaining()) {
                                            // Each further underflow with leftover bytes raises
                                            // the requirement by one. For example, holding 1 byte
                                            // of a 3-byte UTF-8 sequence asks for 2 bytes next,
                                            // then 3.
                                            nextMinSize++;
                                        } else {
                                            nextMinSize = 1;
                                        }
                                        // The decoder must leave the slice's limit alone, or
                                        // bytes.position() would no longer map back onto the
                                        // chunk.
                                        if (bytes.limit() != readable) {
                                            throw new IllegalStateException("Buffer's limit change is not allowed".toString());
                                        }
                                        // Advances the chunk's read position by exactly the
                                        // consumed bytes; trailing bytes that were not decoded
                                        // stay for the next pass.
                                        chunk.discard(bytes.position());
                                        minSize = nextMinSize;
                                    } catch (Throwable e) {
                                        int positionAtFailure = chunk.state.writePosition;
                                        throw e;
                                    }
                                }
                                BufferState updated = chunk.state;
                                readable = updated.writePosition - updated.readPosition;
                            }
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        ChunkBuffer next;
                        try {
                            // Chunk fully drained: move on to the next one.
                            if (readable == 0) {
                                next = ChunkAccess.readNextChunk(input, chunk);
                            } else if (readable >= minSize && chunk.capacity - chunk.state.limit >= 8) {
                                next = chunk;
                            } else {
                                // Too few bytes for the pending character. The chunk is handed
                                // back and the head is requested again with minSize, so the split
                                // character's bytes can be read together.
                                ChunkAccess.releaseReadChunk(input, chunk);
                                next = ChunkAccess.readFirstChunk(input, minSize);
                            }
                        } catch (Throwable e) {
                            error = e;
                            releaseOnError = false;
                            break failure;
                        }
                        if (next != null) {
                            chunk = next;
                            // Keep decoding unless max was reached; with no next chunk the input
                            // is exhausted and nothing is released here.
                            if (minSize > 0) {
                                continue;
                            }
                            // Max was reached while a chunk is still held, so it is released
                            // before leaving.
                            releaseHead = true;
                        }
                        if (releaseHead) {
                            ChunkAccess.releaseReadChunk(input, chunk);
                        }
                        decoded = charsRead;
                        break;
                    }
                    // Decoding errors release the chunk still held; errors while fetching do not,
                    // since ownership may already have moved.
                    if (releaseOnError) {
                        ChunkAccess.releaseReadChunk(input, chunk);
                    }
                    throw error;
                }
            }
            // flush the decoder until it has no more pending output
            CoderResult result;
            // endOfInput true lets the decoder emit any output it still holds. The loop repeats
            // while the char buffer overflows and stops as soon as max chars exist.
            do {
                ((Buffer) buffer).clear();
                int remainingChars = max - decoded;
                if (remainingChars == 0) {
                    break;
                }
                if (remainingChars < 8192) {
                    ((Buffer) buffer).limit(remainingChars);
                }
                result = decoder.decode(CharsetSupport.EMPTY_BYTE_BUFFER, buffer, true);
                ((Buffer) buffer).flip();
                decoded += buffer.remaining();
                builder.append(buffer);
                if (result.isUnmappable() || result.isMalformed()) {
                    CharsetSupport.throwCoderError(result);
                }
            } while (result.isOverflow());
            return builder.toString();
        } catch (Throwable thrown) {
            // Checked exceptions from the coder path propagate unchanged, neither declared nor
            // wrapped.
            throw rethrow(thrown);
        }
    }

    @NotNull
    public static final ReadPacket encode(@NotNull CharsetEncoder encoder, @NotNull CharSequence input, int fromIndex, int toIndex) {
        // Output goes into a fresh packet builder; on any failure the builder is closed so its
        // chunks are not kept.
        PacketBuilder builder = PacketBuilders.create();
        try {
            encodeInto(encoder, builder, input, fromIndex, toIndex);
            return builder.build();
        } catch (Throwable th) {
            builder.close();
            throw th;
        }
    }

    /**
     * Returns the bytes written, body plus encoder tail. An empty or reversed range touches
     * nothing and returns 0.
     */
    public static final int encodeInto(@NotNull CharsetEncoder encoder, @NotNull Output output, @NotNull CharSequence input, int fromIndex, int toIndex) {
        if (fromIndex >= toIndex) {
            return 0;
        }
        ChunkBuffer chunk = ChunkAccess.writeChunk(output, 1, null);
        int written = 0;
        try {
            while (true) {
                BufferState state = chunk.state;
                // Free space before encoding. Its drop afterwards is the number of bytes written,
                // for example 100 free and then 97 means 3 bytes.
                int freeBefore = state.limit - state.writePosition;
                int consumed = CharsetSupport.encodeToChunk(encoder, input, fromIndex, toIndex, chunk);
                // A negative consumed count is treated as a broken invariant.
                if (consumed < 0) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                fromIndex += consumed;
                BufferState after = chunk.state;
                written += freeBefore - (after.limit - after.writePosition);
                int needed;
                if (fromIndex >= toIndex) {
                    needed = 0;
                } else if (consumed == 0) {
                    // No char fitted in the remaining space, so the next chunk must offer at least
                    // 8 free bytes.
                    needed = 8;
                } else {
                    // Progress was made, so any free space will do.
                    needed = 1;
                }
                if (needed <= 0) {
                    break;
                }
                chunk = ChunkAccess.writeChunk(output, needed, chunk);
            }
        } finally {
            // Commits the last chunk even when encoding throws.
            ChunkAccess.finishWriteChunk(output, chunk);
        }
        // let the encoder write whatever it still holds
        ChunkBuffer tail = ChunkAccess.writeChunk(output, 1, null);
        int attempts = 1;
        int tailWritten = 0;
        try {
            while (true) {
                BufferState state = tail.state;
                int freeBefore = state.limit - state.writePosition;
                // Only a true result ends the loop. attempts only grows otherwise, so it acts as a
                // continue flag, and each false result asks for another chunk.
                if (CharsetSupport.encodeComplete(encoder, tail)) {
                    attempts = 0;
                } else {
                    attempts++;
                }
                BufferState after = tail.state;
                tailWritten += freeBefore - (after.limit - after.writePosition);
                if (attempts <= 0) {
                    break;
                }
                tail = ChunkAccess.writeChunk(output, 1, tail);
            }
        } finally {
            // Commits the tail chunk whether or not flushing succeeded.
            ChunkAccess.finishWriteChunk(output, tail);
        }
        // For example, "abc" in UTF-8 gives 3 body bytes and 0 tail bytes, so 3.
        return written + tailWritten;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}
