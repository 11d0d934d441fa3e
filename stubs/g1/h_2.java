// Stands in for the AndroidX Navigation controller: the controller of one nav host.
package g1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class h_2 {

    /** The activity that holds the host. */
    public final Activity b;
    /** The graph the host shows. */
    public o_2 c_4;
    /** True when the back stack was built from the deep-link ids of the activity's intent. */
    public boolean f_3;
    private final List<n_2> backStack = new ArrayList<>();
    private final List<Consumer<n_2>> listeners = new ArrayList<>();

    /**
     * Starts at the destinations named by the intent's deep-link ids, in order, or else at the
     * graph's start destination.
     */
    h_2(Activity activity, o_2 graph) {
        b = activity;
        c_4 = graph;
        Intent intent = activity.getIntent();
        Bundle extras = intent == null ? null : intent.getExtras();
        int[] ids = extras == null ? null
                : extras.getIntArray("android-support-nav:controller:deepLinkIds");
        // The library also reads the deep-link arguments extra and matches the intent's data URI;
        // this stub uses only the deep-link ids.
        if (ids != null) {
            for (int id : ids) {
                n_2 node = e(graph, id);
                if (node == null) {
                    backStack.clear();
                    break;
                }
                backStack.add(node instanceof o_2 ? o_2.x((o_2) node) : node);
            }
            f_3 = !backStack.isEmpty();
        }
        if (backStack.isEmpty()) {
            backStack.add(o_2.x(graph));
        }
    }

    /** Adds a listener and tells it the current destination at once. */
    public void b(Consumer<n_2> listener) {
        listeners.add(listener);
        listener.accept(g());
    }

    public void remove(Consumer<n_2> listener) {
        listeners.remove(listener);
    }

    /** The current destination, or null when the back stack is empty. */
    public n_2 g() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    /** The number of destinations on the back stack. */
    public int h() {
        return backStack.size();
    }

    public o_2 i() {
        return c_4;
    }

    /** node itself when it has id, else the destination with id nested in node, else null. */
    public n_2 e(n_2 node, int id) {
        if (node.y == id) {
            return node;
        }
        if (node instanceof o_2) {
            for (n_2 child : ((o_2) node).nodes) {
                n_2 found = e(child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Goes to the destination with id (a graph's start destination for a graph): back to it when
     * it is on the back stack, else onto the stack. False when the graph has no such id.
     */
    public boolean navigate(int id) {
        // The library's navigate throws IllegalArgumentException for an unknown id and returns
        // nothing; this stub returns false.
        n_2 node = e(c_4, id);
        if (node == null) {
            return false;
        }
        if (node instanceof o_2) {
            node = o_2.x((o_2) node);
        }
        // The library pushes a new entry even when the destination is already on the back stack;
        // this stub pops back to that entry.
        int index = backStack.indexOf(node);
        if (index >= 0) {
            backStack.subList(index + 1, backStack.size()).clear();
        } else {
            backStack.add(node);
        }
        changed();
        return true;
    }

    /** Pops the current destination; false when it is the only one. */
    public boolean n() {
        if (backStack.size() < 2) {
            return false;
        }
        backStack.remove(backStack.size() - 1);
        changed();
        return true;
    }

    private void changed() {
        for (Consumer<n_2> listener : new ArrayList<>(listeners)) {
            listener.accept(g());
        }
    }
}
