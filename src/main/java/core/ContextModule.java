/*
 * An ObjectSource that always returns the one Context it was built with, through either context()
 * or get().
 */
package core;

import android.content.Context;

import inject.ObjectSource;

/**
 * Supplies the context that it was built with.
 */
public final class ContextModule implements ObjectSource {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context context() {
        return this.context;
    }

    /**
     * Returns the same context as an Object, so generic ObjectSource callers receive it too.
     */
    @Override
    public Object get() {
        return this.context;
    }
}
