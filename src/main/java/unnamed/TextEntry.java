/*
 * A text with the segments that style its parts (the list may be null).
 */
package unnamed;

public final class TextEntry {
    public final String text;
    public final java.util.List segments;

    public TextEntry(String text, java.util.List segments) {
        this.text = text;
        this.segments = segments;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextEntry)) {
            return false;
        }
        TextEntry other = (TextEntry) obj;
        // Objects.equals lets a null text or a null segments list match only another null; the
        // lists are compared by their own equals.
        return java.util.Objects.equals(text, other.text) && java.util.Objects.equals(segments, other.segments);
    }

    @Override
    public int hashCode() {
        // Null counts as 0, so equal entries get equal hashes: null text with null segments gives
        // 0*31+0 = 0.
        return java.util.Objects.hashCode(text) * 31 + java.util.Objects.hashCode(segments);
    }

    @Override
    public String toString() {
        return "TextEntry(" + "text=" + text + ", " + "segments=" + segments + ")";
    }
}
