/*
 * The base for command sets: a subclass registers its codes in the constructor and dispatches on
 * them in invoke. The static helpers evaluate an argument only when asked, through the scope's
 * registry, and coerce the result's content to an object, a number or a boolean. An unmatched code
 * ends in the exception that unknown builds.
 */
package measurement;

import java.util.ArrayList;
import java.util.List;

import script.VariableScope;

/** A set of commands, each known by its code; invoke runs the one whose code is name. */
public abstract class CommandGroup {
    /**
     * Filled once from the constructor's codes, in the order they are passed.
     */
    public final List<Command> commands = new ArrayList<>();

    protected CommandGroup(int... codes) {
        for(int code: codes) {
            this.commands.add(new Command(code));
        }
    }

    public abstract Value invoke(String name, VariableScope scope, ArrayList<Value> arguments);

    /** Evaluates an argument through the scope's registry, so nested invocations run too. */
    protected static Value evaluate(VariableScope scope, Value argument) {
        return scope.registry.resolveRoute(scope, argument);
    }

    protected static Object content(VariableScope scope, ArrayList<Value> arguments, int index) {
        return evaluate(scope, arguments.get(index)).content;
    }

    protected static double number(VariableScope scope, ArrayList<Value> arguments, int index) {
        // Accepts any Number; e.g. Integer 3 becomes 3.0, while a non-number fails with
        // ClassCastException.
        return ((Number)content(scope, arguments, index)).doubleValue();
    }

    protected static boolean bool(VariableScope scope, ArrayList<Value> arguments, int index) {
        // Unboxing null content throws NullPointerException, and a non-Boolean content throws
        // ClassCastException.
        return (Boolean)content(scope, arguments, index);
    }

    protected static IllegalArgumentException unknown(String name) {
        // Returns the exception instead of throwing it, so a switch default can write throw
        // unknown(name) and still satisfy the compiler.
        return new IllegalArgumentException("Unknown command: " + name);
    }
}
