/*
 * The context a declaration descriptor is checked in.
 */
package unnamed;

public interface DescriptorContext {
}
