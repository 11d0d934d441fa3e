/*
 * Numeric commands that read their arguments as doubles and wrap the result from Math in a new
 * Value.
 */
package measurement;

import java.util.ArrayList;

import script.VariableScope;

/** 40 absolute value, 41 square root, 42 minimum and 43 maximum of two numbers. */
public class MathCommands extends CommandGroup {
    public MathCommands() {
        super(40, 41, 42, 43);
    }

    @Override
    public Value invoke(String name, VariableScope scope, ArrayList<Value> arguments) {
        switch(Integer.parseInt(name)) {
            case 40:
                // Arguments arrive as doubles, so abs of Integer -3 gives 3.0.
                return new Value(Math.abs(number(scope, arguments, 0)));
            case 41:
                // A negative argument gives NaN instead of throwing.
                return new Value(Math.sqrt(number(scope, arguments, 0)));
            case 42:
                // Math.min and Math.max let NaN win and order -0.0 below 0.0.
                return new Value(Math.min(number(scope, arguments, 0), number(scope, arguments, 1)));
            case 43:
                return new Value(Math.max(number(scope, arguments, 0), number(scope, arguments, 1)));
            default:
                throw unknown(name);
        }
    }
}
