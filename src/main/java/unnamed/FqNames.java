/*
 * Well-known qualified names shared by the reflection and metadata code.
 */
package unnamed;

public final class FqNames {
    /**
     * Name of the default package that declarations without a package statement live in.
     */
    public static final FqName DEFAULT_NAME = FqName.ROOT;
    public static final FqName KOTLIN = new FqName("kotlin");
    public static final FqName ANY = new FqName("kotlin.Any");
    public static final FqName NOTHING = new FqName("kotlin.Nothing");

    private FqNames() {
    }
}
