/*
 * Brings its displayed state in line with its model; animate tells whether the change may be
 * animated.
 */
package unnamed;

public interface StateSyncTarget {
    void sync(boolean animate);
}
