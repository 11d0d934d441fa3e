// Stands in for the AndroidX Navigation controller: which destinations are top level, and the drawer.
package j1;

import androidx.customview.widget.Openable;

import java.util.HashSet;
import java.util.Set;

public class b_2 {

    /** The ids of the top-level destinations. */
    public final Set<Integer> a;
    /** The drawer that the up button opens at a top-level destination, or null. */
    public final Openable b;

    /** The caller's last two arguments are always null; nothing here reads them. */
    public b_2(Set<Integer> a, Openable b, Object c, Object d) {
        this.a = a;
        this.b = b;
    }

    /** Collects the top-level ids and the drawer. */
    public static class a_2 {
        public final Set<Integer> a = new HashSet<>();
        public Openable b;

        public a_2(int... ids) {
            for (int id : ids) {
                a.add(id);
            }
        }
    }
}
