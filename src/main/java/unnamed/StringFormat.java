/*
 * String building helpers of the app and the library code: concatenation, appending a value and
 * a suffix to a builder, and the ordinal of an enum value stored as an int (ordinal + 1, with 0
 * standing for null).
 */
package unnamed;

public final class StringFormat {
    private StringFormat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
