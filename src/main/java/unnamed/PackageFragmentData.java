/*
 * Everything needed to build a class from its metadata: the name resolver, the decoded proto,
 * the metadata version and the source it came from.
 */
package unnamed;

public final class PackageFragmentData {
    public final NameResolver nameResolver;
    public final PackageProto proto;
    public final MetadataVersion version;
    public final PackageContext source;

    public PackageFragmentData(NameResolver nameResolver, PackageProto proto, MetadataVersion version, PackageContext source) {
        this.nameResolver = nameResolver;
        this.proto = proto;
        this.version = version;
        this.source = source;
    }

    @Override
    public String toString() {
        return "ClassData(nameResolver=" + this.nameResolver + ", classProto=" + this.proto
                + ", metadataVersion=" + this.version + ", sourceElement=" + this.source + ')';
    }
}
