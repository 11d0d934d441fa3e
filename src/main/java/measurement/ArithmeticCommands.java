/*
 * Evaluates both arguments to doubles through the scope, then applies the operator chosen by the
 * numeric command name.
 */
package measurement;

import java.util.ArrayList;

import script.VariableScope;

/** 10 add, 11 subtract, 12 multiply, 13 divide, on two numbers. */
public class ArithmeticCommands extends CommandGroup {
    public ArithmeticCommands() {
        super(10, 11, 12, 13);
    }

    @Override
    public Value invoke(String name, VariableScope scope, ArrayList<Value> arguments) {
        // Both operands are evaluated before the switch, so even an unknown code evaluates its
        // arguments first.
        double left = number(scope, arguments, 0);
        double right = number(scope, arguments, 1);
        // A name that is not a decimal integer throws NumberFormatException here.
        switch(Integer.parseInt(name)) {
            case 10:
                return new Value(left + right);
            case 11:
                return new Value(left - right);
            case 12:
                return new Value(left * right);
            case 13:
                // Division is floating point, so a zero divisor gives Infinity or NaN instead of
                // throwing; e.g. 1 / 0 gives Infinity.
                return new Value(left / right);
            default:
                throw unknown(name);
        }
    }
}
