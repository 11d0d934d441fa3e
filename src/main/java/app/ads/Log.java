/*
 * Forwards error messages to AdLog.error, which logs them under its tag.
 */
package app.ads;

/**
 * The ad library's error log, written through AdLog.
 */
public final class Log {
    public static void error(String message) {
        AdLog.error(message);
    }
}
