/*
 * Finds the text range of the line after or before an offset in getText(), where lines are
 * separated by '\n'. The shown constructor fixes mode to 1, so the default branches do the work.
 * They clamp the offset into the text, step over newline characters, widen the range to a line
 * edge using isLineStart, and hand the bounds to getRange. Both return null for empty text, for an
 * offset past the end in its search direction, or when only newlines remain.
 */
package unnamed;

public final class LineBoundaryIterator extends SegmentIteratorBase {

    public static LineBoundaryIterator precedingInstance;
    public static LineBoundaryIterator followingInstance;
    public static final TextDirectionKind rtlDirection = TextDirectionKind.Rtl;
    public static final TextDirectionKind ltrDirection = TextDirectionKind.Ltr;

    /**
     * Final and set to 1 by the only constructor shown.
     */
    public final int mode;


    public LineBoundaryIterator() {
        super(0);
        this.mode = 1;
    }

    @Override
    public final int[] getFollowing(int offset) {
        int i = this.mode;
        switch (i) {
            case 0:
                if (getText().length() <= 0 || offset >= getText().length()) {
                    return null;
                }
                if (offset < 0) {
                    ObjectUtils.throwUninitialized("layoutResult");
                    throw null;
                }
                ObjectUtils.throwUninitialized("layoutResult");
                throw null;
            default: {
                int length = getText().length();
                int[] range = null;
                if (length > 0 && offset < length) {
                    if (offset < 0) {
                        // Negative offsets start the search at the beginning of the text.
                        offset = 0;
                    }
                    // skip the line breaks in front of the next line
                    while (offset < length && getText().charAt(offset) == '\n'
                            && (getText().charAt(offset) == '\n' || offset != 0 && getText().charAt(offset - 1) != '\n')) {
                        // Every newline at the offset is stepped over; in "ab\ncd", offset 2 moves
                        // to 3.
                        offset++;
                    }
                    if (offset < length) {
                        int end = offset + 1;
                        // The end grows until a non-newline character is followed by a newline or
                        // the text end; in "ab\ncd", start 0 gives the range 0 to 2, and start 3
                        // gives 3 to 5.
                        while (end < length && !isLineStart(end)) {
                            end++;
                        }
                        range = getRange(offset, end);
                    }
                }
                return range;
            }
        }
    }

    @Override
    public final int[] getPreceding(int offset) {
        int i = this.mode;
        switch (i) {
            case 0:
                if (getText().length() <= 0 || offset <= 0) {
                    return null;
                }
                if (offset > getText().length()) {
                    ObjectUtils.throwUninitialized("layoutResult");
                    throw null;
                }
                ObjectUtils.throwUninitialized("layoutResult");
                throw null;
            default: {
                int length = getText().length();
                int[] range = null;
                if (length > 0 && offset > 0) {
                    if (offset > length) {
                        offset = length;
                    }
                    // Backs up over newlines just before the offset; in "ab\ncd", offset 3 moves
                    // to 2.
                    while (offset > 0 && getText().charAt(offset - 1) == '\n' && !isLineStart(offset)) {
                        offset--;
                    }
                    if (offset > 0) {
                        int start = offset - 1;
                        // Walks left until the character before start is a newline or start
                        // reaches 0; in "ab\ncd", offset 5 gives the range 3 to 5, and offset 2
                        // gives 0 to 2.
                        while (start > 0 && (getText().charAt(start) == '\n' || start != 0 && getText().charAt(start - 1) != '\n')) {
                            start--;
                        }
                        range = getRange(start, offset);
                    }
                }
                return range;
            }
        }
    }

    public int getBoundary(int offset, TextDirectionKind textDirection) {
        ObjectUtils.throwUninitialized("layoutResult");
        throw null;
    }

    /**
     * True right after a non-newline character that ends the text or is followed by '\n', so it
     * marks where a line's content ends; in "ab\ncd" it holds at 2 and 5.
     */
    public boolean isLineStart(int offset) {
        return offset > 0 && getText().charAt(offset - 1) != '\n'
                && (offset == getText().length() || getText().charAt(offset) == '\n');
    }
}
