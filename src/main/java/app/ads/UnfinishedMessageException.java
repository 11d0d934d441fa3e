/*
 * An unchecked error for a message that lacks required fields; it can be turned into an
 * InvalidProtocolException carrying the same message text.
 */
package app.ads;

/**
 * Thrown when a message lacks a required field.
 */
public class UnfinishedMessageException extends RuntimeException {
    public UnfinishedMessageException() {
        super("Message was missing required fields.");
    }

    public InvalidProtocolException asInvalidProtocolException() {
        return new InvalidProtocolException(getMessage());
    }
}
