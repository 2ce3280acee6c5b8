/*
 * Packs two ints into one long, the first in the high 32 bits and the second in the low 32.
 */
package unnamed;

public abstract class StreamReader {
    public static long pack(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }
}
