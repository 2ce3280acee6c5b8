/*
 * One axle of a receiver's drawing: four wheel slots (0 left outer, 1 left inner, 2 right inner,
 * 3 right outer), the frame drawn around it and the up to two receiver labels shown beside it.
 * axleCount is the number of axles of the receiver the axle belongs to and axleIndex its place
 * among them, which AxleView uses to pick the dashed frame outline. id is unique within a vehicle
 * (receiverId * 8 + axleIndex) and keys the axle check boxes of VehicleViewChanging. The axle's
 * address in the receiver's commands is the first digit of its wheels' codes followed by 0.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class Axle @JvmOverloads constructor(
    @JvmField val axleCount: Int,
    @JvmField val axleIndex: Int,
    wheelStates: List<WheelPosition>,
    @JvmField var frameState: FrameState,
    @JvmField var receiverText: String?,
    @JvmField var secondReceiverText: String?,
    @JvmField val receiverId: Int = 0
) : Parcelable {

    /**
     * One Wheel per given state, positioned four per axle so position % 4 is the slot.
     */
    val wheels: ArrayList<Wheel> = ArrayList(wheelStates.mapIndexed { slot, state ->
        Wheel(axleIndex * 4 + slot, "", state, WheelCode(receiverId, axleIndex, slot))
    })

    /**
     * Same value as axleIndex, under the names the receiver model and the report use.
     */
    @JvmField
    val position: Int = axleIndex

    @JvmField
    val index: Int = axleIndex

    @JvmField
    val id: Int = receiverId * 8 + axleIndex

    /**
     * Same value as id, under the name the axle dialog uses.
     */
    @JvmField
    val axleId: Int = id

    /**
     * Same value as receiverId.
     */
    @JvmField
    val receiverIndex: Int = receiverId

    /**
     * Copies the frame, the labels and every wheel, so the copy can be changed on its own.
     */
    constructor(other: Axle) : this(
        other.axleCount,
        other.axleIndex,
        other.wheels.map { it.state },
        other.frameState,
        other.receiverText,
        other.secondReceiverText,
        other.receiverId
    ) {
        for (slot in wheels.indices) {
            wheels[slot] = Wheel(other.wheels[slot])
        }
    }

    /**
     * True when at least one slot carries a wheel or a spare.
     */
    fun hasWheels(): Boolean = wheels.any { it.state.isSelected() }

    /**
     * The four slots, under the name the axle dialog uses.
     */
    fun wheels(): List<Wheel> = wheels

    /**
     * The slots that carry a wheel or a spare, in slot order.
     */
    fun getSelectedWheels(): List<Wheel> = wheels.filter { it.state.isSelected() }

    /**
     * The axle's address in commands, as the threshold write builds it from the wheel code: "10"
     * for the second axle of receiver 1, or empty for an axle without wheels.
     */
    fun address(): String = if (hasWheels()) wheels.last().location.substring(0, 1) + "0" else ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(axleCount)
        parcel.writeInt(axleIndex)
        parcel.writeString(frameState.name)
        parcel.writeString(receiverText)
        parcel.writeString(secondReceiverText)
        parcel.writeInt(receiverId)
        parcel.writeTypedList(wheels)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Axle(receiverId=$receiverId, axleIndex=$axleIndex, axleCount=$axleCount, frameState=$frameState, wheels=$wheels)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Axle> = object : Parcelable.Creator<Axle> {
            override fun createFromParcel(source: Parcel): Axle {
                val axleCount = source.readInt()
                val axleIndex = source.readInt()
                val frameState = FrameState.valueOf(source.readString() ?: FrameState.NO_FRAME.name)
                val receiverText = source.readString()
                val secondReceiverText = source.readString()
                val receiverId = source.readInt()
                val wheels = source.createTypedArrayList(Wheel.CREATOR) ?: ArrayList()
                val axle = Axle(axleCount, axleIndex, wheels.map { it.state }, frameState, receiverText, secondReceiverText, receiverId)
                for (slot in wheels.indices) {
                    if (slot < axle.wheels.size) axle.wheels[slot] = wheels[slot]
                }
                return axle
            }

            override fun newArray(size: Int): Array<Axle?> = arrayOfNulls(size)
        }
    }
}
