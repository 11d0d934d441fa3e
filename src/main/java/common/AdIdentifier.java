package common;

/**
 * The advertising identifier that a consent decision belongs to.
 */
public final class AdIdentifier {
}
