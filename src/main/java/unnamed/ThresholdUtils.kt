/*
 * Pressure and temperature threshold tables of the clients. Temperatures are stored raw, as
 * degrees Celsius plus 50, with 255 meaning the warning is off. Pressure rates are fractions of the
 * nominal pressure; nominal pressures are raw sensor values. A FallbackValue lists the allowed
 * values, the value that means "off" (for a rate table, the value taken for a rate it does not
 * list) and the default; a ValueList lists the values a slider offers and the one selected at
 * first. For a client taken from the settings (FROMSETTINGS) the tables follow the type last given
 * to setSource.
 */
package unnamed

object ThresholdUtils {
    /**
     * Read by callers only to make sure the tables are initialised.
     */
    @JvmField
    val stability: Int = 0

    /**
     * Read by callers only to make sure the tables are initialised.
     */
    @JvmField
    val level: Int = 0

    const val TEMPERATURE_OFFSET = 50
    const val TEMPERATURE_INACTIVE = 255

    /**
     * Pressure range, in kPa, that a sensor's raw pressure byte covers.
     */
    const val SENSOR_PRESSURE_RANGE = 1400f

    /**
     * Allowed warning temperatures, raw: 60 to 130 degrees Celsius in steps of 5.
     */
    private val temperatures: List<Int> = (60..130 step 5).map { it + TEMPERATURE_OFFSET }

    private val pressureRates: List<Float> = listOf(1.1f, 1.15f, 1.2f, 1.25f, 1.3f)

    /**
     * The client type the FROMSETTINGS tables follow.
     */
    @Volatile
    var source: ClientType = ClientType.GENERIC
        private set

    private fun resolve(type: ClientType): ClientType = if (type == ClientType.FROMSETTINGS) source else type

    /**
     * Makes the FROMSETTINGS tables follow type. extra and mask stand for optional arguments that
     * are left at their defaults.
     */
    @JvmStatic
    fun setSource(type: ClientType, extra: Any?, mask: Int) {
        source = type
    }

    /**
     * The warning temperature of a client's vehicles: 85 degrees Celsius, or off for a client
     * without a type.
     */
    @JvmStatic
    fun temperatureSetting(type: ClientType): FallbackValue {
        val default = if (resolve(type) == ClientType.NONE) TEMPERATURE_INACTIVE else 85 + TEMPERATURE_OFFSET
        return FallbackValue(temperatures, TEMPERATURE_INACTIVE, default)
    }

    /**
     * The warning temperature of a vehicle not chosen yet: the same values, off by default.
     */
    @JvmStatic
    fun initialTemperatureSetting(type: ClientType): FallbackValue =
        FallbackValue(temperatures, TEMPERATURE_INACTIVE, TEMPERATURE_INACTIVE)

    /**
     * The high-pressure warning rate of a client's vehicles: 1.25 times the nominal pressure by
     * default, 0 meaning off.
     */
    @JvmStatic
    fun pressureRateSetting(type: ClientType): FallbackValue = FallbackValue(pressureRates, 0f, 1.25f)

    /*
     * The axle dialog's tables (and the report's) read a FallbackValue the other way round: its
     * defaultValue is the value that means "off", shown as inactive, and a value the table does not
     * list is taken as its fallback.
     */

    /**
     * Low-pressure warning rates (the axle dialog's warning slider): 0.9 for a rate not listed, 0
     * meaning off.
     */
    @JvmStatic
    fun lowerLimits(type: ClientType): FallbackValue = FallbackValue(rates(0.7f, 0.95f), 0.9f, 0f)

    /**
     * Low-pressure alert rates (the axle dialog's alert slider): 0.75 for a rate not listed, 0
     * meaning off.
     */
    @JvmStatic
    fun upperLimits(type: ClientType): FallbackValue = FallbackValue(rates(0.5f, 0.8f), 0.75f, 0f)

    /**
     * Warning temperatures (the axle dialog's temperature slider), the last one off: 85 degrees
     * Celsius for a temperature not listed.
     */
    @JvmStatic
    fun warningLimits(type: ClientType): FallbackValue =
        FallbackValue(temperatures + TEMPERATURE_INACTIVE, 85 + TEMPERATURE_OFFSET, TEMPERATURE_INACTIVE)

    /**
     * Nominal pressures as raw sensor values, as the wheels store them: 300 to 1200 kPa in steps
     * of 25, 900 selected.
     */
    @JvmStatic
    fun thresholdOptions(type: ClientType): ValueList {
        val converter = createConverter(type, "k", "C")
        return ValueList((300..1200 step 25).map { converter.convert(it.toFloat()) }, converter.convert(900f))
    }

    /**
     * Whether the high-pressure dialog may apply its values to every axle at once; every client
     * with a type may.
     */
    @JvmStatic
    fun supportsValuesOnAllAxles(type: ClientType): Boolean = resolve(type) != ClientType.NONE

    /**
     * The converter of a client's sensors: every client's sensors report pressure on the fixed
     * scale (converter type 0, 0 to 1400 kPa over the raw byte), shown in pressureUnit.
     */
    @JvmStatic
    fun createConverter(type: ClientType, pressureUnit: String, temperatureUnit: String): PressureConverter =
        PressureConverter(1400f, pressureUnit, temperatureUnit, 0)

    /**
     * High-pressure warning rates (the axle dialog's high warning slider): those of
     * pressureRateSetting, 1.25 for a rate not listed, 0 meaning off.
     */
    @JvmStatic
    fun createThreshold(type: ClientType): FallbackValue = FallbackValue(pressureRates, 1.25f, 0f)

    /**
     * The sensor pressure range used for a truck brand; every brand's sensors cover 1400 kPa.
     * extra and mask stand for optional arguments left at their defaults.
     */
    @JvmStatic
    fun forBrand(brand: KeyBrand, extra: Any?, mask: Int): BrandThreshold = BrandThreshold(brand, SENSOR_PRESSURE_RANGE)

    /**
     * Rates from first to last in steps of 0.05.
     */
    private fun rates(first: Float, last: Float): List<Float> {
        val steps = Math.round((last - first) / 0.05f)
        return (0..steps).map { Math.round((first + it * 0.05f) * 100f) / 100f }
    }

    /**
     * The pressure range, as threshold, that sensors of a brand report over.
     */
    class BrandThreshold(@JvmField val brand: KeyBrand, @JvmField val threshold: Float)
}
