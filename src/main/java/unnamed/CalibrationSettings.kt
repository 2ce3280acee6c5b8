/*
 * The security-key family of an ECU, which opens its protected session before autoloc and
 * configuration data are read or written: it turns the seed the ECU sends into the key it
 * expects. The key brands are such families; DEFAULT is the generic brand, for an ECU that
 * belongs to no particular one.
 */
package unnamed

interface CalibrationSettings {
    /**
     * The key for a seed given as hexadecimal digits, as the ECU expects it back.
     */
    fun computeKey(seedHex: String): String

    companion object {
        @JvmField
        val DEFAULT: CalibrationSettings = of(KeyBrand.GENERIC)

        /**
         * The family whose keys brand computes.
         */
        @JvmStatic
        fun of(brand: KeyBrand): CalibrationSettings = object : CalibrationSettings {
            override fun computeKey(seedHex: String): String = brand.computeKey(seedHex)

            override fun toString(): String = brand.name
        }
    }
}
