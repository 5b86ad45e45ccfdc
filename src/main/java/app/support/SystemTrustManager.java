/*
 * Trust manager that passes every check to the platform's default X509 trust manager. That manager
 * is looked up once per instance from a TrustManagerFactory for the default algorithm. The factory
 * is initialised with a null KeyStore, which selects the system's default trust anchors. If no
 * X509 manager is found, both check methods throw CertificateException and no issuers are
 * reported.
 */
package app.support;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SystemTrustManager implements X509TrustManager {
    // Platform trust manager that performs the actual certificate validation.
    private final X509TrustManager platformTrustManager = findPlatformTrustManager();

    /**
     * Returns the first X509TrustManager the factory offers. It returns null when there is none,
     * or when the factory cannot be created or initialised.
     */
    private static X509TrustManager findPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException ignored) {
        }
        return null;
    }

    private X509TrustManager requirePlatformTrustManager() throws CertificateException {
        // A missing platform manager makes the check throw rather than accept the chain.
        if (platformTrustManager == null) {
            throw new CertificateException("No platform trust manager available");
        }
        return platformTrustManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        requirePlatformTrustManager().checkClientTrusted(certificates, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        requirePlatformTrustManager().checkServerTrusted(certificates, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Without a platform manager, an empty array is returned rather than null.
        return platformTrustManager != null ? platformTrustManager.getAcceptedIssuers() : new X509Certificate[0];
    }
}
