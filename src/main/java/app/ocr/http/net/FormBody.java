/*
 * Callers append key=value pairs to content, and HttpTask sends its text as UTF-8.
 */
package app.ocr.http.net;

/**
 * URL-encoded form body built up by the caller.
 */
public class FormBody {
    public static final ChunkReader chunkReader = new ChunkReader();
    public final StringBuilder content = new StringBuilder();
    public int paramCount;
}
