/*
 * The declarations of one file facade or multifile part, read from its metadata but resolved only
 * when asked for: the module, proto, name resolver and version it was read with, its source and
 * components, a debug name for messages, and its source element.
 */
package unnamed;

public final class LazyClassData {
    public final ModuleContext module;
    public final ClassProto proto;
    public final NameResolver nameResolver;
    public final MetadataVersion version;
    public final ClassContext context;
    public final DeserializationComponents components;
    public final String debugName;
    public final SourceElement source;

    public LazyClassData(ModuleContext module, ClassProto proto, NameResolver nameResolver, MetadataVersion version, ClassContext context, DeserializationComponents components, String debugName, SourceElement source) {
        this.module = module;
        this.proto = proto;
        this.nameResolver = nameResolver;
        this.version = version;
        this.context = context;
        this.components = components;
        this.debugName = debugName;
        this.source = source;
    }

    @Override
    public String toString() {
        return this.debugName;
    }
}
