/*
 * Loads a certificate bundled in the app's assets and builds socket factories whose trust store
 * holds only that certificate, one for HttpsURLConnection and one for the Apache client. It can
 * also connect to a URL and compare a certificate from the server's chain with the bundled one. A
 * single shared instance keeps the context used to reach the assets and string resources. Every
 * failure is logged and turned into null or false rather than thrown.
 */
package com.elleria.calc.api.security;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.elleria.calc.R;
import com.elleria.calc.logger.IpruLogger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SSLManager {

    private static SSLManager sslManager = null;
    private final String TAG = getClass().getSimpleName();
    private Context context;

    private SSLManager(Context context) {
        this.context = context;
    }

    /**
     * Creates the shared instance on the first call; the context given then is kept for all later
     * calls, and any context passed afterwards is ignored.
     */
    public static SSLManager getInstance(Context context) {
        if (sslManager == null) {
            sslManager = new SSLManager(context);
        }
        return sslManager;
    }


    /**
     * Function to check SSL Certificate.
     *
     * @return boolean: Return true if SSL certificate of server matched with local
     * SSL certificate else return false.
     */
    public boolean checkSSLCertificate(String urlString) {
        boolean isCertificateValid = false;
        HttpsURLConnection httpsURLConnection = null;
        try {
            // This connection gets no custom socket factory, so the handshake in connect uses the
            // platform's default trust checks before any comparison is made.
            httpsURLConnection = getHttpsURLConnection(urlString);
            httpsURLConnection.connect();
            X509Certificate localServerCertificate = getLocalCertificate();
            // Index 1 is the second certificate of the chain the server sent, after its own: for a
            // chain of leaf, intermediate and root, the intermediate is compared. A chain of one
            // certificate throws here; the exception is caught and the result stays false.
            X509Certificate certificateFromHttp = (X509Certificate) httpsURLConnection
                    .getServerCertificates()[1];

            // Certificate equality compares the encoded forms. A bundled certificate that failed
            // to load is null, and the resulting exception is caught, as is a null connection, so
            // the method returns false.
            if (localServerCertificate.equals(certificateFromHttp)) {
                isCertificateValid = true;
                IpruLogger.Log(TAG, "HTTP Certificates are same.");
            } else {
                IpruLogger.Log(TAG, "HTTP Certificate mismatch");
            }
        } catch (Exception exp) {
            IpruLogger.e(TAG, "checkSSLCertificate:- " + exp.getMessage());
        } finally {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
        return isCertificateValid;
    }

    public SSLSocketFactory getSSLSocketFactory() {
        SSLSocketFactory sslSocketFactory = null;
        try {
            X509Certificate localServerCertificate = getLocalCertificate();
            // The bundled certificate is read from assets again on every call; when it cannot be
            // loaded, null is returned instead of a factory.
            if (localServerCertificate != null) {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty key store, so after the next line it holds
                // only the bundled certificate, and the trust managers accept only server chains
                // that lead to it.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", localServerCertificate);
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
                sslSocketFactory = sslContext.getSocketFactory();
            }
        } catch (Exception exp) {
            IpruLogger.e(TAG, "getSSLSocketFactory:- " + exp.getMessage());
        }
        return sslSocketFactory;
    }

    public org.apache.http.conn.ssl.SSLSocketFactory getApacheSSLSocketFactory() {
        org.apache.http.conn.ssl.SSLSocketFactory sslSocketFactory = null;
        try {
            X509Certificate localServerCertificate = getLocalCertificate();
            if (localServerCertificate != null) {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", localServerCertificate);
                // The same single-certificate trust store as in getSSLSocketFactory, passed to the
                // Apache factory that BaseHttpsClient registers for HTTPS. Null is returned when
                // the certificate is missing or any step throws.
                sslSocketFactory = new org.apache.http.conn.ssl.SSLSocketFactory(keyStore);
            }
        } catch (Exception exp) {
            IpruLogger.e(TAG, "getSSLSocketFactory:- " + exp.getMessage());
        }
        return sslSocketFactory;
    }

    private HttpsURLConnection getHttpsURLConnection(String urlString) {
        URL url;
        HttpsURLConnection httpsURLConnection = null;
        try {
            url = new URL(urlString);
            // Firebase Performance Monitoring wraps the opened connection. A URL that does not
            // give an HTTPS connection fails the cast; the error is logged and null is returned.
            httpsURLConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        } catch (Exception exp) {
            IpruLogger.e(TAG, "getHttpsURLConnection:- " + exp.getMessage());
        }
        return httpsURLConnection;
    }


    /**
     * Function to get local certificate.
     *
     * @return - X509Certificate
     */
    private final X509Certificate getLocalCertificate() {
        InputStream inputStream = null;
        X509Certificate certificate = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // The asset file name comes from a string resource. The stream is closed in finally
            // whether or not parsing succeeds.
            inputStream = new BufferedInputStream(context.getAssets().open(context
                    .getString(R.string.CERTIFICATE)));
            certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);
            IpruLogger.Log(TAG, "Certificate:- " + certificate.getSubjectDN());
        } catch (CertificateException e) {
            IpruLogger.e(TAG, "localCertificate:- " + e.getMessage());
        } catch (Exception exp) {
            IpruLogger.e(TAG, "localCertificate:- " + exp.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException exp) {
                    exp.printStackTrace();
                }
            }
        }
        // Null when the asset is missing or cannot be parsed; callers either check for it or catch
        // the exception it causes.
        return certificate;
    }



    /**
     * Function to get Navigator local certificate.
     *
     * @return - X509Certificate
     */
    public final X509Certificate getNavigatorLocalCertificate() {
        InputStream inputStream = null;
        X509Certificate certificate = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // Same loading steps as getLocalCertificate, but reads the asset named by the
            // navigator_certificate resource and can be called from outside.
            inputStream = new BufferedInputStream(context.getAssets().open(context
                    .getString(R.string.navigator_certificate)));
            certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);
            IpruLogger.Log(TAG, "Certificate:- " + certificate.getSubjectDN());
        } catch (CertificateException e) {
            IpruLogger.e(TAG, "localCertificate:- " + e.getMessage());
        } catch (Exception exp) {
            IpruLogger.e(TAG, "localCertificate:- " + exp.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException exp) {
                    exp.printStackTrace();
                }
            }
        }
        return certificate;
    }

}
