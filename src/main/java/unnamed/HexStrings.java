/*
 * Whether a text is empty or holds only whitespace, as Kotlin's isBlank decides it.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class HexStrings {
    private HexStrings() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
