/*
 * Runs the two variable commands against a VariableScope, choosing one by parsing the command name
 * as an integer.
 */
package measurement;

import java.util.ArrayList;

import script.VariableScope;

/** 60 get (name), 61 set (name, value) in the scope, giving the value. */
public class VariableCommands extends CommandGroup {
    public VariableCommands() {
        super(60, 61);
    }

    @Override
    public Value invoke(String name, VariableScope scope, ArrayList<Value> arguments) {
        // The name is read before the switch, so both commands need argument 0, and its content
        // must be a String or the cast throws.
        String variable = (String)content(scope, arguments, 0);
        switch(Integer.parseInt(name)) {
            case 60:
                // Gives null for a name that was never assigned.
                return scope.lookup(variable);
            case 61: {
                // Argument 1 is evaluated in this scope first, so the stored and returned Value is
                // the result and not the raw argument.
                Value value = evaluate(scope, arguments.get(1));
                scope.assign(variable, value);
                return value;
            }
            default:
                throw unknown(name);
        }
    }
}
