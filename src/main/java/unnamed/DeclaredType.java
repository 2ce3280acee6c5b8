/*
 * A declared class type as reflection reports it; its text names the type in messages.
 */
package unnamed;

public interface DeclaredType {
    String getTypeName();
}
