/*
 * Reads the Kotlin metadata header of a Java class from its kotlin.Metadata annotation; a class
 * without one (written in Java, or stripped) gives null. Flag bit 8 of the header marks a strict
 * metadata version.
 */
package unnamed;

import kotlin.Metadata;

public final class ReflectClasses {
    private ReflectClasses() {
    }

    public static ClassFileInfo load(Class<?> cls) {
        Metadata annotation = cls.getAnnotation(Metadata.class);
        if (annotation == null) {
            return null;
        }
        int flags = annotation.xi();
        MetadataVersion version = new MetadataVersion(annotation.mv(), (flags & 8) != 0);
        String[] data = annotation.d1();
        KotlinMetadata metadata = new KotlinMetadata(KotlinClassKind.getById(annotation.k()), version,
                data.length == 0 ? null : data, null, annotation.d2(), flags);
        return new ClassFileInfo(cls, metadata);
    }
}
