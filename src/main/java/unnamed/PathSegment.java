/*
 * One command of an SVG path: its letter (M, L, C, ...) and its numbers. The copy constructor
 * copies the numbers, so the copy can be changed alone.
 */
package unnamed;

import java.util.Arrays;

public final class PathSegment {
    public char type;
    public float[] values;

    public PathSegment(char type, float[] values) {
        this.type = type;
        this.values = values;
    }

    public PathSegment(PathSegment source) {
        this.type = source.type;
        this.values = Arrays.copyOf(source.values, source.values.length);
    }
}
