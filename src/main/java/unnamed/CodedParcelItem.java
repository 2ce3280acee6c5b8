/*
 * A ParcelItem that also carries a code, the short key that identifies the item next to its
 * display name. Subclasses say how the item describes itself. The code travels in the Parcel
 * after the fields ParcelItem writes, so writeToParcel and the Parcel constructor keep the same
 * order.
 */
package unnamed;

import android.os.Parcel;

public abstract class CodedParcelItem extends ParcelItem {
    public String code;

    public CodedParcelItem() {
        super();
        this.code = "";
    }

    public CodedParcelItem(CodedParcelItem other) {
        super(other);
        this.code = other.code;
    }

    public CodedParcelItem(Parcel parcel) {
        super(parcel);
        String readCode = parcel.readString();
        // A null string from the parcel becomes the empty code, as ParcelItem does for the name.
        this.code = readCode == null ? "" : readCode;
    }

    /**
     * The text that tells the user what this item is.
     */
    public abstract String describe();

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.code);
    }
}
