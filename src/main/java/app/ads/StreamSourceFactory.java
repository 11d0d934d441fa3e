/*
 * Supplies the StreamSource that a stream reads from, through one factory method.
 */
package app.ads;

public interface StreamSourceFactory {
    StreamSource createSource();
}
