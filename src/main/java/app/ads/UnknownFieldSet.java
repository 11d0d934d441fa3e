/*
 * A stateless singleton: the constructor is private, and this class creates only defaultInstance.
 */
package app.ads;

/**
 * Fields read that the message type does not know. Parsing skips them, so every message holds the
 * empty default.
 */
public final class UnknownFieldSet {
    public static final UnknownFieldSet defaultInstance = new UnknownFieldSet();

    private UnknownFieldSet() {
    }
}
