/*
 * Unit tests of MultiTypeHandler used as a command registry. Each call is an Invocation named by a
 * decimal code, and its Value arguments may themselves be invocations. resolveRoute evaluates a
 * call in a VariableScope bound to the same registry. The tests cover one call from each built-in
 * group, the fallback for an unknown code, plain values passing through, a later group taking over
 * a code, and a variable set through attach and then read by a command.
 */
package measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import app.ads.MultiTypeHandler;
import script.VariableScope;

public class CommandRegistryTest {
    private final MultiTypeHandler registry = new MultiTypeHandler(23);
    /**
     * The scope is built over the registry, so commands that store or read variables share it with
     * the calls below.
     */
    private final VariableScope scope = new VariableScope(registry);

    private static Value v(Object content) {
        return new Value(content);
    }

    private static Invocation call(int code, Value... arguments) {
        // The name is the code in decimal, e.g. call(21, ...) gives "21"; the arguments are copied
        // into a mutable ArrayList, the type invoke receives.
        return new Invocation(Integer.toString(code), new ArrayList<>(Arrays.asList(arguments)));
    }

    private Object run(Value value) {
        return registry.resolveRoute(scope, value).content;
    }

    @Test
    public void eachGroupRunsItsCommandsWithNestedInvocations() {
        // Arguments can be invocations: code 1 yields "then" here once its first argument, code 21
        // on 1.0 and 2.0, is resolved.
        assertEquals("then", run(call(1, call(21, v(1.0), v(2.0)), v("then"), v("else"))));
        assertEquals(14.0, run(call(10, v(2.0), call(12, v(3.0), v(4.0)))));
        assertEquals(true, run(call(22, v(5.0), v(2.0))));
        assertEquals(false, run(call(30, v(true), v(false))));
        assertEquals(7.0, run(call(43, v(3.0), v(7.0))));
        // Code 50 with "k" and 5.0 runs first, as an argument of 51; 51 with "k" then yields 5.0,
        // so the first call's effect is seen by the second.
        assertEquals(5.0, run(call(51, call(50, v("k"), v(5.0)), v("k"))));
    }

    @Test
    public void unknownNameIsRefusedByTheFallback() {
        try {
            run(call(99));
            fail();
        } catch(IllegalArgumentException expected) {
            // The refusal's message must name the unknown code.
            assertTrue(expected.getMessage().contains("99"));
        }
    }

    @Test
    public void plainValueComesBackAsItIs() {
        Value value = v("x");
        // A Value that is not an Invocation comes back as the very same object.
        assertSame(value, registry.resolveRoute(scope, value));
    }

    @Test
    public void laterGroupTakesOverASharedCode() {
        registry.registerHandler(new CommandGroup(10) {
            @Override
            public Value invoke(String name, VariableScope scope, ArrayList<Value> arguments) {
                return v("override " + name);
            }
        });
        // Only code 10 moves to the new group; code 11 keeps its earlier handler and still gives
        // -1.0 for 1.0 and 2.0.
        assertEquals("override 10", run(call(10, v(1.0), v(2.0))));
        assertEquals(-1.0, run(call(11, v(1.0), v(2.0))));
    }

    @Test
    public void attachAssignsAndVariableCommandReadsItBack() {
        // attach returns the scope the handler was built with, after binding "n" to 3.0; code 60
        // then reads "n" from that same scope.
        assertSame(scope, new MultiTypeHandler(scope, "n").attach(v(3.0)));
        assertEquals(3.0, run(call(60, v("n"))));
    }
}
