/*
 * Reports an error with an h5_2 target, a name and the throwable.
 */
package app.ads;

import com.google.android.gms.internal.ads.h5_2;

public interface FailureListener {
    void onError(h5_2 target, String name, Throwable error);
}
