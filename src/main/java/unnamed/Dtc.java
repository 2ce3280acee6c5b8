/*
 * A diagnostic trouble code read from the receiver: the raw code sent with read requests and its
 * decoded description. Parcelable, so a list of them can travel in the activity's report bundle.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class Dtc implements Parcelable {
    public static final Parcelable.Creator<Dtc> CREATOR = new Parcelable.Creator<Dtc>() {
        @Override
        public Dtc createFromParcel(Parcel parcel) {
            String code = parcel.readString();
            DtcInfo info = new DtcInfo(parcel.readString(), parcel.readString());
            return new Dtc(code, info);
        }

        @Override
        public Dtc[] newArray(int size) {
            return new Dtc[size];
        }
    };

    public final String code;
    public final DtcInfo info;

    public Dtc(String code, DtcInfo info) {
        this.code = code;
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.code);
        parcel.writeString(this.info.code);
        parcel.writeString(this.info.name);
    }

    @Override
    public String toString() {
        return "Dtc(code=" + this.code + ", info=" + this.info + ")";
    }
}
