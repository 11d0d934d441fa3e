/*
 * A checked exception built only from the underlying cause of a failed show.
 */
package app.ads;

/**
 * An ad could not be shown.
 */
public class ShowException extends Exception {
    public ShowException(Throwable cause) {
        super(cause);
    }
}
