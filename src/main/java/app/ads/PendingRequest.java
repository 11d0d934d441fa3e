package app.ads;

/**
 * A request waiting in a queue to be sent.
 */
public class PendingRequest {
}
