/*
 * A module of the reflection model.
 */
package unnamed;

public interface ModuleContext extends Declaration {
}
