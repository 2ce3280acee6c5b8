/*
 * Immutable description of a hardware model: family name, short prefix, version string, whether
 * UDS is supported, and a display label made from family and version. The constants cover the
 * known models, and EMPTY uses empty strings with UDS off. Equality and hashing use family,
 * prefix, version and the UDS flag but not the label, which is derived from them. Instances are
 * written to a Parcel as three strings and an int, and read back through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable model of available hardware
 */
public final class DeviceModel implements Parcelable {
    public static final Creator<DeviceModel> CREATOR = new IndexedCreator(3);
    public static final DeviceModel EMPTY = new DeviceModel("", "", "", false);
    public static final DeviceModel RCU_1 = new DeviceModel("RCU", "R", "1", false);
    public static final DeviceModel RCU_2_UDS = new DeviceModel("RCU", "R", "2", true);
    /**
     * Same field values as RCU_2_UDS, so the two constants are equal and share a hash code
     * although they are distinct objects.
     */
    public static final DeviceModel RCU_2_UDS_ALT = new DeviceModel("RCU", "R", "2", true);
    public static final DeviceModel TCU_1 = new DeviceModel("TCU", "T", "1", false);
    public static final DeviceModel TCU_1_2 = new DeviceModel("TCU", "T", "1.2", false);
    public static final DeviceModel TCU_1_3 = new DeviceModel("TCU", "T", "1.3", false);

    static {
        new DeviceModel("TCU", "T", "2", true);
    }

    public static final DeviceModel TCU_2_2 = new DeviceModel("TCU", "T", "2.2", false);
    public static final DeviceModel CLUSTER_1 = new DeviceModel("CLUSTER", "C", "1.0", false);
    public static final DeviceModel VAU_1 = new DeviceModel("VAU", "V", "1.0", false);
    public static final DeviceModel HUB_1 = new DeviceModel("HUB", "H", "1.0", false);
    public static final DeviceModel REPEATER_1 = new DeviceModel("REPEATER", "RPT", "1.0", true);

    public final String family;
    public final String prefix;
    public final String version;
    public final String label;
    public final boolean udsSupported;

    public DeviceModel(String family, String prefix, String version, boolean udsSupported) {
        family.getClass();
        prefix.getClass();
        version.getClass();
        this.family = family;
        this.prefix = prefix;
        this.version = version;
        this.udsSupported = udsSupported;
        // For example, RCU_1 gets the label "RCU 1" and TCU_1_2 gets "TCU 1.2".
        this.label = family + " " + version;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceModel)) {
            return false;
        }
        DeviceModel deviceModel = (DeviceModel) obj;
        return ObjectUtils.areEqual(this.family, deviceModel.family) && ObjectUtils.areEqual(this.prefix, deviceModel.prefix) && ObjectUtils.areEqual(this.version, deviceModel.version) && this.udsSupported == deviceModel.udsSupported;
    }

    public int hashCode() {
        // Folds prefix and then version into the family hash, passing 31 as the multiplier. The
        // Boolean hash is added last, so the fields used match those compared in equals.
        int c = HashUtils.hashString(HashUtils.hashString(this.family.hashCode() * 31, 31, this.prefix), 31, this.version);
        return Boolean.hashCode(this.udsSupported) + c;
    }

    public String toString() {
        // For example, TCU_1_2 prints as {TCU 1.2, UDS=false}.
        return "{" + this.label + ", UDS=" + this.udsSupported + "}";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        // This write order defines the parcel layout, which CREATOR has to read back in the same
        // order: family, prefix, version, then the flag as 1 or 0.
        parcel.writeString(this.family);
        parcel.writeString(this.prefix);
        parcel.writeString(this.version);
        parcel.writeInt(this.udsSupported ? 1 : 0);
    }
}
