/*
 * Descriptor of a declared property: its name, and whether a Java field backs it.
 */
package unnamed;

public interface Descriptor {
    Name getName();

    boolean hasJavaField();
}
