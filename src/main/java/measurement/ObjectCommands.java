/*
 * Builds, reads and updates string-keyed maps of evaluated Values that are carried as a Value's
 * content.
 */
package measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import script.VariableScope;

/**
 * 50 new object from key, value pairs; 51 get (object, key); 52 set (object, key, value), giving
 * the value.
 */
public class ObjectCommands extends CommandGroup {
    public ObjectCommands() {
        super(50, 51, 52);
    }

    @Override
    public Value invoke(String name, VariableScope scope, ArrayList<Value> arguments) {
        switch(Integer.parseInt(name)) {
            case 50: {
                Map<String, Value> fields = new HashMap<>();
                // Reads key and value pairs two at a time; a trailing key with no value is ignored
                // and a repeated key keeps its last value; e.g. (a, 1, b) gives {a=1}.
                for(int i = 0; i + 1 < arguments.size(); i += 2) {
                    fields.put((String)content(scope, arguments, i), evaluate(scope, arguments.get(i + 1)));
                }
                return new Value(fields);
            }
            case 51:
                // A missing key gives null, not a Value holding null.
                return fields(scope, arguments).get((String)content(scope, arguments, 1));
            case 52: {
                Map<String, Value> fields = fields(scope, arguments);
                String key = (String)content(scope, arguments, 1);
                Value value = evaluate(scope, arguments.get(2));
                // The map changes in place, so every Value holding this map sees the new entry.
                fields.put(key, value);
                return value;
            }
            default:
                throw unknown(name);
        }
    }

    /**
     * Only the Map type is checked at run time; the keys and values are assumed to be String and
     * Value.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Value> fields(VariableScope scope, ArrayList<Value> arguments) {
        return (Map<String, Value>)content(scope, arguments, 0);
    }
}
