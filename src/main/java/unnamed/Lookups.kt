/*
 * Holds the table of known software versions, built once from DiagnosticSpecFactory kinds 0 to 5.
 */
package unnamed

object Lookups {
    @JvmField
    val instance: Lookup = Lookup((0..5).map { DiagnosticSpecFactory(it).get() as SoftwareInfo })
}
