/*
 * Starts StandInServer on port 8443, retrying while the port is busy. It then checks that
 * SSLManager accepts the HTTPS base URL and rejects a plain http one. Next, a connection that uses
 * SSLManager's socket factory must get a 200 and see the bundled certificate in the server's
 * chain. The finally block stops the server whether or not an assertion fails.
 */
package com.elleria.calc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elleria.calc.AppTest;
import com.elleria.calc.api.security.SSLManager;
import com.elleria.standin.StandInServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.BindException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/** SSLManager trusts the stand-in server through the bundled certificates and only them. */
public class SSLManagerTest extends AppTest {

    @Test
    public void bundledCertificateMatchesTheServersChainAndItsFactoryConnects() throws Exception {
        StandInServer standIn = null;
        // Allows 61 bind attempts, one second apart, because AppStart binds the same port and may
        // still hold it; the 61st BindException is rethrown.
        for (int attempt = 0; standIn == null; attempt++) {
            try {
                standIn = StandInServer.start(8443);
            } catch (BindException e) {
                if (attempt == 60) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
        try {
            SSLManager ssl = SSLManager.getInstance(RuntimeEnvironment.getApplication());
            assertTrue(ssl.checkSSLCertificate(API.URL.SOLBOL_URL + "/AuthenticateUser"));
            assertFalse(ssl.checkSSLCertificate("http://localhost:8443/buy/AuthenticateUser"));

            HttpsURLConnection connection = (HttpsURLConnection) new URL(API.URL.SOLBOL_URL + "/GetMenu.htm?role=LMS").openConnection();
            connection.setSSLSocketFactory(ssl.getSSLSocketFactory());
            assertEquals(200, connection.getResponseCode());
            // Index 0 is the server's own certificate, so index 1 must equal the bundled one, the
            // next certificate up the chain.
            assertEquals(ssl.getNavigatorLocalCertificate(), connection.getServerCertificates()[1]);
            connection.disconnect();
        } finally {
            standIn.stop();
        }
    }
}
