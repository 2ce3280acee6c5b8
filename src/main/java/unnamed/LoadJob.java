/*
 * Work a ResourceLoader runs in its region once the region is ready; run returns its result.
 */
package unnamed;

public interface LoadJob {
    Object run(Regions region);
}
