/*
 * Parcelable creator picked by kind: kind 3 reads a DeviceModel written by
 * DeviceModel.writeToParcel (family, prefix, version, then the UDS flag as 1 or 0).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 3) {
            String family = parcel.readString();
            String prefix = parcel.readString();
            String version = parcel.readString();
            return new DeviceModel(family, prefix, version, parcel.readInt() != 0);
        }
        throw new IllegalStateException("No creator of kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 3) {
            return new DeviceModel[size];
        }
        throw new IllegalStateException("No creator of kind " + kind);
    }
}
