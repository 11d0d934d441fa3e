/*
 * Wraps one Remote in a final field so that a pending item can be handed to it through this
 * holder.
 */
package app.ads;

import com.google.android.gms.internal.ads.l0_2;

/**
 * Holds the remote that pending items are delivered to.
 */
public final class RemoteHolder {
    public final Remote remote;

    public RemoteHolder(Remote remote) {
        this.remote = remote;
    }

    public interface Remote {
        void deliver(l0_2 pending);
    }
}
