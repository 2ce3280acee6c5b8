/*
 * The four styles of a link: normal, focused, hovered and pressed (each may be null).
 */
package unnamed;

public final class SegmentGroup {
    public final Segment style;
    public final Segment focusedStyle;
    public final Segment hoveredStyle;
    public final Segment pressedStyle;

    public SegmentGroup(Segment style, Segment focusedStyle, Segment hoveredStyle, Segment pressedStyle) {
        this.style = style;
        this.focusedStyle = focusedStyle;
        this.hoveredStyle = hoveredStyle;
        this.pressedStyle = pressedStyle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SegmentGroup)) {
            return false;
        }
        SegmentGroup other = (SegmentGroup) obj;
        // Each slot compares with Objects.equals, so a null style matches only a null style in the
        // same slot, and two groups are equal only when all four slots match by content.
        return java.util.Objects.equals(style, other.style) && java.util.Objects.equals(focusedStyle, other.focusedStyle) && java.util.Objects.equals(hoveredStyle, other.hoveredStyle) && java.util.Objects.equals(pressedStyle, other.pressedStyle);
    }

    @Override
    public int hashCode() {
        // Null styles hash as 0, and each of the first three terms is multiplied by 31 once, so
        // style hashes 1, 2, 3 and 4 give 31 + 62 + 93 + 4 = 190.
        return java.util.Objects.hashCode(style) * 31 + java.util.Objects.hashCode(focusedStyle) * 31 + java.util.Objects.hashCode(hoveredStyle) * 31 + java.util.Objects.hashCode(pressedStyle);
    }

    @Override
    public String toString() {
        // Each slot prints through Segment.toString, and an empty slot prints as null.
        return "SegmentGroup(" + "style=" + style + ", " + "focusedStyle=" + focusedStyle + ", " + "hoveredStyle=" + hoveredStyle + ", " + "pressedStyle=" + pressedStyle + ")";
    }
}
