package app.ads;

/**
 * Where a stream's bytes go.
 */
public interface StreamSink {
}
