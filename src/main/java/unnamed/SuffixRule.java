/*
 * A kind of function type, known by the package its classes live in and the class name prefix
 * that an arity follows (kotlin.Function2, kotlin.reflect.KFunction1, ...).
 */
package unnamed;

public abstract class SuffixRule {
    public final FqName packageName;
    public final String suffix;
    public final boolean isReflectType;

    public SuffixRule(FqName packageName, String suffix, boolean isReflectType) {
        this.packageName = packageName;
        this.suffix = suffix;
        this.isReflectType = isReflectType;
    }

    public Name numberedClassName(int arity) {
        return Name.identifier(this.suffix + arity);
    }

    @Override
    public String toString() {
        return this.packageName + "." + this.suffix + "N";
    }
}
