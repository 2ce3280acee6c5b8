/*
 * Checksum of a hexadecimal string as used by the command lines: a CRC-8 (polynomial 0x1D) over
 * the bytes the hex digits spell, started from the given initial value, written as two uppercase
 * hex digits. An odd trailing digit is ignored.
 */
package unnamed;

import java.util.Locale;

public final class Checksum {
    private Checksum() {
    }

    public static String calculate(String hex, int initialValue) {
        int crc = initialValue & 0xFF;
        for (int index = 0; index + 1 < hex.length(); index += 2) {
            crc ^= Integer.parseInt(hex.substring(index, index + 2), 16);
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x1D) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return String.format(Locale.ROOT, "%02X", crc);
    }
}
