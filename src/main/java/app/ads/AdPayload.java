/*
 * A parcelable metadata entry holding three nullable strings under the fixed id "----". The parcel
 * constructor reads the strings in the same order that writeToParcel writes them: domain,
 * description, payload. equals and hashCode both cover all three fields and handle nulls, so equal
 * entries hash alike.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdPayload extends MetadataEntry {
    public final String domain;
    public final String description;
    public final String payload;
    public static final Parcelable.Creator<AdPayload> CREATOR = new AdPayloadCreator();

    /**
     * Reads must match the write order in writeToParcel. Reordering either side would swap fields
     * after a round trip.
     */
    public AdPayload(Parcel in) {
        super("----");
        this.domain = in.readString();
        this.description = in.readString();
        this.payload = in.readString();
    }

    public AdPayload(String domain, String description, String payload) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj != null) {
            Class otherClass = obj.getClass();
            // The exact runtime class is compared, not instanceof.
            if(AdPayload.class == otherClass) {
                AdPayload other = (AdPayload)obj;
                return CommonUtils.areEqual(this.description, other.description) && CommonUtils.areEqual(this.domain, other.domain) && CommonUtils.areEqual(this.payload, other.payload);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String domainValue = this.domain;
        int payloadHash = 0;
        // Starts from 17*31=527 and folds in each field with a factor of 31, counting null as 0.
        // With all three fields null the result is (527*31)*31 = 506447.
        int domainPart = (527 + (domainValue == null ? 0 : domainValue.hashCode())) * 31;
        String descriptionValue = this.description;
        int combined = 31 * (domainPart + (descriptionValue == null ? 0 : descriptionValue.hashCode()));
        String payloadValue = this.payload;
        if(payloadValue != null) {
            payloadHash = payloadValue.hashCode();
        }
        return combined + payloadHash;
    }

    @Override
    public final String toString() {
        // The payload is left out of the text on purpose, so only the id, domain and description
        // appear.
        return "" + this.id + ": domain=" + this.domain + ", description=" + this.description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The id is not written because both constructors pass "----" to the superclass. The flags
        // argument is not used.
        parcel.writeString(this.domain);
        parcel.writeString(this.description);
        parcel.writeString(this.payload);
    }
}
