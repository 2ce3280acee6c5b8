/*
 * The Kotlin metadata header of a compiled class: its kind, the metadata version, the serialized
 * data strings (data, or fallbackData for classes written by older compilers), the string table
 * and the flags.
 */
package unnamed;

public final class KotlinMetadata {
    public final KotlinClassKind kind;
    public final MetadataVersion version;
    public final String[] data;
    public final String[] fallbackData;
    public final String[] strings;
    public final int flags;

    public KotlinMetadata(KotlinClassKind kind, MetadataVersion version, String[] data, String[] fallbackData, String[] strings, int flags) {
        this.kind = kind;
        this.version = version;
        this.data = data;
        this.fallbackData = fallbackData;
        this.strings = strings;
        this.flags = flags;
    }
}
