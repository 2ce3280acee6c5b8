/*
 * Swaps axle codes of a vehicle type code through a code-to-code map, such as the pairs that turn
 * single-wheel axles into twin-wheel axles and back.
 */
package unnamed

object WheelMapping {

    /**
     * "11" and "22" exchanged in both directions.
     */
    @JvmField
    val mappings: Lazy<Map<*, *>> = lazy { DiagnosticSpecFactory(17).get() as Map<*, *> }

    /**
     * The code with every axle code found in mapping replaced by its partner.
     */
    @JvmStatic
    fun translate(code: String, mapping: Map<String, String>): String {
        val label = VehicleLabel(code)
        return label.values.indices.joinToString(" ") { index ->
            val token = label.values[index]
            val axleCodes = label.axleCodesAt(index)
            if (axleCodes.isEmpty() || token.length < 2) token
            else token.first() + axleCodes.joinToString("-") { mapping[it] ?: it } + token.last()
        }
    }

    @JvmStatic
    fun parseLayout(code: String): VehicleLabel = ReceiverFactory.parseLayout(code)
}
