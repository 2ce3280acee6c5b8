/*
 * Reads the source's key name once at construction and returns that stored value from getName, so
 * later changes in the source are not seen.
 */
package unnamed;

public final class CachedKeyName extends NamedRef {
    public final KeyEventSource source;
    public final String cachedName;

    public CachedKeyName(KeyEventSource source) {
        this.source = source;
        this.cachedName = source.getKeyName();
    }

    @Override
    public final String getName() {
        return this.cachedName;
    }
}
