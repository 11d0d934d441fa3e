/*
 * Pairs a Context with SdkSettings in one holder whose final fields keep the references as given.
 */
package core;

import android.content.Context;

/**
 * A context together with the SDK settings.
 */
public final class RuntimeContext {
    public final Context context;
    public final SdkSettings settings;

    public RuntimeContext(Context context, SdkSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
