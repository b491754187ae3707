/*
 * Logging entry points with empty bodies, so every call discards its tag and message.
 */
package com.elleria.calc.logger;

public class IpruLogger {
    public static void Log(String tag, String message) {
    }

    public static void e(String tag, String message) {
    }

    public static void w(String tag, String message) {
    }
}
