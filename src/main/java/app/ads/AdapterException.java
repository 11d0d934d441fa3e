/*
 * Checked exception that wraps a cause; its message becomes the cause's toString.
 */
package app.ads;

/**
 * An error thrown by a mediation adapter.
 */
public class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
