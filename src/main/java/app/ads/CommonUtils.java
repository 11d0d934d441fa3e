/*
 * Shared constants, namely an empty byte array and the SDK level read once at class load, plus an
 * equality check that accepts nulls.
 */
package app.ads;

import android.os.Build;

/**
 * Small shared values and checks.
 */
public final class CommonUtils {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final int sdkLevel = Build.VERSION.SDK_INT;

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
