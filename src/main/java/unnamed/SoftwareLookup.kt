/*
 * The table of known ECU, repeater and sensor-module software. Each record is built once, on first
 * use, by RoadTruckPartSource (by its index) or DiagnosticSpecFactory (kinds 0 to 5); entries
 * past the known records take RoadTruckPartSource's fallback record. lookup turns an eight
 * character version read from a unit into a record of this table.
 */
package unnamed

object SoftwareLookup {
    /**
     * Stands for a unit whose software is not known yet.
     */
    @JvmField
    val DEFAULT = SoftwareInfo("", DeviceModel.EMPTY, ClientType.GENERIC)

    /**
     * The record lookup starts from: the empty default.
     */
    @JvmField
    val companion: SoftwareInfo = DEFAULT

    @JvmField val entry01: Lazy<Any?> = lazy(RoadTruckPartSource(0))
    @JvmField val entry02: Lazy<Any?> = lazy(RoadTruckPartSource(1))
    @JvmField val entry03: Lazy<Any?> = lazy(RoadTruckPartSource(2))
    @JvmField val entry04: Lazy<Any?> = lazy(RoadTruckPartSource(3))
    @JvmField val entry05: Lazy<Any?> = lazy(RoadTruckPartSource(4))
    @JvmField val entry06: Lazy<Any?> = lazy(RoadTruckPartSource(5))
    @JvmField val entry07: Lazy<Any?> = lazy(RoadTruckPartSource(6))
    @JvmField val entry08: Lazy<Any?> = lazy(RoadTruckPartSource(7))
    @JvmField val entry09: Lazy<Any?> = lazy(RoadTruckPartSource(8))
    @JvmField val entry10: Lazy<Any?> = lazy(RoadTruckPartSource(9))
    @JvmField val entry11: Lazy<Any?> = lazy(RoadTruckPartSource(10))
    @JvmField val entry12: Lazy<Any?> = lazy(RoadTruckPartSource(11))
    @JvmField val entry13: Lazy<Any?> = lazy(RoadTruckPartSource(12))
    @JvmField val entry14: Lazy<Any?> = lazy(RoadTruckPartSource(13))
    @JvmField val entry15: Lazy<Any?> = lazy(RoadTruckPartSource(14))
    @JvmField val entry16: Lazy<Any?> = lazy(RoadTruckPartSource(15))
    @JvmField val entry17: Lazy<Any?> = lazy(RoadTruckPartSource(16))
    @JvmField val entry18: Lazy<Any?> = lazy(RoadTruckPartSource(17))
    @JvmField val entry19: Lazy<Any?> = lazy(RoadTruckPartSource(18))
    @JvmField val entry20: Lazy<Any?> = lazy(RoadTruckPartSource(19))
    @JvmField val entry21: Lazy<Any?> = lazy(RoadTruckPartSource(20))
    // Indexes 21 and 22 of RoadTruckPartSource are the lists built from this table.
    @JvmField val entry22: Lazy<Any?> = lazy(RoadTruckPartSource(23))
    @JvmField val entry23: Lazy<Any?> = lazy(RoadTruckPartSource(24))
    @JvmField val entry24: Lazy<Any?> = lazy(RoadTruckPartSource(25))
    @JvmField val entry25: Lazy<Any?> = lazy(RoadTruckPartSource(26))
    @JvmField val entry26: Lazy<Any?> = lazy(RoadTruckPartSource(27))
    @JvmField val entry27: Lazy<Any?> = lazy(RoadTruckPartSource(28))
    @JvmField val entry28: Lazy<Any?> = lazy(DiagnosticSpecFactory(0)::get)
    @JvmField val entry29: Lazy<Any?> = lazy(DiagnosticSpecFactory(1)::get)
    @JvmField val entry30: Lazy<Any?> = lazy(DiagnosticSpecFactory(2)::get)
    @JvmField val entry31: Lazy<Any?> = lazy(DiagnosticSpecFactory(3)::get)
    @JvmField val entry32: Lazy<Any?> = lazy(DiagnosticSpecFactory(4)::get)
    @JvmField val entry34: Lazy<Any?> = lazy(RoadTruckPartSource(29))
    @JvmField val entry35: Lazy<Any?> = lazy(RoadTruckPartSource(30))
    @JvmField val entry36: Lazy<Any?> = lazy(RoadTruckPartSource(31))
    @JvmField val entry37: Lazy<Any?> = lazy(RoadTruckPartSource(32))
    @JvmField val entry38: Lazy<Any?> = lazy(RoadTruckPartSource(33))
    @JvmField val entry39: Lazy<Any?> = lazy(RoadTruckPartSource(34))
    @JvmField val entry40: Lazy<Any?> = lazy(RoadTruckPartSource(35))

    /**
     * Unlike the other entries this one is not kept: every call builds a fresh record.
     */
    @JvmStatic
    fun entry33(): SoftwareInfo = DiagnosticSpecFactory(5).get() as SoftwareInfo

    /**
     * All forty records, in entry order: the hardware whose autoloc state can be read.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val supportedHardware: Lazy<List<SoftwareInfo>> = lazy { RoadTruckPartSource(21).invoke() as List<SoftwareInfo> }

    /**
     * The last three records, which take part in autoloc learning.
     */
    @JvmStatic
    val autolocTypes: List<SoftwareInfo>
        get() {
            @Suppress("UNCHECKED_CAST")
            return autolocTypesLazy.value as List<SoftwareInfo>
        }
    private val autolocTypesLazy: Lazy<Any?> = lazy(RoadTruckPartSource(22))

    /**
     * The receiver whose XML report carries the alert flag.
     */
    @JvmField
    val alertSoftware: Lazy<Any?> = entry13

    /**
     * The software the ECU scan routine presents itself with.
     */
    @JvmField
    val instance: Lazy<Any?> = entry12

    /**
     * The generic RCU software whose old revisions need the version checks of the configuration
     * reader.
     */
    @JvmStatic
    fun rcu(): SoftwareInfo = entry12.value as SoftwareInfo

    /**
     * The record whose part number is the first six characters of version, carrying the whole
     * version read from the unit; an unknown part number gives a record of the default model and
     * client with that version.
     */
    @JvmStatic
    fun lookup(version: String): SoftwareInfo {
        val known = supportedHardware.value
        val partNumber = version.take(6)
        val match = known.firstOrNull { it.partNumber() == partNumber }
            ?: return SoftwareInfo(version, DEFAULT.model, DEFAULT.client)
        return SoftwareInfo.parse(match, version, 6)
    }
}
