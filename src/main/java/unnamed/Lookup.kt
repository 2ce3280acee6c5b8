/*
 * The receiver software versions the app knows, looked up by version string.
 */
package unnamed

class Lookup(@JvmField val records: List<SoftwareInfo>) {
    fun find(version: String): SoftwareInfo? = records.firstOrNull { it.version == version }
}
