// Stands in for the AndroidX Navigation controller: one destination of a graph.
package g1;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class n_2 {

    /** The destination's id. */
    public int y;
    /** The graph that holds this destination, or null at the root. */
    public o_2 s_3;
    /** The title the action bar shows here. */
    public CharSequence label;
    /** The fragment class the host shows here, or null for none. */
    String className;
    final List<Uri> deepLinks = new ArrayList<>();

    /** A destination matched by a request, with the arguments the request carried. */
    public static class b_2 {
        public final n_2 r;
        public final Bundle s;

        b_2(n_2 r, Bundle s) {
            this.r = r;
            this.s = s;
        }
    }

    /** The arguments this destination is opened with: a copy of args. */
    public Bundle g(Bundle args) {
        // The library also adds the arguments' default values, and gives null where there are no
        // arguments and no defaults.
        Bundle bundle = new Bundle();
        if (args != null) {
            bundle.putAll(args);
        }
        return bundle;
    }

    /**
     * Matches the request's URI against this destination's deep links by scheme, host and path;
     * the query parameters become the arguments.
     */
    b_2 match(m_2 request) {
        Uri uri = request.uri;
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        for (Uri link : deepLinks) {
            // The library matches path placeholders and wildcards; this stub needs an exact path.
            if (link.getScheme().equals(uri.getScheme())
                    && String.valueOf(link.getAuthority()).equals(String.valueOf(uri.getAuthority()))
                    && String.valueOf(link.getPath()).equals(String.valueOf(uri.getPath()))) {
                Bundle args = new Bundle();
                for (String name : uri.getQueryParameterNames()) {
                    args.putString(name, uri.getQueryParameter(name));
                }
                return new b_2(this, args);
            }
        }
        return null;
    }
}
