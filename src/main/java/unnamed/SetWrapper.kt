/*
 * A read-only Set view of an ObjectSet, whose elements can also be read straight from its arrays.
 */
package unnamed

class SetWrapper(@JvmField val elements: ObjectSet) : AbstractSet<Any?>() {

    private fun snapshot(): List<Any?> {
        val values = elements.values
        val keys = elements.keys
        val out = ArrayList<Any?>()
        for (group in 0 until keys.size - 1) {
            var block = keys[group]
            for (slot in 0 until 8) {
                if ((block and 0xffL) < 128L) {
                    out.add(values[(group shl 3) + slot])
                }
                block = block shr 8
            }
        }
        return out
    }

    override val size: Int
        get() = snapshot().size

    override fun iterator(): Iterator<Any?> = snapshot().iterator()
}
