/*
 * Registers no codes and throws IllegalArgumentException for every name it is asked to run.
 */
package measurement;

import java.util.ArrayList;

import script.VariableScope;

/** Takes the names that no group holds, and refuses them. */
public class FallbackGroup extends CommandGroup {
    @Override
    public Value invoke(String name, VariableScope scope, ArrayList<Value> arguments) {
        throw unknown(name);
    }
}
