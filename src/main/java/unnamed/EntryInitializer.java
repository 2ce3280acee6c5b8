/*
 * The two lazy computations of a property entry, chosen by kind: kind 0 finds the Java field that
 * backs the property (null when it has none), and any other kind finds the descriptor by the
 * entry's name and signature in its registry.
 */
package unnamed;

public final class EntryInitializer implements ItemSupplier {
    public final BaseEntry entry;
    public final int kind;

    public EntryInitializer(BaseEntry entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object get() {
        BaseEntry entry = this.entry;
        switch (this.kind) {
            case 0:
                if (!entry.getDescriptor().hasJavaField()) {
                    return null;
                }
                return entry.registry.findField(entry.name, null);
            default: {
                Descriptor descriptor = Registry.defaultHandler.findDescriptor(entry.name, entry.signature);
                if (descriptor == null) {
                    throw new ReflectionError("Property '" + entry.name + "' (JVM signature: " + entry.signature + ") not resolved");
                }
                return descriptor;
            }
        }
    }
}
