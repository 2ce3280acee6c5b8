/*
 * What a type's constructor tells about the declaration behind it: the classifier descriptor that
 * declares the type, or null for constructors without one (captured and intersection types).
 */
package unnamed;

public interface TypeConstructorInfo {
    ChainedNode getDescriptor();
}
