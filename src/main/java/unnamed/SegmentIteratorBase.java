/*
 * Base of the text segment iterators used for accessibility text traversal. The text is set with
 * initialize; getFollowing and getPreceding give the [start, end] range of the next or previous
 * segment around an offset, or null when there is none. kind tells which segmentation a subclass
 * does.
 */
package unnamed;

public abstract class SegmentIteratorBase {
    public final int kind;
    private String text = "";

    public SegmentIteratorBase(int kind) {
        this.kind = kind;
    }

    public void initialize(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    public final int[] getRange(int start, int end) {
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        return new int[]{start, end};
    }

    public abstract int[] getFollowing(int offset);

    public abstract int[] getPreceding(int offset);
}
