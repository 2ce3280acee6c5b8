/*
 * Small static helpers shared by layout and collection code: the switch position of a constraint
 * anchor type, message building for index and range texts, and the error for an element that
 * should not be there.
 */
package unnamed;

import java.util.Iterator;

public abstract class Dimensions {
    /**
     * Anchor types are stored as ordinal + 1 (1 NONE, 2 LEFT, 3 TOP, 4 RIGHT, 5 BOTTOM,
     * 6 BASELINE, 7 CENTER, 8 CENTER_X, 9 CENTER_Y); the switch positions run LEFT = 1 to
     * CENTER_Y = 8, and NONE or an unknown type gives 0.
     */
    public static int ordinal(int type) {
        return type >= 2 && type <= 9 ? type - 1 : 0;
    }

    public static String formatPair(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    public static String build(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendClosing(StringBuilder builder, int value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }

    public static RuntimeException unexpectedElement(Iterator iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
