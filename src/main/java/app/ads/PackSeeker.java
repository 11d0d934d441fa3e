/*
 * Finds where in an Input to resume reading for a target timestamp.
 */
package app.ads;

/**
 * Finds where to resume reading a stream for a target timestamp.
 */
public interface PackSeeker {
    SearchResult seekFrame(Input input, long targetTimestamp);
}
