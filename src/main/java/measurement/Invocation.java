/*
 * A Value with null content whose name and argument list describe a call; the arguments are kept
 * unevaluated.
 */
package measurement;

import java.util.ArrayList;

/** A call of the command whose code is name, as a decimal string, on unevaluated arguments. */
public class Invocation extends Value {
    public final String name;
    public final ArrayList<Value> arguments;

    public Invocation(String name, ArrayList<Value> arguments) {
        // The content is null, so reading content directly never gives the call's result.
        super(null);
        this.name = name;
        this.arguments = arguments;
    }
}
