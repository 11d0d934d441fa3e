/*
 * Android IInterface callback carrying integer status updates and a finish signal.
 */
package app.ads;

import android.os.IInterface;

public interface StatusListener extends IInterface {
    void onStatus(int status);

    void onFinished();
}
