/*
 * The software record of an ECU, repeater or sensor module: its version string (a six-digit part
 * number, then the revision read from the unit, if any), the hardware model it runs on and the
 * client it was made for. Records are values, written to and read from a Parcel as those three
 * fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class SoftwareInfo(
    @JvmField val version: String,
    @JvmField val model: DeviceModel,
    @JvmField val client: ClientType
) : Parcelable {

    /**
     * The whole version string, as the ECU reports it and as the scan routine sends it back.
     */
    val identifier: String
        get() = version

    /**
     * The first six characters of the version, which name the software.
     */
    fun partNumber(): String = version.take(6)

    /**
     * The part number, as the white and black lists of software name a record.
     */
    fun code(): String = partNumber()

    /**
     * What follows the part number; empty for the table's own records.
     */
    fun revision(): String = version.drop(6)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoftwareInfo) return false
        return version == other.version && model == other.model && client == other.client
    }

    override fun hashCode(): Int = (version.hashCode() * 31 + model.hashCode()) * 31 + client.hashCode()

    override fun toString(): String = "SoftwareInfo(version=$version, model=$model, client=$client)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeParcelable(model, flags)
        parcel.writeString(client.name)
    }

    companion object {
        /**
         * Every record of the software table, in table order, under the name the sensor-type
         * lists use.
         */
        @JvmStatic
        val entries: List<SoftwareInfo>
            get() = SoftwareLookup.supportedHardware.value

        /**
         * Copies source, taking the version from version where its bit (1) is clear in defaults;
         * model and client always come from source. Defaults 7 gives an equal copy.
         */
        @JvmStatic
        fun parse(source: SoftwareInfo, version: String?, defaults: Int): SoftwareInfo {
            val newVersion = if (defaults and 1 != 0 || version == null) source.version else version
            return SoftwareInfo(newVersion, source.model, source.client)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SoftwareInfo> = object : Parcelable.Creator<SoftwareInfo> {
            override fun createFromParcel(parcel: Parcel): SoftwareInfo {
                val version = parcel.readString() ?: ""
                @Suppress("DEPRECATION")
                val model = parcel.readParcelable<DeviceModel>(DeviceModel::class.java.classLoader) ?: DeviceModel.EMPTY
                val client = ClientType.valueOf(parcel.readString() ?: ClientType.GENERIC.name)
                return SoftwareInfo(version, model, client)
            }

            override fun newArray(size: Int): Array<SoftwareInfo?> = arrayOfNulls(size)
        }
    }
}
