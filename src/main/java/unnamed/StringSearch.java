/*
 * String searches and slices used across the app and the library code, each handing on to the
 * Kotlin text functions: blank tests, index searches, region matches, splits, chunks and the
 * leading or trailing two-character checksum of a hex string.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringSearch {
    private StringSearch() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    /**
     * flags is the default-argument mask of the Kotlin call; every caller leaves ignoreCase at its
     * default, false.
     */
    public static int indexOf(CharSequence text, String string, int startIndex, int flags) {
        return StringsKt.indexOf(text, string, startIndex, false);
    }

    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    public static int indexOf(CharSequence text, char c, int startIndex, int flags) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static int indexOf(CharSequence text, char c) {
        return StringsKt.indexOf(text, c, 0, false);
    }

    public static boolean regionMatchesAt(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List<String> chunked(CharSequence text, int size) {
        return StringsKt.chunked(text, size);
    }

    /**
     * The text that follows the first count characters, for example the payload of a reply after
     * its header.
     */
    public static String firstChars(String text, int count) {
        return StringsKt.drop(text, count);
    }

    /**
     * The last two characters of a hex string, where the checksum byte sits.
     */
    public static String tail(String text) {
        return StringsKt.takeLast(text, 2);
    }

    /**
     * Everything before the last two characters, the part a checksum is computed over.
     */
    public static String head(String text) {
        return StringsKt.dropLast(text, 2);
    }

    public static String trailing(String text) {
        return tail(text);
    }

    public static String leading(String text) {
        return head(text);
    }

    public static String substringAfter(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    public static String enclosingName(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    public static String substringAfterDollar(String text) {
        return StringsKt.substringAfter(text, '$', text);
    }

    public static String simpleOnlyName(String text) {
        return StringsKt.substringAfter(text, '$', text);
    }
}
