/*
 * A group of segment styles under an optional name.
 */
package unnamed;

/**
 * Pairs an optional name with a segment group as a value: two instances are equal, and hash alike,
 * when both the names and the groups are equal.
 */
public final class NamedGroup {
    public final String name;
    public final SegmentGroup group;

    public NamedGroup(String name, SegmentGroup group) {
        this.name = name;
        this.group = group;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedGroup)) {
            return false;
        }
        NamedGroup other = (NamedGroup) obj;
        // Objects.equals lets a null name or group match only another null. hashCode counts a null
        // as 0 in the same way.
        return java.util.Objects.equals(name, other.name) && java.util.Objects.equals(group, other.group);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name) * 31 + java.util.Objects.hashCode(group);
    }

    @Override
    public String toString() {
        return "NamedGroup(" + "name=" + name + ", " + "group=" + group + ")";
    }
}
