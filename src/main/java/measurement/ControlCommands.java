/*
 * Control commands that decide for themselves which arguments to evaluate, and in what order.
 */
package measurement;

import java.util.ArrayList;

import script.VariableScope;

/**
 * 1 if (condition, then, else), evaluating only the branch taken; 2 block, evaluating each argument
 * in turn and giving the last.
 */
public class ControlCommands extends CommandGroup {
    public ControlCommands() {
        super(1, 2);
    }

    @Override
    public Value invoke(String name, VariableScope scope, ArrayList<Value> arguments) {
        // The if case evaluates argument 0 first; a false condition with no argument 2 throws
        // IndexOutOfBoundsException.
        switch(Integer.parseInt(name)) {
            case 1:
                return evaluate(scope, arguments.get(bool(scope, arguments, 0) ? 1 : 2));
            case 2: {
                // An empty block gives a Value holding null.
                Value last = new Value(null);
                for(Value argument: arguments) {
                    last = evaluate(scope, argument);
                }
                return last;
            }
            default:
                throw unknown(name);
        }
    }
}
