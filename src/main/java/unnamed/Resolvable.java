/*
 * Something that can name the region of resources it serves.
 */
package unnamed;

public interface Resolvable {
    Regions getRegion();
}
