/*
 * What a reflected property entry offers: its name, descriptor and owning registry, its getter and
 * setter (null for a read-only property), and whether it is bound to a receiver or delegated.
 */
package unnamed;

public interface EntryContract {
    String getName();

    Descriptor getDescriptor();

    Registry getRegistry();

    ChildView getGetter();

    ChildView getSetter();

    boolean isBound();

    boolean isDelegated();
}
