/*
 * One receiver position of a vehicle: its identifier and software, its state and kind from the
 * vehicle type code, its repeater, its feature flags and its axles. The axles come from the axle
 * codes of the position's token; bannerAxles holds the single wheel-less axle that a drawing shows
 * above them as the receiver's header, with the receiver and repeater labels. The copy
 * constructor copies the axles and wheels; the Parcel constructor reads what writeToParcel
 * writes, in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class FilterItem : Parcelable {

    /**
     * Place of the receiver in the vehicle, 0 to 3; also its key in TpmsVehicle.receivers.
     */
    @JvmField
    var position: Int

    @JvmField
    var identifier: String = ""

    @JvmField
    var software: SoftwareInfo = SoftwareLookup.DEFAULT

    @JvmField
    var state: ReceiverMode = ReceiverMode.DISABLE

    @JvmField
    var type: WheelType = WheelType.NONE

    @JvmField
    var repeaterState: RepeaterState = RepeaterState.NONE

    @JvmField
    var repeaterIdentifier: String = ""

    @JvmField
    var repeaterSoftware: SoftwareInfo? = null

    @JvmField
    var region: Int = 0

    @JvmField
    var s3pEnabled: Boolean = false

    @JvmField
    var autoLocation: CalibrationState = CalibrationState(enabled = false)

    @JvmField
    var pressureCompensation: Boolean = false

    @JvmField
    var alertEnabled: Boolean = false

    /**
     * Set when the user chose to go on without identifying this remote receiver.
     */
    @JvmField
    var ignored: Boolean = false

    @JvmField
    var axles: List<Axle> = emptyList()

    @JvmField
    var bannerAxles: List<Axle> = emptyList()

    val id: Int
        get() = position

    constructor(position: Int, label: VehicleLabel) {
        this.position = position
        state = label.modeAt(position)
        type = label.typeAt(position)
        repeaterState = label.stateAt(position)
        val codes = label.axleCodesAt(position)
        axles = codes.mapIndexed { axleIndex, code ->
            Axle(codes.size, axleIndex, ReceiverFactory.wheelStates(code), FrameState.FRAME, null, null, position)
        }
        bannerAxles = listOf(createBanner())
    }

    constructor(position: Int, label: VehicleLabel, identifier: String, repeaterIdentifier: String) : this(position, label) {
        this.identifier = identifier
        this.repeaterIdentifier = repeaterIdentifier
        bannerAxles = listOf(createBanner())
    }

    constructor(other: FilterItem) {
        position = other.position
        identifier = other.identifier
        software = other.software
        state = other.state
        type = other.type
        repeaterState = other.repeaterState
        repeaterIdentifier = other.repeaterIdentifier
        repeaterSoftware = other.repeaterSoftware
        region = other.region
        s3pEnabled = other.s3pEnabled
        autoLocation = CalibrationState(enabled = other.autoLocation.enabled)
        pressureCompensation = other.pressureCompensation
        alertEnabled = other.alertEnabled
        ignored = other.ignored
        axles = other.axles.map { Axle(it) }
        bannerAxles = other.bannerAxles.map { Axle(it) }
    }

    private constructor(parcel: Parcel) {
        position = parcel.readInt()
        identifier = parcel.readString() ?: ""
        software = ParcelReader.readParcelable(parcel, SoftwareInfo::class.java) ?: SoftwareLookup.DEFAULT
        state = ReceiverMode.valueOf(parcel.readString() ?: ReceiverMode.DISABLE.name)
        type = WheelType.valueOf(parcel.readString() ?: WheelType.NONE.name)
        repeaterState = RepeaterState.valueOf(parcel.readString() ?: RepeaterState.NONE.name)
        repeaterIdentifier = parcel.readString() ?: ""
        repeaterSoftware = ParcelReader.readParcelable(parcel, SoftwareInfo::class.java)
        region = parcel.readInt()
        s3pEnabled = parcel.readInt() != 0
        autoLocation = CalibrationState(enabled = parcel.readInt() != 0)
        pressureCompensation = parcel.readInt() != 0
        alertEnabled = parcel.readInt() != 0
        ignored = parcel.readInt() != 0
        axles = parcel.createTypedArrayList(Axle.CREATOR) ?: emptyList()
        bannerAxles = parcel.createTypedArrayList(Axle.CREATOR) ?: emptyList()
    }

    /**
     * A header axle with no wheels, labelled with the receiver and, when there is one, the
     * repeater.
     */
    fun createBanner(): Axle = Axle(
        1,
        0,
        List(4) { WheelPosition.INVISIBLE },
        if (isEnabled()) FrameState.FRAME else FrameState.NO_FRAME,
        receiverLabel(),
        if (hasRepeater()) repeaterIdentifier.ifEmpty { "RPT" } else null,
        position
    )

    /**
     * The identifier once known, otherwise the position as "RCU n".
     */
    fun receiverLabel(): String = identifier.ifEmpty { "RCU $position" }

    fun isEnabled(): Boolean = state == ReceiverMode.ENABLE || state == ReceiverMode.FORCED

    fun isStandby(): Boolean = state == ReceiverMode.STANDBY

    fun isActive(): Boolean = isEnabled()

    fun isIgnored(): Boolean = ignored

    /**
     * An enabled receiver is configured once it has an identifier, and once its repeater, if it
     * uses one, has one too.
     */
    fun isConfigured(): Boolean =
        isEnabled() && identifier.isNotEmpty() && (repeaterState != RepeaterState.ENABLE || repeaterIdentifier.isNotEmpty())

    fun hasRepeater(): Boolean = repeaterState != RepeaterState.NONE

    fun isRemote(): Boolean = type.isRemote()

    /**
     * Every wheel of every axle, in axle order.
     */
    fun getWheels(): ArrayList<Wheel> {
        val wheels = ArrayList<Wheel>()
        for (axle in axles) {
            wheels.addAll(axle.wheels)
        }
        return wheels
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeString(identifier)
        parcel.writeParcelable(software, flags)
        parcel.writeString(state.name)
        parcel.writeString(type.name)
        parcel.writeString(repeaterState.name)
        parcel.writeString(repeaterIdentifier)
        parcel.writeParcelable(repeaterSoftware, flags)
        parcel.writeInt(region)
        parcel.writeInt(if (s3pEnabled) 1 else 0)
        parcel.writeInt(if (autoLocation.enabled) 1 else 0)
        parcel.writeInt(if (pressureCompensation) 1 else 0)
        parcel.writeInt(if (alertEnabled) 1 else 0)
        parcel.writeInt(if (ignored) 1 else 0)
        parcel.writeTypedList(axles)
        parcel.writeTypedList(bannerAxles)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "FilterItem(position=$position, identifier=$identifier, state=$state, type=$type, repeaterState=$repeaterState)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterItem> = object : Parcelable.Creator<FilterItem> {
            override fun createFromParcel(source: Parcel): FilterItem = FilterItem(source)
            override fun newArray(size: Int): Array<FilterItem?> = arrayOfNulls(size)
        }
    }
}

/**
 * The frame state a receiver's banner shows: framed while the receiver is enabled.
 */
fun FilterItem.toFrameState(): FrameState = if (isEnabled()) FrameState.FRAME else FrameState.NO_FRAME
