/*
 * Builds an Apache HTTP client whose connection manager serves plain HTTP on port 80 and HTTPS on
 * port 443. The HTTPS socket factory comes from SSLManager and is built from the certificate
 * bundled with the app. DefaultHttpClient creates this manager when it first needs one, using the
 * context the constructor stored. All connections share the same 60-second timeouts and the
 * HTTP/1.1 and UTF-8 settings, and only one connection is open at a time.
 */
package com.elleria.calc.api.security;

import android.content.Context;

import com.elleria.calc.logger.IpruLogger;

import org.apache.http.HttpVersion;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class BaseHttpsClient extends DefaultHttpClient {
    private final String TAG = this.getClass().getSimpleName();
    private Context context;

    public BaseHttpsClient(Context context) {
        this.context = context;
    }

    @Override
    protected ClientConnectionManager createClientConnectionManager() {
        BasicHttpParams params = new BasicHttpParams();
        SchemeRegistry registry = new SchemeRegistry();

        // If any step throws, the error is only logged and the manager is still built from the
        // schemes registered before the failure, so HTTPS can be missing while HTTP works.
        try {
            // Sixty seconds, used both for opening the connection and for waiting for data on the
            // open socket.
            final int TIMEOUT_MILLIS = 60000;

            HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MILLIS);
            HttpConnectionParams.setSoTimeout(params, TIMEOUT_MILLIS);

            //Set the version to HTTP 1.1
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            // HTTPS scheme that trusts the locally bundled certificate.
            SSLSocketFactory sslSocketFactory = SSLManager.getInstance(this.context).getApacheSSLSocketFactory();

            registry.register(new Scheme("https", sslSocketFactory, 443));
        } catch (Exception e) {
            IpruLogger.e(TAG, "createClientConnectionManager;- " + e.getMessage());
        }
        return new SingleClientConnManager(params, registry);
    }
}
