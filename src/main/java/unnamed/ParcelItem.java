/*
 * A named, ordered item that can be written to and read back from an Android Parcel. Items sort by
 * order, compare equal by name, and print as their name. The Parcel constructor reads fields in
 * the same sequence writeToParcel writes them (name, kind, style, order), so the two must change
 * together.
 */
package unnamed;

import android.os.Parcel;

public abstract class ParcelItem implements Comparable, TransferableModel {
    public String name;
    public SoftwareInfo style;
    public int kind;
    public int order;

    @Override
    public final int compareTo(Object obj) {
        ParcelItem other = (ParcelItem) obj;
        other.getClass();
        // Lower order sorts first; orders 2 and 5 give -3.
        return this.order - other.order;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ParcelItem) {
            return ObjectUtils.areEqual(this.name, ((ParcelItem) obj).name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the name only, matching equals.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        parcel.writeString(this.name);
        parcel.writeInt(this.kind);
        parcel.writeParcelable(this.style, 0);
        parcel.writeInt(this.order);
    }

    /**
     * Copies every field, so style is the same object as in other.
     */
    public ParcelItem(ParcelItem other) {
        other.getClass();
        this.name = "";
        SoftwareInfo defaultStyle = SoftwareLookup.DEFAULT;
        this.style = SoftwareLookup.DEFAULT;
        this.name = other.name;
        this.kind = other.kind;
        this.style = other.style;
        this.order = other.order;
    }

    public ParcelItem(Parcel parcel) {
        this.name = "";
        SoftwareInfo defaultStyle = this.style = SoftwareLookup.DEFAULT;
        String readName = parcel.readString();
        // A null string from the parcel becomes the empty name.
        if (readName == null) {
            readName = "";
        }
        this.name = readName;
        this.kind = parcel.readInt();
        SoftwareInfo readStyle = (SoftwareInfo) ParcelReader.readParcelable(parcel, SoftwareInfo.class);
        // A missing style falls back to SoftwareLookup.DEFAULT.
        if (readStyle == null) {
            readStyle = defaultStyle;
        }
        this.style = readStyle;
        this.order = parcel.readInt();
    }

    public ParcelItem() {
        this.name = "";
        SoftwareInfo defaultStyle = SoftwareLookup.DEFAULT;
        this.style = SoftwareLookup.DEFAULT;
    }
}
