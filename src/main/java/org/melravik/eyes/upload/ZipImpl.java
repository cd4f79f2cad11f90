/*
 * Opens a zip archive for writing at a file path and exposes its ZipOutputStream so callers can
 * add entries; closing this object closes the whole stream chain.
 */
package org.melravik.eyes.upload;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.zip.ZipOutputStream;

public final class ZipImpl implements Closeable {
    public final ZipOutputStream outputStream;

    public ZipImpl(String path) throws FileNotFoundException {
        // Opening the FileOutputStream creates or truncates the file at path and throws
        // FileNotFoundException if it cannot be opened, and writes are buffered in 8192-byte
        // chunks.
        this.outputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(path), 8192));
    }

    @Override
    public final void close() {
        try {
            outputStream.close();
        } catch (Throwable thrown) {
            // Any failure from close, including a checked IOException, passes through unchanged
            // even though close declares no exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
