/*
 * What a qualified name of the name table stands for: a class, a package or a local declaration.
 * Numbered as on the wire.
 */
package unnamed;

public enum PackageVisibility {
    CLASS(0),
    PACKAGE(1),
    LOCAL(2);

    public final int number;

    PackageVisibility(int number) {
        this.number = number;
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    public static PackageVisibility forNumber(int number) {
        for (PackageVisibility value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
