/*
 * A named reference built from two CachedKeyName values: its name is always the first value's
 * cached name, and the second is only stored.
 */
package unnamed;

public final class ClassNameRef extends NamedRef {
    public final CachedKeyName first;
    public final CachedKeyName second;

    public ClassNameRef(CachedKeyName cachedKeyName, CachedKeyName cachedKeyName2) {
        this.first = cachedKeyName;
        this.second = cachedKeyName2;
    }

    @Override
    public final String getName() {
        return this.first.cachedName;
    }
}
