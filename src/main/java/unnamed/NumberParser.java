/*
 * Small number and string helpers: an integer read from a substring in a given radix, one step of
 * a 31-based hash combination, and a StringBuilder finished with a value and a closing character.
 */
package unnamed;

import kotlin.text.CharsKt;

public final class NumberParser {
    private NumberParser() {
    }

    /**
     * Parses text[start, end) in radix after checking it through checkRadix; for example "r:4-..."
     * with 9, 11, 16, 16 reads the two hex digits at 9 and 10.
     */
    public static int parseSubstring(String text, int start, int end, int radix, int checkedRadix) {
        CharsKt.checkRadix(radix);
        return Integer.parseInt(text.substring(start, end), CharsKt.checkRadix(checkedRadix));
    }

    /**
     * (hash + value.hashCode()) * multiplier, so a data class hash can go on with its next field.
     */
    public static int combineHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String appendWithSuffix(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
