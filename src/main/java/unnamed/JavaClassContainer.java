/*
 * A declaration container that is backed by one Java class.
 */
package unnamed;

public interface JavaClassContainer {
    Class getJavaClass();
}
