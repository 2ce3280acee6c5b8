/*
 * Maps a non-null string through AppContext.map using the int fixed at construction; a null input
 * throws before the mapping runs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PrefixedStringMapper implements Function1 {
    public final int value;

    public PrefixedStringMapper(int i) {
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        str.getClass();
        return AppContext.map(str, this.value);
    }
}
