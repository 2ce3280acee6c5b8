/*
 * Pads a string to a length with a padding character, at its start or at its end, handing on to
 * the standard library's padStart and padEnd.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class TextPadding {
    private TextPadding() {
    }

    /**
     * pad(2, "a", "0", true) gives "0a"; a text already as long as length is returned unchanged.
     */
    public static String pad(int length, String text, String padding, boolean atStart) {
        char padChar = padding.charAt(0);
        return atStart ? StringsKt.padStart(text, length, padChar) : StringsKt.padEnd(text, length, padChar);
    }
}
