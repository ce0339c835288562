package com.zallalio.common.http.util;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Map;
import java.util.WeakHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS socket factories for two-way (client certificate) HTTPS.
 */
public class HttpsUtils {

    private static final Map<SSLSocketFactory, X509TrustManager> TRUST_MANAGERS = new WeakHashMap<>();

    /**
     * A factory that trusts the CA certificate in caCert and presents the client key in the PKCS#12
     * store clientP12 (opened with password). A null caCert trusts the system CAs.
     */
    public static SSLSocketFactory getSocketFactory(InputStream caCert, char[] password, InputStream clientP12) {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            if (caCert != null) {
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                trustStore.load(null, null);
                Certificate ca = CertificateFactory.getInstance("X.509").generateCertificate(caCert);
                trustStore.setCertificateEntry("ca", ca);
                tmf.init(trustStore);
            } else {
                tmf.init((KeyStore) null);
            }
            KeyManagerFactory kmf = null;
            if (clientP12 != null) {
                KeyStore keyStore = KeyStore.getInstance("PKCS12");
                keyStore.load(clientP12, password);
                kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keyStore, password);
            }
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf == null ? null : kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            SSLSocketFactory factory = context.getSocketFactory();
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    synchronized (TRUST_MANAGERS) {
                        TRUST_MANAGERS.put(factory, (X509TrustManager) tm);
                    }
                    break;
                }
            }
            return factory;
        } catch (Exception e) {
            throw new IllegalStateException("cannot build the TLS socket factory", e);
        }
    }

    /** The trust manager that factory was built with here, or null. */
    public static X509TrustManager getTrustManager(SSLSocketFactory factory) {
        synchronized (TRUST_MANAGERS) {
            return TRUST_MANAGERS.get(factory);
        }
    }
}
