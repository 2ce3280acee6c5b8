/*
 * Something that owns declaration descriptors and can give the annotations of its container.
 */
package unnamed;

public interface DescriptorOwner {
    ContainerInfo getContainerInfo();
}
