/*
 * Compares two evaluated arguments and wraps the boolean outcome in a new Value.
 */
package measurement;

import java.util.ArrayList;
import java.util.Objects;

import script.VariableScope;

/** 20 equals, on any two values; 21 less than and 22 greater than, on two numbers. */
public class ComparisonCommands extends CommandGroup {
    public ComparisonCommands() {
        super(20, 21, 22);
    }

    @Override
    public Value invoke(String name, VariableScope scope, ArrayList<Value> arguments) {
        switch(Integer.parseInt(name)) {
            case 20:
                // Objects.equals treats two nulls as equal, but Integer 1 and Double 1.0 as
                // different, because their classes differ.
                return new Value(Objects.equals(content(scope, arguments, 0), content(scope, arguments, 1)));
            case 21:
                // Both sides become doubles first, so Integer 1 and Double 1.0 compare here as
                // numbers.
                return new Value(number(scope, arguments, 0) < number(scope, arguments, 1));
            case 22:
                return new Value(number(scope, arguments, 0) > number(scope, arguments, 1));
            default:
                throw unknown(name);
        }
    }
}
