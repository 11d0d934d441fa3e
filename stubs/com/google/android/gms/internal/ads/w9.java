// Stand-in for the Google Mobile Ads SDK's internal class w9: only the instance factory app.ads calls.
package com.google.android.gms.internal.ads;

public final class w9 {
    private w9() {
    }

    /**
     * A new instance of cls made through its no-argument constructor, private or not.
     */
    public static Object k(Class cls) {
        try {
            java.lang.reflect.Constructor constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
