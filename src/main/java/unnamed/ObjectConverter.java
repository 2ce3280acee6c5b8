/*
 * Converts one stored value into a typed object, with the integer kind fixed at construction
 * choosing the conversion, so a single class serves as many separate restore functions. Most kinds
 * unwrap a boxed Integer or Float into a small value type. List kinds read elements by position,
 * treat Boolean.FALSE or null as an absent nested value, and restore nested values through the
 * restore functions held by Converters. Other kinds read coded item fields, check code strings,
 * pass a value to observers under IdGenerator.lock, or clear a database table, and return
 * UnitValue.INSTANCE when there is no result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public final class ObjectConverter implements AnswerCheck {
    /**
     * Fixed at construction, and apply switches on it. Any value outside 0 to 28, such as 29 or
     * -1, falls to the default branch, which wraps an Integer in IntKind.
     */
    public final int kind;

    /**
     * The context argument is not read. This constructor always sets kind 16, whose branch in
     * apply throws ConversionError for every input.
     */
    public ObjectConverter(ConversionContext context) {
        this.kind = 16;
    }

    /**
     * Accepts any int; a number without its own case in apply behaves as the IntKind wrapper.
     */
    public ObjectConverter(int n) {
        this.kind = n;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            default: {
                // Unboxing throws NullPointerException for null and ClassCastException for a
                // non-Integer; the same holds for every scalar kind below.
                int intValue = (Integer) value;
                return new IntKind(intValue);
            }
            case 28: {
                int intValue = (Integer) value;
                return new IntMode(intValue);
            }
            case 27: {
                // Expects a list of two: element 0 is the name (a String or null) and element 1 is
                // the encoded group.
                List list = (List) value;
                Object first = list.get(0);
                String str;
                if (first != null) {
                    str = (String) first;
                } else {
                    str = null;
                }
                Object e2 = list.get(1);
                TwoWayConverter converter = Converters.groupConverter;
                SegmentGroup mk = null;
                // Boolean.FALSE marks a missing group, just as null does; only other values are
                // decoded with the group converter's restore function.
                if (!Checks.areEqual(e2, Boolean.FALSE) && e2 != null) {
                    mk = (SegmentGroup) ((AnswerCheck) converter.restore).apply(e2);
                }
                return new NamedGroup(str, mk);
            }
            case 26: {
                int intValue = (Integer) value;
                return new IntOption(intValue);
            }
            case 25: {
                // Expects a list of three elements: colour, offset and blur radius, in that order.
                List list = (List) value;
                Object object = list.get(0);
                int marker = ColorValue.initMarker;
                Boolean object2 = Boolean.FALSE;
                Checks.areEqual(object, object2);
                ColorValue color;
                if (object != null) {
                    // Boolean.FALSE in the colour slot stands for ColorValue.unspecified, while an
                    // Integer is turned into a packed colour by UiUtils.colorFromInt.
                    if (Checks.areEqual(object, Boolean.FALSE)) {
                        long l = ColorValue.unspecified;
                        color = new ColorValue(l);
                    } else {
                        long l = UiUtils.colorFromInt((Integer) object);
                        color = new ColorValue(l);
                    }
                } else {
                    color = null;
                }
                long l = color.value;
                Object e3 = list.get(1);
                SimpleConverter converter = Converters.pointConverter;
                Checks.areEqual(e3, object2);
                PackedPoint point;
                if (e3 != null) {
                    // The offset is decoded by the point converter, and only its packed long is
                    // kept.
                    point = (PackedPoint) converter.restore.apply(e3);
                } else {
                    point = null;
                }
                long l2 = point.packed;
                Object e4 = list.get(2);
                Float blur = null;
                if (e4 != null) {
                    blur = (Float) e4;
                }
                float floatValue = blur.floatValue();
                return new ShadowValue(l, l2, floatValue);
            }
            case 24: {
                // Expects two Integers in order, which ValueUtils.pack folds into the single long
                // held by PackedSize.
                List list = (List) value;
                Object p = list.get(0);
                Integer first;
                if (p != null) {
                    first = (Integer) p;
                } else {
                    first = null;
                }
                int intValue = first.intValue();
                Object q = list.get(1);
                Integer second = null;
                if (q != null) {
                    second = (Integer) q;
                }
                long l = ValueUtils.pack(intValue, second.intValue());
                return new PackedSize(l);
            }
            case 23: {
                float floatValue = (Float) value;
                return new FloatValue(floatValue);
            }
            case 22: {
                Object companion = FontWeightStyle.Companion;
                int intValue = (Integer) value;
                return new FontWeightStyle(intValue);
            }
            case 21: {
                // Both elements go through the same offset restore function, and only each
                // result's packed long is passed to LongPair.
                List list = (List) value;
                Object object = list.get(0);
                OffsetEntry[] entries = PackedOffset.entries;
                AnswerCheck restore = Converters.offsetConverter.restore;
                Boolean b1 = Boolean.FALSE;
                Checks.areEqual(object, b1);
                PackedOffset first;
                if (object != null) {
                    first = (PackedOffset) restore.apply(object);
                } else {
                    first = null;
                }
                long l = first.packed;
                Object object5 = list.get(1);
                Checks.areEqual(object5, b1);
                PackedOffset object2 = null;
                if (object5 != null) {
                    object2 = (PackedOffset) restore.apply(object5);
                }
                long l2 = object2.packed;
                return new LongPair(l, l2);
            }
            case 20: {
                List list = (List) value;
                // Casts to Number rather than Float, so any numeric type, such as Double or
                // Integer, is accepted and narrowed to float.
                float floatValue = ((Number) list.get(0)).floatValue();
                float floatValue2 = ((Number) list.get(1)).floatValue();
                return new FloatPair(floatValue, floatValue2);
            }
            case 19: {
                int intValue = (Integer) value;
                return new IntCode(intValue);
            }
            case 18: {
                List list = (List) value;
                // Element 1, the item list, is decoded before element 0, the text. Boolean.FALSE
                // or null in that slot yields a null list.
                Object o2 = list.get(1);
                TwoWayConverter converter = Converters.listConverter;
                List items = Checks.areEqual(o2, Boolean.FALSE) || o2 == null
                        ? null
                        : (List) ((AnswerCheck) converter.restore).apply(o2);
                Object o3 = list.get(0);
                String string = null;
                if (o3 != null) {
                    string = (String) o3;
                }
                return new TextEntry(string, items);
            }
            case 17: {
                List list = (List) value;
                // Expects four elements by position. Each one that is Boolean.FALSE or null
                // becomes a null Segment; the rest are decoded by the part converter.
                Object object = list.get(0);
                AnswerCheck restore = (AnswerCheck) Converters.partConverter.restore;
                Boolean object2 = Boolean.FALSE;
                Segment first = Checks.areEqual(object, object2) || object == null ? null : (Segment) restore.apply(object);
                Object object3 = list.get(1);
                Segment second = Checks.areEqual(object3, object2) || object3 == null ? null : (Segment) restore.apply(object3);
                Object object4 = list.get(2);
                Segment third = Checks.areEqual(object4, object2) || object4 == null ? null : (Segment) restore.apply(object4);
                Object object5 = list.get(3);
                Segment fourth = null;
                if (!Checks.areEqual(object5, object2) && object5 != null) {
                    fourth = (Segment) restore.apply(object5);
                }
                return new SegmentGroup(first, second, third, fourth);
            }
            case 16: {
                throw new ConversionError(0);
            }
            case 15: {
                // Returns the Boolean result for the whole string directly.
                return FilterPatterns.requestCrcFilter((String) value);
            }
            case 14: {
                String code = (String) value;
                int marker = IntrinsicsUtil.initMarker;
                // Needs a code of at least 30 characters, otherwise substring throws; the slice
                // taken is 18 characters long.
                String obj = code.substring(12, 30);
                int i = 0;
                // Compares the trailing part with the XOR of the leading part's hex pairs
                if (obj.length() >= 4) {
                    String obj2 = StringSearch.tail(obj);
                    String obj3 = StringSearch.head(obj);
                    // An odd-length head gets a leading "0" so that it splits into whole byte
                    // pairs. For example, "ABC" becomes "0A" and "BC", and 0x0A ^ 0xBC gives 0xB6.
                    for (String obj4 : (ArrayList<String>) StringSearch.chunked(obj3.length() % 2 == 1 ? "0".concat(obj3) : obj3, 2)) {
                        ArgumentChecks.checkRadix(16);
                        i ^= Integer.parseInt(obj4, 16);
                    }
                    int padMarker = PadUtils.initMarker;
                    ArgumentChecks.checkRadix(16);
                    // Only the low byte is kept and written in hex. A value below 16, such as 11,
                    // gives the single digit "b", which is upper-cased and passed to padStart with
                    // width 2 and "0" before the comparison.
                    String obj5 = Integer.toString(i & 0xFF, 16);
                    Locale locale = Locale.getDefault();
                    String upper = obj5.toUpperCase(locale);
                    String padded = PadUtils.padStart(2, upper, "0", true);
                    obj2.equals(padded);
                    // i is reused as the result flag: 1 when the tail equals the formatted
                    // checksum, 0 otherwise. String.equals is case-sensitive, so a lowercase tail
                    // never matches.
                    i = obj2.equals(padded) ? 1 : 0;
                }
                return i != 0;
            }
            case 13: {
                ParcelItem item = (CodedParcelItem) value;
                return item.name;
            }
            case 12: {
                return ((Axle) value).toString();
            }
            case 11: {
                return Unit.INSTANCE;
            }
            case 10: {
                // The action is optional; a holder without one still yields UnitValue.INSTANCE.
                Action action = ((ActionHolder) value).action;
                if (action != null) {
                    action.run();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Ignores the input and always builds the same text from "[", 0, ", " and the
                // closing call.
                StringBuilder builder = new StringBuilder("[");
                return Dimensions.appendClosing(builder.append(0).append(", "), 0, ')');
            }
            case 8: {
                // Each observer gets the same value, in list order, while IdGenerator.lock is
                // held; the size is read once before the loop.
                synchronized (IdGenerator.lock) {
                    List observers = IdGenerator.observers;
                    int size = observers.size();
                    for (int i = 0; i < size; i++) {
                        ((AnswerCheck) observers.get(i)).apply(value);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Region region = (Region) value;
                // Removes every row of favoriteVehicle. The finally block closes the statement
                // even when execute throws, and the exception then propagates to the caller.
                SqlStatement statement = region.compile("DELETE FROM favoriteVehicle");
                try {
                    statement.execute();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                return ((ValueHolder) value).value;
            }
            case 5: {
                ContextElement element = (ContextElement) value;
                // Returns null rather than throwing when the element is not a TaskDispatcher.
                return element instanceof TaskDispatcher ? (TaskDispatcher) element : null;
            }
            case 4: {
                return ((ClientType) value).name();
            }
            case 3: {
                String[] array = new String[2];
                CodedParcelItem item = (CodedParcelItem) value;
                // Yields a two-element list: first the item code prefixed with "RCU" by
                // HashUtils.prefixed, then the item name.
                array[0] = HashUtils.prefixed("RCU", item.code);
                array[1] = item.name;
                return IntrinsicsUtil.listOf(array);
            }
            case 2: {
                return ((CodedParcelItem) value).describe();
            }
            // Kinds 0 and 1 both return the item name unchanged.
            case 1: {
                return ((CodedParcelItem) value).name;
            }
            case 0: {
                return ((CodedParcelItem) value).name;
            }
        }
    }
}
