/*
 * Defaults shared by every ObjectSet: the number of elements a new set can take before it grows.
 */
package unnamed;

public abstract class ObjectSetDefaults {
    public static final int initialValue = 6;
}
