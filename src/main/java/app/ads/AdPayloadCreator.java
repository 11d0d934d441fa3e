/*
 * Parcelable creator for AdPayload: it rebuilds one through AdPayload's Parcel constructor and
 * allocates arrays whose slots start as null.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads an AdPayload back from a Parcel.
 */
public final class AdPayloadCreator implements Parcelable.Creator<AdPayload> {
    @Override
    public AdPayload createFromParcel(Parcel in) {
        return new AdPayload(in);
    }

    @Override
    public AdPayload[] newArray(int size) {
        return new AdPayload[size];
    }
}
