// Stands in for the AndroidX Navigation controller: matches destinations against sets of ids.
package j1;

import g1.n_2;

import java.util.Set;

public class e_2 {

    /** True when the destination or one of the graphs that hold it has an id in ids. */
    public static boolean c(n_2 destination, Set<Integer> ids) {
        for (n_2 node = destination; node != null; node = node.s_3) {
            if (ids.contains(node.y)) {
                return true;
            }
        }
        return false;
    }
}
