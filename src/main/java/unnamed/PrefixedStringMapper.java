/*
 * Maps a non-null string through AppContext.map using the int fixed at construction; a null input
 * throws before the mapping runs.
 */
package unnamed;

public final class PrefixedStringMapper implements CoroutineContinuation {
    public final int value;

    public PrefixedStringMapper(int i) {
        this.value = i;
    }

    @Override // unnamed.CoroutineContinuation
    public final Object invoke(Object obj) {
        String str = (String) obj;
        str.getClass();
        return AppContext.map(str, this.value);
    }
}
