/*
 * The brands a receiver's security access can belong to. Each brand has its own key mask: the
 * key answering a seed is the seed (four bytes, hexadecimal) XOR that mask. GENERIC is the brand
 * of sensors and settings that belong to no particular one.
 */
package unnamed;

import java.util.Locale;

public enum KeyBrand implements CalibrationSettings {
    GENERIC_TRAILER(0x5A3C96E1),
    OEM_TRAILER(0x3C5AE196),
    WIELTON(0x96E15A3C),
    GENERIC_TRUCK_BUS(0xE1963C5A),
    FORD(0x69C3A51E),
    KB_TRUCK_BUS(0xC3691EA5),
    GENERIC(0xA51E69C3);

    public final int keyMask;

    KeyBrand(int keyMask) {
        this.keyMask = keyMask;
    }

    /** Key for a seed given as up to eight hexadecimal digits, as eight uppercase digits. */
    public String computeKey(String seedHex) {
        long seed = Long.parseLong(seedHex, 16) & 0xFFFFFFFFL;
        return String.format(Locale.ROOT, "%08X", (seed ^ (keyMask & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
    }
}
