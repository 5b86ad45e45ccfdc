/*
 * handler must be set before run starts; any exception thrown in run, including one stored by
 * prepare, goes to handler.onFailure.
 */
package app.ocr.http.net;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Sends the request on its own thread and hands the reply text to the handler.
 */
public class HttpTask implements Runnable {
    public final HttpRequest request;
    public ResponseHandler handler;
    public Thread thread;

    public HttpTask(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        try {
            if (request.failure != null) {
                throw request.failure;
            }
            HttpURLConnection connection = request.connection;
            OutputStream out = connection.getOutputStream();
            out.write(request.body.content.toString().getBytes("UTF-8"));
            out.close();
            ChunkReader reader = new ChunkReader();
            // Status 400 and above reads the error stream, so the JSON of an error reply still
            // reaches the parser: a 400 with error and error_description becomes an OCRError with
            // that text.
            reader.inputStream = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            for (byte[] chunk = reader.readChunk(); chunk != null; chunk = reader.readChunk()) {
                reply.write(chunk);
            }
            // Decoding once after all chunks are joined keeps intact a UTF-8 character that is
            // split across two chunks.
            handler.onResponse(reply.toString("UTF-8"));
        } catch (Exception e) {
            handler.onFailure(e);
        }
    }
}
