/*
 * Builds receivers from vehicle type codes and codes back from vehicles. In an axle code each of
 * the two hex digits describes one side: the first the left slots (outer 0, inner 1), the second
 * the right slots (outer 3, inner 2). Digit 0 has no wheel, 1 one wheel (the inner slot draws the
 * axle bar), 2 two wheels, 3 one wide wheel, 5 one spare, 7 a spare and a wheel, a an inactive
 * spare and b an inactive spare and a wheel; any other digit counts as 0. toLayout writes a
 * vehicle's current wheel states back into digits, keeping each token's brackets. A format is a
 * digit map applied to the axle codes of a code before codes are stored or compared.
 */
package unnamed

import android.util.SparseArray

object ReceiverFactory {

    /**
     * Matches every bracket character of a token.
     */
    @JvmField
    val cleanupPattern: Lazy<CachedPattern> = lazy { DiagnosticSpecFactory(19).get() as CachedPattern }

    /**
     * The pattern a whole vehicle type code must match.
     */
    @JvmField
    val labels: LazyValue = LazyValue(DiagnosticSpecFactory(23))

    /**
     * Stored layouts keep spares active: an inactive spare is stored as an active one.
     */
    @JvmField
    val storageFormats: Map<Char, Char> = mapOf('a' to '5', 'b' to '7')

    /**
     * Layouts compare without their spares.
     */
    @JvmField
    val comparisonFormats: Map<Char, Char> = mapOf('a' to '0', 'b' to '1', '5' to '0', '7' to '1')

    private const val DEFAULT_CODE = "[D] [D] [D] [D]"

    /**
     * The (outer, inner) states of one side digit.
     */
    @JvmStatic
    fun sideStates(digit: Char): Pair<WheelPosition, WheelPosition> = when (digit.lowercaseChar()) {
        '1' -> WheelPosition.VISIBLE to WheelPosition.AXLE
        '2' -> WheelPosition.VISIBLE to WheelPosition.VISIBLE
        '3' -> WheelPosition.VISIBLE_LARGE to WheelPosition.INVISIBLE
        '5' -> WheelPosition.INVISIBLE to WheelPosition.SPARE_VISIBLE
        '7' -> WheelPosition.VISIBLE to WheelPosition.SPARE_VISIBLE
        'a' -> WheelPosition.INVISIBLE to WheelPosition.SPARE_VISIBLE_INACTIVE
        'b' -> WheelPosition.VISIBLE to WheelPosition.SPARE_VISIBLE_INACTIVE
        else -> WheelPosition.INVISIBLE to WheelPosition.INVISIBLE
    }

    /**
     * Writes the states of one side digit into slots outer and inner.
     */
    @JvmStatic
    fun applyCode(slots: MutableList<WheelPosition>, digit: Char, outer: Int, inner: Int) {
        val (outerState, innerState) = sideStates(digit)
        slots[outer] = outerState
        slots[inner] = innerState
    }

    /**
     * The four slot states of a two-digit axle code.
     */
    @JvmStatic
    fun wheelStates(axleCode: String): List<WheelPosition> {
        val slots = MutableList(4) { WheelPosition.INVISIBLE }
        if (axleCode.length >= 2) {
            applyCode(slots, axleCode[0], 0, 1)
            applyCode(slots, axleCode[1], 3, 2)
        }
        return slots
    }

    /**
     * The digit for one side; an inactive wheel (its axle unchecked on the wheel grid) counts as
     * no wheel.
     */
    @JvmStatic
    fun sideDigit(outer: WheelPosition, inner: WheelPosition): Char {
        val outerWheel = outer == WheelPosition.VISIBLE
        val innerWheel = inner == WheelPosition.VISIBLE
        return when {
            outer == WheelPosition.VISIBLE_LARGE -> '3'
            inner == WheelPosition.SPARE_VISIBLE -> if (outerWheel) '7' else '5'
            inner == WheelPosition.SPARE_VISIBLE_INACTIVE -> if (outerWheel) 'b' else 'a'
            outerWheel && innerWheel -> '2'
            outerWheel || innerWheel -> '1'
            else -> '0'
        }
    }

    @JvmStatic
    fun axleCode(axle: Axle): String {
        val states = axle.wheels.map { it.state }
        return "${sideDigit(states[0], states[1])}${sideDigit(states[3], states[2])}"
    }

    /**
     * Receivers 0 to 3 for the positions of a code; positions the code lacks are disabled.
     */
    @JvmStatic
    fun createReceivers(label: VehicleLabel): SparseArray<FilterItem> {
        val receivers = SparseArray<FilterItem>(4)
        for (position in 0 until 4) {
            receivers.put(position, FilterItem(position, label))
        }
        return receivers
    }

    /**
     * The label for a code, or the blank vehicle when the code does not match the code pattern.
     */
    @JvmStatic
    fun parseLabel(code: String): VehicleLabel {
        val pattern = labels.getValue() as CachedPattern
        return if (pattern.matches(code.trim())) VehicleLabel(code) else SimpleVehicleLabel(DEFAULT_CODE)
    }

    @JvmStatic
    fun parseLayout(code: String): VehicleLabel = parseLabel(code)

    @JvmStatic
    fun typeOf(code: String): VehicleLabel = parseLabel(code)

    /**
     * The axle codes of each receiver of a vehicle, in position order, from its current wheels.
     */
    @JvmStatic
    fun collect(vehicle: TpmsVehicle): List<Pair<String, List<String>>> {
        val result = ArrayList<Pair<String, List<String>>>()
        val receivers = vehicle.receivers
        for (i in 0 until receivers.size()) {
            val receiver = receivers.valueAt(i) as FilterItem
            val token = vehicle.vehicleType.tokenAt(receiver.position) ?: "[D]"
            result.add(token to receiver.axles.map { axleCode(it) })
        }
        return result
    }

    /**
     * A code from collected tokens: a token with axles gets the collected axle codes between its
     * own brackets; a letter token is kept as it is.
     */
    @JvmStatic
    fun build(collected: List<Pair<String, List<String>>>): String =
        collected.joinToString(" ") { (token, axleCodes) ->
            if (axleCodes.isEmpty() || token.length < 2) token
            else token.first() + axleCodes.joinToString("-") + token.last()
        }

    @JvmStatic
    fun toLayout(vehicle: TpmsVehicle): String = build(collect(vehicle))

    @JvmStatic
    fun describe(vehicle: TpmsVehicle): String = toLayout(vehicle)

    /**
     * Maps the axle-code digits of a code through format; brackets and letters stay as they are.
     */
    @JvmStatic
    fun formatLayout(code: String, format: Map<Char, Char>): String {
        val label = VehicleLabel(code)
        return label.values.indices.joinToString(" ") { index ->
            val token = label.values[index]
            val axleCodes = label.axleCodesAt(index)
            if (axleCodes.isEmpty() || token.length < 2) token
            else token.first() + axleCodes.joinToString("-") { axle ->
                axle.map { format[it] ?: it }.joinToString("")
            } + token.last()
        }
    }
}
