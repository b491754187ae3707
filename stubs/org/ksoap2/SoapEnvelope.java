/*
 * Stand-in for ksoap2-android's SoapEnvelope, which no registry here serves: a SOAP 1.1 envelope that
 * HttpTransportSE writes to the server and fills from its answer.
 */
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

public abstract class SoapEnvelope {

    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** Only SOAP 1.1 (VER11) is spoken. */
    protected SoapEnvelope(int version) {
    }

    /** The whole envelope to post. */
    public abstract String write();

    /** Reads the answer's envelope. */
    public abstract void parse(InputStream in) throws IOException;
}
