/*
 * Returns a new anonymous StreamSource with no members on every createSource call.
 */
package app.ads;

/**
 * Makes a new default source on each call.
 */
public class DefaultSourceFactory implements StreamSourceFactory {
    @Override
    public StreamSource createSource() {
        return new StreamSource() {
        };
    }
}
