/*
 * A reflection container backed by one Java class.
 */
package unnamed;

/**
 * Wraps one Java class and fails with a NullPointerException when given null; two containers are
 * equal and hash alike exactly when they wrap the same class, and print as its name.
 */
public class ClassContainer {
    public final Class jClass;

    public ClassContainer(Class jClass) {
        jClass.getClass();
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ClassContainer && this.jClass.equals(((ClassContainer) obj).jClass);
    }

    @Override
    public int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public String toString() {
        return this.jClass.getName();
    }
}
