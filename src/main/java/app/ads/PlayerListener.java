/*
 * Handles a j0_2 event together with its EventContext.
 */
package app.ads;

import com.google.android.gms.internal.ads.j0_2;

public interface PlayerListener {
    void handle(EventContext context, j0_2 event);
}
