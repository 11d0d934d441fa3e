/*
 * Keeps one flat map of named script variables next to the registry that runs commands. There is
 * no parent scope, so a lookup only sees names assigned in this scope.
 */
package script;

import java.util.HashMap;
import java.util.Map;

import app.ads.MultiTypeHandler;
import measurement.Value;

/** Named script variables, with the command registry (kind 23) that evaluates in this scope. */
public class VariableScope {
    public final MultiTypeHandler registry;
    private final Map<String, Value> variables = new HashMap<>();

    public VariableScope(MultiTypeHandler registry) {
        this.registry = registry;
    }

    public void assign(String name, Value value) {
        // A second assign to the same name replaces the first. A null value is stored as well, and
        // lookup can't tell it from a name never assigned.
        this.variables.put(name, value);
    }

    /** The value assigned to name, or null if none was. */
    public Value lookup(String name) {
        return this.variables.get(name);
    }
}
