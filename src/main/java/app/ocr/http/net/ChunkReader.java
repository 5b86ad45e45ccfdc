/*
 * Set inputStream first; each readChunk returns at most 4096 bytes trimmed to the count read, or
 * null at end of stream (after closing it) or on an IOException.
 */
package app.ocr.http.net;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads its stream in chunks; the stream is closed once it ends.
 */
public class ChunkReader {
    public InputStream inputStream;

    public byte[] readChunk() {
        byte[] buffer = new byte[4096];
        try {
            int count = inputStream.read(buffer);
            if (count >= 0) {
                return Arrays.copyOf(buffer, count);
            }
            inputStream.close();
        } catch (IOException ignored) {
        }
        return null;
    }
}
