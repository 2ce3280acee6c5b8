/*
 * Static helpers for hash codes, string building and parsing, as generated code uses them:
 * combine, hashString and hashInt fold one more field into a running hash, the build helpers
 * append a value and a closing character and return the text, parseRadix and parseSubstring read
 * a number from part of a string, kindName names a lexer token kind, prefixed joins a prefix and a
 * value, and applyState puts a view into a fragment transition's final state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class HashUtils {
    private static final String[] TOKEN_KINDS = {
            "NONE", "STRING", "NAME", "LITERAL", "REAL", "INTEGER", "START_ARRAY", "END_ARRAY",
            "START_PROC", "END_PROC", "START_DICT", "END_DICT", "CHARSTRING"
    };

    private HashUtils() {
    }

    /** (hash + hash of value) * multiplier, a null value counting 0. */
    public static int combine(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashString(int hash, int multiplier, String value) {
        return combine(hash, multiplier, value);
    }

    /** (hash + value) * multiplier. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String appendAndBuild(StringBuilder builder, String value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }

    public static String appendClosing(StringBuilder builder, String value, char closing) {
        return appendAndBuild(builder, value, closing);
    }

    public static String buildWith(StringBuilder builder, String value, char closing) {
        return appendAndBuild(builder, value, closing);
    }

    /** The number written from start (inclusive) to end (exclusive) in radix. */
    public static int parseRadix(String text, int start, int end, int radix, int checkedRadix) {
        ArgumentChecks.checkRadix(checkedRadix);
        return Integer.parseInt(text.substring(start, end), radix);
    }

    public static int parseSubstring(String text, int start, int end, int radix, int checkedRadix) {
        return parseRadix(text, start, end, radix, checkedRadix);
    }

    /** Name of a token kind numbered from 1 (NONE) to 13 (CHARSTRING). */
    public static String kindName(int kind) {
        return kind >= 1 && kind <= TOKEN_KINDS.length ? TOKEN_KINDS[kind - 1] : "null";
    }

    public static String prefixed(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * Final states numbered as the fragment transition states: 0 removed from its parent,
     * 1 visible (added to container first when it has no parent), 2 gone, 3 invisible.
     */
    public static void applyState(int finalState, View view, ViewGroup container) {
        switch (finalState) {
            case 0: {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                break;
            }
            case 1:
                if (view.getParent() == null) {
                    container.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                view.setVisibility(View.GONE);
                break;
            case 3:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
