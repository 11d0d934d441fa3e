/*
 * Declares one operation that gives a VariableScope for a given Value.
 */
package measurement;

import script.VariableScope;

public interface ValueBinder {
    VariableScope attach(Value value);
}
