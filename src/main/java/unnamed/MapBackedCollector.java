/*
 * Readable accessor tied to a ValueMap, which it reports as both target and entry. apply returns
 * whatever that map holds for the given key.
 */
package unnamed;

public final class MapBackedCollector extends ReadableAccessor implements AnswerCheck {
    public final ValueMap owner;

    public MapBackedCollector(ValueMap owner) {
        this.owner = owner;
    }

    @Override
    public final AccessorTarget getTarget() {
        return this.owner;
    }

    @Override
    public final Object apply(Object obj) {
        return this.owner.get(obj);
    }

    @Override
    public final BaseEntry getEntry() {
        return this.owner;
    }
}
