/*
 * Describes one form POST: prepare builds the connection on the caller's thread, and HttpTask
 * later sends body over it.
 */
package app.ocr.http.net;

import app.support.SystemHostnameVerifier;
import app.support.SystemTrustManager;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * A form POST; an HTTPS connection checks the server with the platform's trust and host name rules.
 */
public class HttpRequest {
    public final String url;
    public final FormBody body;
    public HttpURLConnection connection;
    public Exception failure;

    public HttpRequest(String url, FormBody body) {
        this.url = url;
        this.body = body;
    }

    public void prepare() {
        try {
            // openConnection only creates the connection object; no network I/O happens until
            // HttpTask writes the body.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // For HTTPS, the connection's socket factory and host name verifier are replaced by a
            // TLS context around SystemTrustManager and by SystemHostnameVerifier.INSTANCE.
            if (connection instanceof HttpsURLConnection) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{new SystemTrustManager()}, null);
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
                ((HttpsURLConnection) connection).setHostnameVerifier(SystemHostnameVerifier.INSTANCE);
            }
        } catch (Exception e) {
            // Failures are stored rather than thrown, so HttpTask rethrows them on its own thread
            // and they reach the callback like network errors.
            failure = e;
        }
    }
}
