/*
 * Name resolver over the string table of a metadata header: an index names the string at that
 * position, and the indices listed as local names mark local classes.
 */
package unnamed;

import java.util.List;

public final class StringTableResolver implements NameResolver {
    public final String[] strings;
    public final List<Integer> localNameIndices;

    public StringTableResolver(String[] strings, List<Integer> localNameIndices) {
        this.strings = strings;
        this.localNameIndices = localNameIndices;
    }

    @Override
    public String getString(int index) {
        return this.strings[index];
    }

    @Override
    public String getQualifiedClassName(int index) {
        return this.strings[index];
    }

    @Override
    public boolean isLocalClassName(int index) {
        return this.localNameIndices.contains(index);
    }
}
