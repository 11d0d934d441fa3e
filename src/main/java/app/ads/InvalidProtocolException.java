/*
 * Checked IOException thrown by the parsing code for bad tags, wire types and varints and for
 * truncated input. It can also wrap an IOException from the input, keeping that exception's
 * message and cause.
 */
package app.ads;

import java.io.IOException;

/**
 * Thrown when bytes are not a valid message of the type being parsed.
 */
public class InvalidProtocolException extends IOException {
    /**
     * Set when the exception came from the underlying input rather than from parsing, so that
     * callers wrap it anew.
     */
    public boolean wrap;

    public InvalidProtocolException(String message) {
        super(message);
    }

    public InvalidProtocolException(IOException cause) {
        super(cause.getMessage(), cause);
    }

    public static InvalidProtocolException truncatedMessage() {
        // A new instance is made on each call, so the stack trace records each throw site.
        return new InvalidProtocolException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
