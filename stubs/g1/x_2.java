// Stands in for the AndroidX Navigation controller: finds the controller of a nav host view.
package g1;

import android.app.Activity;
import android.view.View;

public class x_2 {

    /** The controller that the host view with viewId carries as its tag. */
    public static h_2 a(Activity activity, int viewId) {
        // The library also looks at the view's parents; this stub reads only this view's tag.
        View view = activity.findViewById(viewId);
        if (view == null || !(view.getTag() instanceof h_2)) {
            throw new IllegalStateException("View " + viewId + " is not a nav host");
        }
        return (h_2) view.getTag();
    }
}
