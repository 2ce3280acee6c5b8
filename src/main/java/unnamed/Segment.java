/*
 * One styled part of a text: a style tag and the character range [start, end) it covers.
 */
package unnamed;

public final class Segment {
    public final String tag;
    public final int start;
    public final int end;

    public Segment(String tag, int start, int end) {
        this.tag = tag;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Segment)) {
            return false;
        }
        Segment other = (Segment) obj;
        // Tags compare with Objects.equals, so two segments with null tags and the same range are
        // equal, while the start and end offsets must match exactly.
        return java.util.Objects.equals(tag, other.tag) && start == other.start && end == other.end;
    }

    @Override
    public int hashCode() {
        // A null tag hashes as 0, so a null-tagged segment over [2, 5) gets 0 * 31 + 2 * 31 + 5 =
        // 67; equal segments give equal hashes.
        return java.util.Objects.hashCode(tag) * 31 + start * 31 + end;
    }

    @Override
    public String toString() {
        return "Segment(" + "tag=" + tag + ", " + "start=" + start + ", " + "end=" + end + ")";
    }
}
