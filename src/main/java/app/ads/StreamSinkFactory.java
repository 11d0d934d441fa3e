/*
 * Supplies the StreamSink that a stream writes to, through one factory method.
 */
package app.ads;

public interface StreamSinkFactory {
    StreamSink createSink();
}
