// Stands in for the AndroidX Navigation controller: builds and starts a deep link into a graph.
package g1;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class l_2 {

    /** One destination of the deep link with its arguments. */
    public static class a_2 {
        final int id;
        final Bundle args;

        public a_2(int id, Bundle args) {
            this.id = id;
            this.args = args;
        }
    }

    private final h_2 controller;
    /** The intent that opens the controller's activity again at the deep link. */
    public final Intent b;
    /** The graph the destinations are looked up in. */
    public o_2 c;
    /** The destinations, in the order they go onto the back stack. */
    public final List<a_2> d = new ArrayList<>();

    public l_2(h_2 controller) {
        this.controller = controller;
        b = new Intent(controller.b, controller.b.getClass());
        c = controller.i();
    }

    /** Fails on a destination that graph c does not hold. */
    public void c() {
        for (a_2 destination : d) {
            if (controller.e(c, destination.id) == null) {
                throw new IllegalArgumentException("No destination " + destination.id + " in the graph");
            }
        }
    }

    /** Writes the destinations into intent b, to be started in a task of their own. */
    public l_2 a() {
        int[] ids = new int[d.size()];
        ArrayList<Bundle> args = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = d.get(i).id;
            args.add(d.get(i).args);
        }
        b.putExtra("android-support-nav:controller:deepLinkIds", ids);
        b.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", args);
        b.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return this;
    }

    /** Starts the activity at the deep link. */
    public void h() {
        controller.b.startActivity(b);
    }
}
