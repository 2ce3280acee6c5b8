/*
 * Marker base type that implements PropertyOwner and adds no members.
 */
package unnamed;

public abstract class AbstractMarker implements PropertyOwner {}
