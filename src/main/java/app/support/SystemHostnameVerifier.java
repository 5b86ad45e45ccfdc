/*
 * Shared verifier that rejects a null hostname or session and otherwise defers to the default
 * hostname verifier that HttpsURLConnection holds at the time of each call.
 */
package app.support;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SystemHostnameVerifier implements HostnameVerifier {
    public static final SystemHostnameVerifier INSTANCE = new SystemHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        if (hostname == null || session == null) {
            return false;
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
