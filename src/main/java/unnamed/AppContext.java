/*
 * Static text helper handed on to the Kotlin runtime: map gives the first length characters of a
 * string (all of it when it is shorter).
 */
package unnamed;

import kotlin.text.StringsKt;

public final class AppContext {
    private AppContext() {
    }

    public static String map(String text, int length) {
        return StringsKt.take(text, length);
    }
}
