/*
 * A StreamSource that pairs an Android Context with another StreamSource, both fixed at
 * construction.
 */
package app.ads;

import android.content.Context;

/**
 * A source over another source, with the context it serves.
 */
public final class ContextSource implements StreamSource {
    public final Context context;
    public final StreamSource source;

    public ContextSource(Context context, StreamSource source) {
        this.context = context;
        this.source = source;
    }
}
