/*
 * Static helpers used by unrelated parts of the program: argument checks, Android theme and
 * resource lookups, color attribute inflation, a layout-suppression switch, a bounded
 * system-property parser, and a recursive decoder for serialized value messages. The decoder runs
 * readValue on each message. It recurses through toSerializedMap for maps and through itself for
 * lists, and uses readPrefixedString to resolve names from the shared ResourceReader. The only
 * mutable state is the static assetManager, which openAsset needs assigned beforehand, and the
 * reflectionEnabled flag.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public abstract class AssetHolder {
    public static AssetManager assetManager;
    /**
     * Starts true and is cleared for the whole process the first time the layout-suppression call
     * is found missing.
     */
    public static boolean reflectionEnabled = true;

    /**
     * Always throws IllegalArgumentException, choosing both a parameter name and a method name
     * from i. For example, 5 gives "subtype" of assertSubtype, 8 gives "type" of capture, and 0
     * falls to the defaults "a" of assertEqualTypes.
     */
    public static void throwNotNullException(int i) {
        Object[] args = new Object[3];
        switch (i) {
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            case 1:
            case 4:
                args[0] = "b";
                break;
            default:
                args[0] = "a";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (i) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(format);
    }

    /**
     * Scores every candidate. With pickGreater true, a score replaces the best only if it is
     * strictly greater; with false, it replaces whenever it is not greater. Scores 3, 5, 2
     * therefore give 5 or 2. NaN marks that no score has been taken yet, so an empty array returns
     * fallback.
     */
    public static final float selectBestValue(Evaluator evaluator, boolean pickGreater, ValueCandidate[] valueCandidateArr, float fallback) {
        float best = Float.NaN;
        for (ValueCandidate valueCandidate : valueCandidateArr) {
            float score = evaluator.evaluate(valueCandidate);
            if (Float.isNaN(best) || pickGreater == score > best) {
                best = score;
            }
        }
        return Float.isNaN(best) ? fallback : best;
    }

    public static void requireCondition(String message, boolean condition) {
        if (condition) {
            return;
        }
        ErrorReporter.failCheck(message);
    }

    public static void requireNonNegative(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void requireNonNull(Object obj, String message) {
        if (obj != null) {
            return;
        }
        ErrorReporter.failNotNull(message);
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static final String unsaveableStateMessage(Object obj) {
        return obj + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }

    /**
     * Returns attr itself, not the resolved id, when the theme resolves it to a resource. If the
     * attribute is missing, or it resolves to an inline value whose resourceId is 0, defaultAttr
     * is returned.
     */
    public static int resolveAttrOrDefault(Context context, int attr, int defaultAttr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId != 0 ? attr : defaultAttr;
    }

    /**
     * Prepends a dot when the reader marks the name relative, so "foo" becomes ".foo".
     */
    public static final String readPrefixedString(ResourceReader resourceReader, int i) {
        String string = resourceReader.getQualifiedName(i);
        if (resourceReader.isRelative(i)) {
            return ".".concat(string);
        }
        return string;
    }

    /**
     * Gives a real color only when the android-namespace attribute is present in the XML. A plain
     * color value is wrapped directly; anything else is inflated from its resource id with the
     * theme. A missing attribute, a failed inflation or a null result all end in the zero-valued
     * default at the bottom.
     */
    public static ComplexColor getComplexColor(TypedArray a, XmlPullParser parser, Resources.Theme theme, String name, int index) {
        boolean hasValue = parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
        ComplexColor complexColor = null;
        if (hasValue) {
            TypedValue typedValue = new TypedValue();
            a.getValue(index, typedValue);
            int type = typedValue.type;
            // plain color values (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT)
            if (type >= 28 && type <= 31) {
                return new ComplexColor(typedValue.data, 4, null, null);
            } else {
                Resources resources = a.getResources();
                int resourceId = a.getResourceId(index, 0);
                // Inflation errors are logged and swallowed, so a bad resource falls back to the
                // default instead of failing the caller.
                try {
                    complexColor = ComplexColor.inflate(resources, resourceId, theme);
                } catch (Exception e) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                }
                if (complexColor != null) {
                    return complexColor;
                }
            }
        }
        return new ComplexColor(0, 4, null, null);
    }

    /**
     * Accepts either a SegmentHolder or Sentinel.VALUE. The sentinel is reported through
     * Errors.report and, if that returns, yields null.
     */
    public static final SegmentHolder requireSegment(Object obj) {
        if (obj != Sentinel.VALUE) {
            return (SegmentHolder) obj;
        }
        Errors.report("Does not contain segment");
        return null;
    }

    public static InputStream openAsset(String path) throws IOException {
        if (assetManager == null) {
            Log.e("PdfBox-Android", "PDFBoxResourceLoader is not initialized, call PDFBoxResourceLoader.init() before use");
        }
        return assetManager.open(path);
    }

    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    public static final boolean isSentinel(Object obj) {
        return obj == Sentinel.VALUE;
    }

    /**
     * Without a theme, attributes are read from the resources alone, so theme references are not
     * resolved. With a theme, no default style attribute or style resource is applied.
     */
    public static TypedArray obtainStyledAttributesCompat(Resources res, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        return theme == null ? res.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    /**
     * Decodes each entry value with readValue and pairs it with its key string. Entries whose
     * value decodes to null are dropped before MapUtils.toMap builds the map.
     */
    public static final SerializedMap toSerializedMap(SerializableMap serializableMap, ResourceReader resourceReader) {
        String prefixedString = readPrefixedString(resourceReader, serializableMap.nameIndex);
        ArrayList arrayList = new ArrayList();
        for (EntryDescriptor entryDescriptor : (Iterable<EntryDescriptor>) serializableMap.entries) {
            TertiaryMessage tertiaryMessage = entryDescriptor.valueMessage;
            // getClass acts as a null check, throwing NullPointerException for an entry without a
            // value message.
            tertiaryMessage.getClass();
            ValueHolder2 value = readValue(tertiaryMessage, resourceReader);
            ColorPair colorPair = null;
            if (value != null) {
                colorPair = new ColorPair(resourceReader.getString(entryDescriptor.keyIndex), value);
            }
            if (colorPair != null) {
                arrayList.add(colorPair);
            }
        }
        return new SerializedMap(prefixedString, MapUtils.toMap(arrayList));
    }

    /**
     * Turns the message type into a case number through ValueTypeSwitchMap, with a null type
     * mapped to -1. When the PACKED flag is set, only cases 1 to 4 are accepted; they become the
     * ValueKey wrappers, and any other type goes to failWithValue. Otherwise each case builds its
     * matching value object, and a null type yields null.
     */
    public static final ValueHolder2 readValue(TertiaryMessage tertiaryMessage, ResourceReader resourceReader) {
        if (ProtoFlags.PACKED.get(tertiaryMessage.fifthIntValue)) {
            switch (tertiaryMessage.type != null ? ValueTypeSwitchMap.byType[tertiaryMessage.type.ordinal()] : -1) {
                case 1:
                    // Narrowing keeps only the low bits: a longValue of 300 becomes the byte 44,
                    // and 70000 becomes the short 4464.
                    byte b = (byte) ((int) tertiaryMessage.longValue);
                    return new ByteValueKey(b);
                case 2:
                    short s = (short) ((int) tertiaryMessage.longValue);
                    return new ShortValueKey(s);
                case 3:
                    return new IntValueKey((int) tertiaryMessage.longValue);
                case 4:
                    return new LongValueKey(tertiaryMessage.longValue);
                default:
                    ErrorReporter.failWithValue(tertiaryMessage.type, "Cannot read value of unsigned type: ");
                    return null;
            }
        }
        switch (tertiaryMessage.type != null ? ValueTypeSwitchMap.byType[tertiaryMessage.type.ordinal()] : -1) {
            case -1:
                return null;
            case 1:
                byte byteValue = (byte) ((int) tertiaryMessage.longValue);
                return new ByteValue(byteValue);
            case 2:
                short shortValue = (short) ((int) tertiaryMessage.longValue);
                return new ShortValue(shortValue);
            case 3:
                return new IntValue((int) tertiaryMessage.longValue);
            case 4:
                return new LongValue(tertiaryMessage.longValue);
            case 5:
                char c = (char) ((int) tertiaryMessage.longValue);
                return new CharValue(c);
            case 6:
                return new FloatNumberValue(tertiaryMessage.floatValue);
            case 7:
                return new DoubleValue(tertiaryMessage.doubleValue);
            case 8:
                return new BooleanValue(tertiaryMessage.longValue != 0);
            case 9:
                return new StringValue(resourceReader.getString(tertiaryMessage.intValue));
            case 10:
                String prefixedString = readPrefixedString(resourceReader, tertiaryMessage.secondIntValue);
                int extra = tertiaryMessage.fourthIntValue;
                // An extra of 0 selects the plain resource string; any other value is passed on to
                // QuantityStringValue.
                return extra == 0 ? new ResourceStringValue(prefixedString) : new QuantityStringValue(prefixedString, extra);
            case 11:
                return new NamedStringValue(readPrefixedString(resourceReader, tertiaryMessage.secondIntValue), resourceReader.getString(tertiaryMessage.thirdIntValue));
            case 12:
                // Maps recurse through toSerializedMap, which calls back into readValue for each
                // entry.
                return new SerializedMapValue(toSerializedMap(tertiaryMessage.mapValue, resourceReader));
            case 13:
                Iterable iterable = tertiaryMessage.listValue;
                ArrayList arrayList = new ArrayList();
                // Elements that decode to null are left out, so the list can be shorter than
                // listValue.
                for (TertiaryMessage element : (Iterable<TertiaryMessage>) iterable) {
                    ValueHolder2 value = readValue(element, resourceReader);
                    if (value != null) {
                        arrayList.add(value);
                    }
                }
                return new ListValue(arrayList);
            default:
                Errors.unreachable();
                return null;
        }
    }

    public static final void checkDescriptor(ContextKeys contextKeys, DescriptorContext descriptorContext, ModuleContext moduleContext, DescriptorOwner descriptorOwner) {
        String rootPackageName = ((ModuleImpl) moduleContext).rootPackage.fqName.value;
        descriptorOwner.getContainerInfo();
        rootPackageName.getClass();
    }

    /**
     * From API 29 the call is always made. Below that, it is tried only while reflectionEnabled
     * holds; a NoSuchMethodError clears the flag, so every later call does nothing.
     */
    public static void setSuppressLayout(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            LayoutSuppressor.suppressLayout(viewGroup, suppress);
            return;
        }
        if (reflectionEnabled) {
            try {
                LayoutSuppressor.suppressLayout(viewGroup, suppress);
            } catch (NoSuchMethodError e) {
                reflectionEnabled = false;
            }
        }
    }

    /**
     * Reads a system property as a decimal long and returns defaultValue, unchecked against min
     * and max, when the property is unset or unreadable. An empty value, a lone sign, any
     * non-digit, an overflow or a value outside min..max inclusive throws IllegalStateException.
     */
    public static final long getLongProperty(String name, long defaultValue, long min, long max) {
        int systemPropsValue = SystemProps.value;
        Long parsed = null;
        String property = null;
        try {
            property = System.getProperty(name);
        } catch (SecurityException e) {
            // an unreadable property is treated as unset
        }
        if (property == null) {
            return defaultValue;
        }
        ArgumentChecks.checkRadix(10);
        int length = property.length();
        parse:
        {
            if (length != 0) {
                int index = 0;
                char first = property.charAt(0);
                // Comparing with '0' separates a possible sign from a leading digit; a first
                // character below '0' other than '+' or '-' fails the parse.
                int firstCompare = Comparisons.compare(first, 48);
                // The bound starts at the negation of Long.MAX_VALUE and is widened to
                // Long.MIN_VALUE only for a leading '-', which allows one extra negative value.
                long limit = -9223372036854775807L;
                boolean negative;
                if (firstCompare < 0) {
                    negative = true;
                    if (length == 1) {
                        break parse;
                    }
                    if (first != '+') {
                        if (first != '-') {
                            break parse;
                        }
                        limit = Long.MIN_VALUE;
                        index = 1;
                    } else {
                        negative = false;
                        index = 1;
                    }
                } else {
                    negative = false;
                }
                // digits are accumulated as a negative number to cover Long.MIN_VALUE
                long result = 0L;
                // A cheap first threshold: the first time result drops below it, the exact bound
                // limit / 10 is computed and checked instead. After that, any further drop ends
                // the parse.
                long limitBeforeMultiply = -256204778801521550L;
                while (true) {
                    if (index >= length) {
                        // Result is negative here, so unsigned input is negated: "42" accumulates
                        // -4, then -42, and returns 42, while "-42" is returned as is.
                        parsed = negative ? result : -result;
                        break;
                    }
                    int digit = Character.digit((int) property.charAt(index), 10);
                    if (digit < 0) {
                        break;
                    }
                    if (result < limitBeforeMultiply) {
                        if (limitBeforeMultiply != -256204778801521550L) {
                            break;
                        }
                        limitBeforeMultiply = limit / 10L;
                        if (result < limitBeforeMultiply) {
                            break;
                        }
                    }
                    long multiplied = result * 10L;
                    long digitValue = digit;
                    // For "-9223372036854775808", the last step has multiplied equal to limit + 8,
                    // so Long.MIN_VALUE is produced. The same digits without the sign meet a limit
                    // one higher and fail.
                    if (multiplied < limit + digitValue) {
                        break;
                    }
                    result = multiplied - digitValue;
                    index++;
                }
            }
        }
        if (parsed == null) {
            throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + property + "'").toString());
        }
        long longValue = parsed;
        boolean inRange = false;
        if (min <= longValue && longValue <= max) {
            inRange = true;
        }
        if (inRange) {
            return longValue;
        }
        throw new IllegalStateException(("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + longValue + '\'').toString());
    }

    /**
     * The minimum is 1, and bit 8 of mask raises the maximum from 2097150 to Integer.MAX_VALUE. A
     * checked value therefore fits an int unchanged, and an unset property returns defaultValue as
     * given.
     */
    public static int getIntProperty(int defaultValue, int mask, String name) {
        return (int) getLongProperty(name, defaultValue, 1L, (mask & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

    public abstract void setCheckedInternal(boolean z);

    public abstract void setEnabledInternal(boolean z);
}
