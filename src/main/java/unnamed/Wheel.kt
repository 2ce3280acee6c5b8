/*
 * One wheel slot of an axle: its display state, the sensor status shown as its colour, the label
 * drawn on it and the sensor learned for it, with the raw nominal pressure (0 to 255 of the
 * sensor's pressure range) and the warning and alert rates written to the receiver. position
 * counts the slots of a receiver across its axles, four per axle, so position % 4 is the slot on
 * the axle. A copy shares nothing mutable with its source except the sensor object.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class Wheel @JvmOverloads constructor(
    @JvmField val position: Int,
    @JvmField var label: String,
    @JvmField var state: WheelPosition,
    @JvmField val code: WheelCode = WheelCode(0, position / 4, position % 4)
) : Parcelable {

    /**
     * Sensor status that picks the wheel colour through statusColorRes; 0 is "not received".
     */
    @JvmField
    var status: Int = 0

    @JvmField
    var sensor: Sensor? = null

    @JvmField
    var nominalValue: Int = 0

    @JvmField
    var warningRate: Float = 0f

    @JvmField
    var alertRate: Float = 0f

    /**
     * The code as text, the form the XML export writes.
     */
    @JvmField
    val location: String = code.toString()

    constructor(other: Wheel) : this(other.position, other.label, other.state, other.code) {
        status = other.status
        sensor = other.sensor
        nominalValue = other.nominalValue
        warningRate = other.warningRate
        alertRate = other.alertRate
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        WheelPosition.valueOf(parcel.readString() ?: WheelPosition.INVISIBLE.name),
        WheelCode(parcel.readInt())
    ) {
        status = parcel.readInt()
        nominalValue = parcel.readInt()
        warningRate = parcel.readFloat()
        alertRate = parcel.readFloat()
        sensor = ParcelReader.readParcelable(parcel, Sensor::class.java)
    }

    /**
     * The learned sensor, under the name the learning screens use.
     */
    var sensorData: Sensor?
        get() = sensor
        set(value) {
            sensor = value
        }

    /**
     * The display state, under the name the learning screens use.
     */
    val displayState: WheelPosition
        get() = state

    fun applyLabel(label: String) {
        this.label = label
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeString(label)
        parcel.writeString(state.name)
        parcel.writeInt(code.value)
        parcel.writeInt(status)
        parcel.writeInt(nominalValue)
        parcel.writeFloat(warningRate)
        parcel.writeFloat(alertRate)
        parcel.writeParcelable(sensor as Parcelable?, flags)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Wheel(position=$position, state=$state, status=$status, code=$code)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wheel> = object : Parcelable.Creator<Wheel> {
            override fun createFromParcel(source: Parcel): Wheel = Wheel(source)
            override fun newArray(size: Int): Array<Wheel?> = arrayOfNulls(size)
        }
    }
}
