/*
 * One receiver position of a vehicle: its identifier and software, its state and kind from the
 * vehicle type code, the pairing mode the ECU stores for it, its repeater, its autoloc settings,
 * its feature flags and its axles. The axles come from the axle codes of the position's token;
 * bannerAxles holds the single wheel-less axle that a drawing shows above them as the receiver's
 * header, with the receiver and repeater labels. The identifier is also the receiver's address in
 * commands. Several values go by more than one name with their callers; the aliases follow the
 * fields. The copy constructor copies the axles and wheels; the Parcel constructor reads what
 * writeToParcel writes, in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class FilterItem : Parcelable {

    /**
     * Place of the receiver in the vehicle, 0 to 3; also its key in TpmsVehicle.receivers.
     */
    @JvmField
    val position: Int

    /**
     * Same value as position, under the name the receiver views use.
     */
    @JvmField
    val slot: Int

    @JvmField
    var identifier: String = ""

    @JvmField
    var software: SoftwareInfo = SoftwareLookup.DEFAULT

    @JvmField
    var state: ReceiverMode = ReceiverMode.DISABLE

    @JvmField
    var type: WheelType = WheelType.NONE

    /**
     * Pairing mode of the receiver as the ECU stores it, first taken from state.
     */
    @JvmField
    var pairingMode: ForcedState = ForcedState.DISABLE

    @JvmField
    var repeaterState: RepeaterState = RepeaterState.NONE

    @JvmField
    var repeaterIdentifier: String = ""

    @JvmField
    var repeaterSoftware: SoftwareInfo? = null

    @JvmField
    var region: Int = 0

    /**
     * 1 for a receiver whose data record marks it keyed, 0 otherwise.
     */
    @JvmField
    var keyed: Int = 0

    @JvmField
    var s3pEnabled: Boolean = false

    @JvmField
    var autoLocation: CalibrationState = CalibrationState(false)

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
        slot = position
        state = label.modeAt(position)
        pairingMode = pairingModeOf(state)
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
        slot = other.slot
        identifier = other.identifier
        software = other.software
        state = other.state
        type = other.type
        pairingMode = other.pairingMode
        repeaterState = other.repeaterState
        repeaterIdentifier = other.repeaterIdentifier
        repeaterSoftware = other.repeaterSoftware
        region = other.region
        keyed = other.keyed
        s3pEnabled = other.s3pEnabled
        autoLocation = CalibrationState(other.autoLocation)
        pressureCompensation = other.pressureCompensation
        alertEnabled = other.alertEnabled
        ignored = other.ignored
        axles = other.axles.map { Axle(it) }
        bannerAxles = other.bannerAxles.map { Axle(it) }
    }

    private constructor(parcel: Parcel) {
        position = parcel.readInt()
        slot = position
        identifier = parcel.readString() ?: ""
        software = ParcelReader.readParcelable(parcel, SoftwareInfo::class.java) ?: SoftwareLookup.DEFAULT
        state = ReceiverMode.valueOf(parcel.readString() ?: ReceiverMode.DISABLE.name)
        type = WheelType.valueOf(parcel.readString() ?: WheelType.NONE.name)
        pairingMode = ForcedState.valueOf(parcel.readString() ?: ForcedState.DISABLE.name)
        repeaterState = RepeaterState.valueOf(parcel.readString() ?: RepeaterState.NONE.name)
        repeaterIdentifier = parcel.readString() ?: ""
        repeaterSoftware = ParcelReader.readParcelable(parcel, SoftwareInfo::class.java)
        region = parcel.readInt()
        keyed = parcel.readInt()
        s3pEnabled = parcel.readInt() != 0
        autoLocation = CalibrationState.CREATOR.createFromParcel(parcel)
        pressureCompensation = parcel.readInt() != 0
        alertEnabled = parcel.readInt() != 0
        ignored = parcel.readInt() != 0
        axles = parcel.createTypedArrayList(Axle.CREATOR) ?: emptyList()
        bannerAxles = parcel.createTypedArrayList(Axle.CREATOR) ?: emptyList()
    }

    /**
     * The identifier, under the names the ECU readers and the ping step use.
     */
    var sensorId: String
        get() = identifier
        set(value) {
            identifier = value
        }

    /**
     * The address a ping of this receiver goes to: its identifier once known, before that the
     * broadcast address that every receiver on the frequency answers.
     */
    val name: String
        get() = identifier.ifEmpty { BROADCAST_ADDRESS }

    val address: String
        get() = identifier

    val index: Int
        get() = position

    /**
     * The pairing mode, under the name the ping step uses.
     */
    var mode: ForcedState
        get() = pairingMode
        set(value) {
            pairingMode = value
        }

    /**
     * The repeater, as the ping step shows it in this receiver's banner.
     */
    val linkedSerial: String
        get() = repeaterIdentifier

    val linkedPosition: Int
        get() = position

    /**
     * The autoloc settings, under the names the ECU readers and the calibration screen use.
     */
    val autoloc: CalibrationState
        get() = autoLocation

    val calibration: CalibrationState
        get() = autoLocation

    /**
     * The autoloc values the sensor learning step edits: reading gives a new CalibrationState,
     * and assigning one takes its values over.
     */
    var autolocState: CalibrationState
        get() = CalibrationState.from(autoLocation)
        set(value) {
            autoLocation.enabled = value.enabled
            autoLocation.autoloc = value.autoloc
            autoLocation.mode = value.mode
        }

    /**
     * The operating state's place in ReceiverMode, which the setup routine passes on.
     */
    val level: Int
        get() = state.ordinal

    /**
     * The label a list shows for the receiver, as receiverLabel.
     */
    val text: String
        get() = receiverLabel()

    /**
     * The axles, under the name the configuration write passes them on with to the writing of
     * their pressure thresholds.
     */
    val wheelIdentifiers: List<Axle>
        get() = axles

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
     * A receiver is configured when the vehicle type code puts one at its position (any letter but
     * D, or axles), identified or not: a wheel grid with two or more is a full trailer.
     */
    fun isConfigured(): Boolean = state != ReceiverMode.DISABLE

    /**
     * A receiver is connected once it has answered with its identifier.
     */
    fun isConnected(): Boolean = identifier.isNotEmpty()

    fun hasRepeater(): Boolean = repeaterState != RepeaterState.NONE

    /**
     * Whether the position holds a receiver in use (an ECU), as isEnabled.
     */
    fun hasEcu(): Boolean = isEnabled()

    /**
     * Whether the receiver uses its repeater (RPT).
     */
    fun hasRpt(): Boolean = repeaterState == RepeaterState.ENABLE

    fun isRoadtrain(): Boolean = pairingMode == ForcedState.ROADTRAIN

    fun isRemote(): Boolean = type.isRemote()

    /**
     * An enabled receiver with an identifier can be written.
     */
    fun canWrite(): Boolean = isEnabled() && identifier.isNotEmpty()

    /**
     * Every enabled receiver can be pinged.
     */
    fun canPing(): Boolean = isEnabled()

    /**
     * An enabled receiver on the vehicle's own link carries pings, its own and those of the remote
     * receivers behind it, which are reached only through it.
     */
    fun canRelay(): Boolean = isEnabled() && !isRemote()

    fun getForcedState(): ForcedState = pairingMode

    fun getRepeaterState(): RepeaterState = repeaterState

    /**
     * Paired for good: the ECU keeps this receiver's identifier.
     */
    fun isPaired(): Boolean = pairingMode == ForcedState.FORCED

    /**
     * Paired by learning: the ECU learns the receiver once or whenever it is heard.
     */
    fun isLearning(): Boolean = pairingMode == ForcedState.ENABLE || pairingMode == ForcedState.ENABLE_ONE_SHOT

    /**
     * Without an identifier of its own: a road-train receiver, paired with the all-F id.
     */
    fun isEmpty(): Boolean = pairingMode == ForcedState.ROADTRAIN

    /**
     * The identifier as eight hex digits, zero-padded on the left.
     */
    fun getHexId(): String = identifier.padStart(8, '0')

    /**
     * The repeater identifier as eight hex digits, zero-padded on the left.
     */
    fun get_rptId(): String = repeaterIdentifier.padStart(8, '0')

    /**
     * Every wheel slot of every axle, in axle order.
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
        parcel.writeString(pairingMode.name)
        parcel.writeString(repeaterState.name)
        parcel.writeString(repeaterIdentifier)
        parcel.writeParcelable(repeaterSoftware, flags)
        parcel.writeInt(region)
        parcel.writeInt(keyed)
        parcel.writeInt(if (s3pEnabled) 1 else 0)
        autoLocation.writeToParcel(parcel, 0)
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
        /**
         * The address every receiver answers, whatever its identifier.
         */
        const val BROADCAST_ADDRESS = "FFFFFFFF"

        @JvmField
        val CREATOR: Parcelable.Creator<FilterItem> = object : Parcelable.Creator<FilterItem> {
            override fun createFromParcel(source: Parcel): FilterItem = FilterItem(source)
            override fun newArray(size: Int): Array<FilterItem?> = arrayOfNulls(size)
        }

        /**
         * The pairing mode a receiver starts with: its operating state, a standby receiver being
         * learned once.
         */
        @JvmStatic
        fun pairingModeOf(state: ReceiverMode): ForcedState = when (state) {
            ReceiverMode.DISABLE -> ForcedState.DISABLE
            ReceiverMode.ENABLE -> ForcedState.ENABLE
            ReceiverMode.FORCED -> ForcedState.FORCED
            ReceiverMode.STANDBY -> ForcedState.ENABLE_ONE_SHOT
        }
    }
}

/**
 * The frame state a receiver's banner shows: framed while the receiver is enabled.
 */
fun FilterItem.toFrameState(): FrameState = if (isEnabled()) FrameState.FRAME else FrameState.NO_FRAME
