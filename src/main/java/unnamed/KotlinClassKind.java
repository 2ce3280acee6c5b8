/*
 * Kind of a compiled class as its Kotlin metadata header declares it, from the header's k value
 * (1 to 5; any other value is UNKNOWN).
 */
package unnamed;

public enum KotlinClassKind {
    UNKNOWN(0),
    CLASS(1),
    FILE_FACADE(2),
    SYNTHETIC_CLASS(3),
    MULTIFILE_CLASS(4),
    MULTIFILE_CLASS_PART(5);

    public final int id;

    KotlinClassKind(int id) {
        this.id = id;
    }

    public static KotlinClassKind getById(int id) {
        for (KotlinClassKind kind : values()) {
            if (kind.id == id) {
                return kind;
            }
        }
        return UNKNOWN;
    }
}
