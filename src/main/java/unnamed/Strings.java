/*
 * Static string helpers that mostly forward to java.lang.String. There is also a replace-all that
 * finds matches through StringSearch, and a parser that reads digits in a given radix and returns
 * an Integer, or null where String-based parsing would throw. The parser builds its number as a
 * negative value so that Integer.MIN_VALUE can be represented.
 */
package unnamed;

public abstract class Strings extends BaseStrings {

    public static boolean endsWith(String str, String suffix) {
        return str.endsWith(suffix);
    }

    /**
     * Compares the start of str (offset 0) against a region of other; only the case-insensitive
     * path uses the overload that takes the flag.
     */
    public static final boolean regionMatches(String str, String other, int otherOffset, int length, boolean ignoreCase) {
        if (!ignoreCase) {
            return str.regionMatches(
                0,
                other,
                otherOffset,
                length
            );
        }
        return str.regionMatches(
            ignoreCase,
            0,
            other,
            otherOffset,
            length
        );
    }

    public static String replaceChar(String str, char oldChar, char newChar) {
        String fmt = str.replace(
            oldChar,
            newChar
        );
        return fmt;
    }

    public static String replaceAllOccurrences(String str, String oldValue, String newValue) {
        int occurrenceIndex = StringSearch.indexOf(
            str,
            oldValue,
            0,
            false
        );
        // With no match, the same str instance is returned and nothing is allocated.
        if (occurrenceIndex < 0) {
            return str;
        }
        int oldValueLength = oldValue.length();
        // The step is at least 1, so an empty oldValue cannot match the same index forever and
        // each search moves forward.
        int searchStep = 1;
        if (oldValueLength >= 1) {
            searchStep = oldValueLength;
        }
        // The capacity is sized for one replacement: str minus one oldValue plus one newValue. A
        // negative sum means the int add overflowed, so OutOfMemoryError is thrown instead of
        // creating a builder with a negative capacity.
        int length0 = str.length() - oldValueLength;
        int length1 = newValue.length() + length0;
        if (length1 < 0) {
            throw new OutOfMemoryError();
        }
        int copyStart = 0;
        StringBuilder sb = new StringBuilder(length1);
        do {
            sb = sb.append(
                str,
                copyStart,
                occurrenceIndex
            )
                .append(
                newValue
            );
            // copyStart skips past the matched text, so the next append copies only what lies
            // between matches.
            copyStart = occurrenceIndex + oldValueLength;
            // Reaching the end of str stops the search; the loop also ends when a later search
            // returns a negative index.
            if (!(occurrenceIndex < str.length())) {
                break;
            }
            occurrenceIndex = StringSearch.indexOf(
                str,
                oldValue,
                occurrenceIndex + searchStep,
                false
            );
        } while (occurrenceIndex > 0);
        // Copies the tail after the last match.
        sb.append(str, copyStart, str.length());
        return sb.toString();
    }

    public static boolean startsWith(String str, String prefix) {
        return str.startsWith(
            prefix
        );
    }

    /**
     * Returns null for an empty string, a lone sign, any non-digit or overflow. Each step computes
     * result*radix - digit, so the value stays negative and is negated at the end only for
     * non-negative input. limit is -2147483647 unless the string starts with '-', where it is
     * Integer.MIN_VALUE.
     */
    public static Integer parseIntOrNull(String str, int radix) {
        ArgumentChecks.checkRadix(radix);
        int length = str.length();
        if (length != 0) {
            int result = 0;
            char firstChar = str.charAt(0);
            int comparison = ObjectUtils.compare(firstChar, 48);
            int limit = -2147483647;
            int start;
            boolean isNegative;
            // Only characters below '0' reach this branch, and only '+' and '-' are accepted among
            // them; other non-digits are rejected later by Character.digit.
            if (comparison < 0) {
                start = 1;
                if (length == 1) {
                    return null;
                }
                if (firstChar != '+') {
                    if (firstChar != '-') {
                        return null;
                    }
                    limit = Integer.MIN_VALUE;
                    isNegative = true;
                } else {
                    isNegative = false;
                }
            } else {
                isNegative = false;
                start = 0;
            }
            // Limit before multiplying that is valid for the largest radix
            int limitBeforeMul = -59652323;
            while (start < length) {
                int digit = Character.digit(
                    (int) str.charAt(start),
                    radix
                );
                if (digit < 0) {
                    return null;
                }
                // The first time result drops below the preset bound, the bound is replaced by
                // limit / radix for the actual radix. Once it has been replaced, any further drop
                // below it means the next multiply would overflow.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        return null;
                    }
                    limitBeforeMul = limit / radix;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }
                int multiplied = result * radix;
                // This checks whether multiplied - digit would fall below limit. Example radix 10,
                // "2147483648": multiplied is -2147483640 and limit+digit is -2147483639, so the
                // result is null; with a leading '-' the limit is MIN_VALUE and the value fits.
                if (multiplied < limit + digit) {
                    return null;
                }
                start += 1;
                result = multiplied - digit;
            }
            return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
        }
        return null;
    }

    /**
     * A builder that starts with the given parts, in order.
     */
    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
