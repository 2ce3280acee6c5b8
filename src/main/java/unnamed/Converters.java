/*
 * The converters used to save and restore styled-text values. Saved forms are lists of plain
 * values (Strings, Integers, Floats), with Boolean.FALSE standing for a missing nested value.
 * groupConverter handles a SegmentGroup (four segments), partConverter one Segment, listConverter
 * a list of Segments, pointConverter a PackedPoint ([x, y]) and offsetConverter a PackedOffset
 * ([value, unit ordinal]).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Converters {
    /**
     * Saves a Segment as [tag, start, end] and restores it by reading those positions back, so the
     * list must hold a String and then two Integers in that order. For example, Segment("b", 0, 4)
     * saves as ["b", 0, 4].
     */
    public static final TwoWayConverter partConverter = new TwoWayConverter(
            value -> {
                Segment segment = (Segment) value;
                return Arrays.asList(segment.tag, segment.start, segment.end);
            },
            saved -> {
                List list = (List) saved;
                return new Segment((String) list.get(0), (Integer) list.get(1), (Integer) list.get(2));
            });

    /**
     * Runs each segment through partConverter in list order, in both directions, so an empty list
     * gives an empty list and every element keeps its position.
     */
    public static final TwoWayConverter listConverter = new TwoWayConverter(
            value -> {
                ArrayList<Object> out = new ArrayList<>();
                for (Object segment : (List) value) {
                    out.add(((AnswerCheck) partConverter.save).apply(segment));
                }
                return out;
            },
            saved -> {
                ArrayList<Object> out = new ArrayList<>();
                for (Object item : (List) saved) {
                    out.add(((AnswerCheck) partConverter.restore).apply(item));
                }
                return out;
            });

    /**
     * Always saves exactly four entries in a fixed order (style, focused, hovered, pressed), so
     * each position keeps its meaning when a style is missing and stored as Boolean.FALSE.
     */
    public static final TwoWayConverter groupConverter = new TwoWayConverter(
            value -> {
                SegmentGroup group = (SegmentGroup) value;
                AnswerCheck save = (AnswerCheck) partConverter.save;
                return Arrays.asList(
                        group.style == null ? Boolean.FALSE : save.apply(group.style),
                        group.focusedStyle == null ? Boolean.FALSE : save.apply(group.focusedStyle),
                        group.hoveredStyle == null ? Boolean.FALSE : save.apply(group.hoveredStyle),
                        group.pressedStyle == null ? Boolean.FALSE : save.apply(group.pressedStyle));
            },
            new ObjectConverter(17));

    /**
     * Restores through Number, so x and y come back as floats even if the saved values are Doubles
     * or Integers.
     */
    public static final SimpleConverter pointConverter = new SimpleConverter(
            value -> Arrays.asList(((PackedPoint) value).getX(), ((PackedPoint) value).getY()),
            saved -> PackedPoint.of(((Number) ((List) saved).get(0)).floatValue(), ((Number) ((List) saved).get(1)).floatValue()));

    /**
     * The unit is saved as its ordinal and restored by indexing PackedOffset.entries. Reordering
     * those entries would change what saved values mean, and an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final SimpleConverter offsetConverter = new SimpleConverter(
            value -> Arrays.asList(((PackedOffset) value).getValue(), ((PackedOffset) value).getUnit().ordinal()),
            saved -> PackedOffset.of(((Number) ((List) saved).get(0)).floatValue(), PackedOffset.entries[(Integer) ((List) saved).get(1)]));
}
