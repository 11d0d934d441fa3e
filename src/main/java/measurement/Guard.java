/*
 * A static helper that turns a null argument into an immediate NullPointerException with no
 * message.
 */
package measurement;

public final class Guard {
    private Guard() {
    }

    /** Refuses a missing (null) reference. */
    public static void check(Object reference) {
        if(reference == null) {
            throw new NullPointerException();
        }
    }
}
