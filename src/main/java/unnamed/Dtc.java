/*
 * One DTC of a receiver: the code as read (three bytes in hex) and its decoded description.
 * Parcelable so the configuration step can keep the list in its step bundle for the report.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class Dtc implements Parcelable {
    public final String code;
    public final DtcInfo info;

    public Dtc(String code, DtcInfo info) {
        this.code = code;
        this.info = info;
    }

    @Override
    public String toString() {
        return "Dtc(code=" + this.code + ", info=" + this.info + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.info.code);
        dest.writeString(this.info.name);
    }

    public static final Parcelable.Creator<Dtc> CREATOR = new Parcelable.Creator<Dtc>() {
        @Override
        public Dtc createFromParcel(Parcel source) {
            String code = source.readString();
            return new Dtc(code, new DtcInfo(source.readString(), source.readString()));
        }

        @Override
        public Dtc[] newArray(int size) {
            return new Dtc[size];
        }
    };
}
