/*
 * One wheel slot of an axle: its display state, the sensor status shown as its colour, the label
 * drawn on it and the sensor learned for it, with the raw nominal pressure (0 to 255 of the
 * sensor's pressure range) and the two low-pressure rates written to the receiver: the warning
 * rate (the higher fraction of the nominal pressure) and the alert rate (the lower one). position
 * counts the slots of a receiver across its axles, four per axle, so position % 4 is the slot on
 * the axle. location is the wheel's address in the receiver's commands and the report: the wheel
 * code as two hex digits (see WheelCode), such as "10" for the left outer wheel of the second
 * axle of receiver 1; positionHex is the same value. Several values go by more than one name with
 * their callers; the aliases follow the fields. A copy shares nothing mutable with its source
 * except the sensor object.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class Wheel @JvmOverloads constructor(
    @JvmField val position: Int,
    @JvmField var label: String,
    @JvmField var state: WheelPosition,
    @JvmField val code: WheelCode = WheelCode(1, position / 4, position % 4)
) : Parcelable {

    /**
     * Sensor status that picks the wheel colour through statusColorRes; 0 is "not received".
     */
    @JvmField
    var status: Int = 0

    @JvmField
    var sensor: TireInfo? = null

    @JvmField
    var nominalValue: Int = 0

    @JvmField
    var warningRate: Float = 0f

    @JvmField
    var alertRate: Float = 0f

    @JvmField
    val location: String = code.toString()

    @JvmField
    val positionHex: String = location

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
        sensor = ParcelReader.readParcelable(parcel, TireInfo::class.java)
    }

    /**
     * The slot on the axle, 0 left outer to 3 right outer.
     */
    val slot: Int
        get() = code.slot

    /**
     * The display state, under the names the learning and configuration screens use.
     */
    val displayState: WheelPosition
        get() = state

    var visibility: WheelPosition
        get() = state
        set(value) {
            state = value
        }

    /**
     * The learned sensor, under the names the learning screens and the report use.
     */
    var sensorData: TireInfo?
        get() = sensor
        set(value) {
            sensor = value
        }

    var tire: TireInfo?
        get() = sensor
        set(value) {
            sensor = value
        }

    /**
     * The identifier of the learned sensor, or null without one.
     */
    val sensorId: String?
        get() = sensor?.sensorId

    /**
     * The nominal pressure, under the names the configuration, write and axle dialog code use.
     */
    var referencePressure: Int
        get() = nominalValue
        set(value) {
            nominalValue = value
        }

    var pressure: Int
        get() = nominalValue
        set(value) {
            nominalValue = value
        }

    var value: Int
        get() = nominalValue
        set(value) {
            nominalValue = value
        }

    var threshold: Int
        get() = nominalValue
        set(value) {
            nominalValue = value
        }

    /**
     * The warning rate, under the names the axle dialog and the configuration reader use.
     */
    var rate: Float
        get() = warningRate
        set(value) {
            warningRate = value
        }

    var highThreshold: Float
        get() = warningRate
        set(value) {
            warningRate = value
        }

    /**
     * The alert rate, under the name the configuration reader uses.
     */
    var lowThreshold: Float
        get() = alertRate
        set(value) {
            alertRate = value
        }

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
        parcel.writeParcelable(sensor, flags)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Wheel(position=$position, location=$location, state=$state, status=$status)"

    companion object {
        /**
         * Sensor identifiers that mark a wheel without a learned sensor.
         */
        @JvmField
        val excludedSensorIds: Lazy<List<String>> = lazy { listOf("00000000", "FFFFFFFE", "FFFFFFFF") }

        @JvmField
        val CREATOR: Parcelable.Creator<Wheel> = object : Parcelable.Creator<Wheel> {
            override fun createFromParcel(source: Parcel): Wheel = Wheel(source)
            override fun newArray(size: Int): Array<Wheel?> = arrayOfNulls(size)
        }
    }
}
