/*
 * Stand-in for kobjects' Base64, which no registry here serves: standard Base64 (RFC 4648) text of
 * the bytes.
 */
package org.kobjects.base64;

public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
