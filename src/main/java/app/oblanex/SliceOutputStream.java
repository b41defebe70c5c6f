/*
 * Receives a stream of headers and bodies and routes each part. A SliceParser finds each header. A
 * file entry's body goes to a new file under outputDir, after a check that it stays inside that
 * directory. Other entries and the trailer go into the PackDataSink at computed offsets. remaining
 * and written carry state between write calls, so a body or trailer can span many buffers.
 */
package app.oblanex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SliceOutputStream extends OutputStream {

    public final SliceParser parser = new SliceParser();

    /**
     * Header of the entry being written; write reads it on every pass, so it is set before any
     * body bytes are handled.
     */
    public SliceHeader currentHeader;

    /**
     * Open only while a file entry's body is streaming; it is closed once remaining reaches zero.
     */
    public FileOutputStream currentFile;

    /**
     * Bytes of the current entry's body still expected; together with written at zero it makes the
     * next write parse a new header.
     */
    public long remaining;

    /**
     * Stays zero until the trailer is reached; from then on it is the sink offset for the next
     * trailer byte, so no further header is parsed.
     */
    public long written;

    public final File outputDir;

    public final PackDataSink sink;

    public SliceOutputStream(File outputDir, PackDataSink sink) {
        this.outputDir = outputDir;
        this.sink = sink;
    }

    /**
     * Canonical paths resolve ".." and symlinks, so a name like "../x" resolves outside outputDir
     * and is rejected with an IOException.
     */
    private File resolveEntry(String name) throws IOException {
        File entry = new File(this.outputDir, name);
        String basePath = this.outputDir.getCanonicalPath();
        String entryPath = entry.getCanonicalPath();
        // The separator is appended so that a sibling such as /out2/a does not pass the prefix
        // test for base /out.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!entryPath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the output directory: " + name);
        }
        return entry;
    }

    @Override
    public final void write(int value) throws IOException {
        this.write(new byte[]{(byte) value}, 0, 1);
    }

    @Override
    public final void write(byte[] buf) throws IOException {
        this.write(buf, 0, buf.length);
    }

    @Override
    public final void write(byte[] buf, int offset, int length) throws IOException {
        int flen = length;
        int foffset = offset;

        while (flen > 0) {
            int offs1;
            if (this.remaining == 0 && this.written == 0) {
                offs1 = this.parser.parse(buf, foffset, flen);
                // A -1 from the parser ends the call at once, leaving the rest of this buffer
                // unrouted by this pass.
                if (offs1 == -1) {
                    return;
                }

                foffset += offs1;
                flen -= offs1;
                this.currentHeader = (SliceHeader) this.parser.getHeader();
                if (!this.currentHeader.isTrailer) {
                    // Only plain file entries get their body on disk; recordEntry receives their
                    // header instead of appendHeader.
                    if (this.currentHeader.isFile() && !this.currentHeader.isDirectory()) {
                        this.sink.recordEntry(this.currentHeader.headerBytes);
                        File side = this.resolveEntry(this.currentHeader.name);
                        side.getParentFile().mkdirs();
                        this.remaining = this.currentHeader.dataSize;
                        this.currentFile = new FileOutputStream(side);
                    } else {
                        byte[] bufx = this.currentHeader.headerBytes;
                        this.sink.appendHeader(bufx, bufx.length);
                        this.remaining = this.currentHeader.dataSize;
                    }
                } else {
                    // Setting written to the header length keeps the check above false for the
                    // rest of the stream, and places trailer bytes right after the trailer header
                    // in the sink.
                    this.remaining = 0L;
                    byte[] bufx = this.currentHeader.headerBytes;
                    this.sink.appendHeader(bufx, bufx.length);
                    this.written = this.currentHeader.headerBytes.length;
                }
            }

            // Directory entries consume no body bytes here.
            if (!this.currentHeader.isDirectory()) {
                if (this.currentHeader.isTrailer) {
                    this.sink.writeAt(this.written, buf, foffset, flen);
                    this.written += flen;
                    offs1 = flen;
                } else if (this.currentHeader.isFile()) {
                    // Example: with remaining 10 and flen 25, 10 bytes go to the file, it is
                    // closed, and the loop parses the next header from the other 15.
                    offs1 = (int) Math.min(flen, this.remaining);
                    this.currentFile.write(buf, foffset, offs1);
                    this.remaining -= offs1;
                    if (this.remaining == 0) {
                        this.currentFile.close();
                    }
                } else {
                    offs1 = (int) Math.min(flen, this.remaining);
                    // Offset is header length plus bytes already written; with a 110-byte header
                    // and dataSize 50, remaining 50 gives 110, and after 20 bytes it gives 130.
                    this.sink.writeAt(this.currentHeader.headerBytes.length + this.currentHeader.dataSize - this.remaining, buf, foffset, offs1);
                    this.remaining -= offs1;
                }

                foffset += offs1;
                flen -= offs1;
            }
        }
    }
}
