/*
 * A binder proxy for the named reward-item interface. Each getter sends an empty request with its
 * own transaction code (1 for type, 2 for amount), reads one value from the reply and then
 * recycles the reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardItemProxy extends BaseProxy implements RewardItemInterface {
    public RewardItemProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    }

    @Override
    public final int getAmount() {
        Parcel reply = transact(2, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final String getType() {
        Parcel reply = transact(1, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}
