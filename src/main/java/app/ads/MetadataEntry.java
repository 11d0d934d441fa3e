/*
 * Parcelable base holding a fixed id; describeContents returns 0, so the parcel declares no file
 * descriptors.
 */
package app.ads;

import android.os.Parcelable;

/**
 * A metadata entry that travels in a Parcel; subclasses write their own fields.
 */
public abstract class MetadataEntry implements Parcelable {
    public final String id;

    protected MetadataEntry(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
