/*
 * Boolean commands that evaluate their arguments through the scope and wrap the result in a new
 * Value.
 */
package measurement;

import java.util.ArrayList;

import script.VariableScope;

/** 30 and, 31 or, both short-circuiting; 32 not. */
public class LogicCommands extends CommandGroup {
    public LogicCommands() {
        super(30, 31, 32);
    }

    @Override
    public Value invoke(String name, VariableScope scope, ArrayList<Value> arguments) {
        switch(Integer.parseInt(name)) {
            case 30:
                // The && operator skips the second bool call, so argument 1 is never evaluated
                // when argument 0 is false.
                return new Value(bool(scope, arguments, 0) && bool(scope, arguments, 1));
            case 31:
                // The || operator skips argument 1 when argument 0 is true.
                return new Value(bool(scope, arguments, 0) || bool(scope, arguments, 1));
            case 32:
                return new Value(!bool(scope, arguments, 0));
            default:
                throw unknown(name);
        }
    }
}
