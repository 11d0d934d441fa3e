/*
 * Holds one script value as a plain Object; its runtime type tells which kind it is.
 */
package measurement;

/** A script value: a number (Double), Boolean, String, object map, or null. */
public class Value {
    public final Object content;

    public Value(Object content) {
        this.content = content;
    }
}
