/*
 * Left padding of texts to a fixed width with the first character of a padding string, handing on
 * to the Kotlin standard library.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class PadUtils {
    /**
     * Read by callers before padStart, so the class is initialised first.
     */
    public static final int initMarker = 0;

    /**
     * Pads text at the start to width when pad is true; otherwise returns text unchanged.
     */
    public static String padStart(int width, String text, String padding, boolean pad) {
        if (!pad) {
            return text;
        }
        return StringsKt.padStart(text, width, padding.charAt(0));
    }
}
