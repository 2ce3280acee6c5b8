/*
 * Small static helpers: the trace section around a typeface creation, the changed-flags update of
 * a restarted composable call, and the decoding of a repeater (RPT) pairing-mode reply into its
 * receiver.
 */
package unnamed;

import android.os.Trace;

public final class SizeUtils {
    /**
     * The low bit of each three-bit group of a changed-flags word; the word's bit 0 is left out.
     */
    private static final int CHANGED_LOW_BITS;
    private static final int CHANGED_HIGH_BITS;
    private static final int CHANGED_KEEP_BITS;

    static {
        int low = 0;
        for (int group = 0; group < 10; group++) {
            low |= 1 << (1 + group * 3);
        }
        CHANGED_LOW_BITS = low;
        CHANGED_HIGH_BITS = low << 1;
        CHANGED_KEEP_BITS = ~(CHANGED_LOW_BITS | CHANGED_HIGH_BITS);
    }

    private SizeUtils() {
    }

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    /**
     * Turns the "same" and "different" marks of every parameter into "uncertain", so a restarted
     * call compares its arguments again; the other bits are kept.
     */
    public static int updateFlags(int flags) {
        int lowBits = flags & CHANGED_LOW_BITS;
        int highBits = flags & CHANGED_HIGH_BITS;
        return (flags & CHANGED_KEEP_BITS) | (lowBits | (highBits >> 1)) | ((lowBits << 1) & highBits);
    }

    /**
     * A reply of at least ten characters carries the repeater id in its first eight and the mode
     * in the next two. The all-zero and all-F ids mean no repeater: the id is then stored empty
     * and the repeater disabled. Shorter replies leave the receiver unchanged.
     */
    public static void parseRpt(FilterItem receiver, String reply) {
        if (reply == null || reply.length() < 10) {
            return;
        }
        String id = reply.substring(0, 8);
        boolean none = id.equals("00000000") || id.equals("FFFFFFFF");
        receiver.repeaterIdentifier = none ? "" : id;
        receiver.repeaterState = none ? RepeaterState.DISABLE : RepeaterState.ENABLE;
    }
}
