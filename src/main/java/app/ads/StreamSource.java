package app.ads;

/**
 * Where a stream's bytes come from.
 */
public interface StreamSource {
}
