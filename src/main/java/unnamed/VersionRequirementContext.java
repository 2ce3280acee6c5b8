/*
 * Describes a metadata version that could not be read: the file's version, the current and
 * default versions, the version that would be needed, and the file it came from.
 */
package unnamed;

public final class VersionRequirementContext {
    public final MetadataVersion actualVersion;
    public final MetadataVersion compilerVersion;
    public final MetadataVersion languageVersion;
    public final MetadataVersion expectedVersion;
    public final String filePath;

    public VersionRequirementContext(MetadataVersion actualVersion, MetadataVersion compilerVersion, MetadataVersion languageVersion, MetadataVersion expectedVersion, String filePath) {
        this.actualVersion = actualVersion;
        this.compilerVersion = compilerVersion;
        this.languageVersion = languageVersion;
        this.expectedVersion = expectedVersion;
        this.filePath = filePath;
    }

    @Override
    public String toString() {
        return "Incompatible metadata version " + this.actualVersion + " in " + this.filePath
                + ": expected " + this.expectedVersion + " (compiler " + this.compilerVersion
                + ", language " + this.languageVersion + ")";
    }
}
