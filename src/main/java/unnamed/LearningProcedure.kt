/*
 * What the wizard asks of a receiver reading procedure: take a receiver found on the link, run a
 * read on a list of receiver positions, stop everything, and tell which ECU kind it works with.
 */
package unnamed

interface LearningProcedure {
    fun processWheel(ecuData: FilterItem?)

    suspend fun runOnWheels(ecuTypes: List<Int>, index: Int): Any?

    fun stop()

    fun usesGenericEcu(): Boolean
}
