package app.ads;

/**
 * A builder of protocol messages, as handed out by MessageLite.
 */
public interface MessageBuilderLite {
}
