// Stands in for the Google Mobile Ads SDK's internal class o2_2: a target that runs tasks and can be reset.
package com.google.android.gms.internal.ads;

public class o2_2 {
    /** Runs the task at once, on the caller's thread. */
    public void c(Runnable task) {
        task.run();
    }

    /** Has no state of its own to drop. */
    public void reset() {
    }
}
