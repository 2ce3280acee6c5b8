/*
 * Holds the app's pressure and temperature unit handling, plus a set of small behaviour objects
 * selected by the integer kind each instance carries. The static unit methods all read the shared
 * static context and preferences, so both must be assigned before any of them is called. Stored
 * unit codes drive a chain that goes from the preference to convertPressureValue rounding to a
 * resource format string. Other members compare declarations structurally, build and parse JVM
 * type descriptors, parse and check fixed-column text records, and compute an activity's window
 * bounds. Kind-dependent overrides (getWindowBounds, getChildren, toString) switch on kind, and
 * most other interface methods return fixed results.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference;
import kotlin.sequences.Sequence;

/**
 * One class implements many unrelated interfaces; which override carries real logic depends on
 * kind (2 for window bounds, 17 for overridden members, 23 for the NeverEqualPolicy name), and the
 * shared VARIANT constants below are the instances meant to be reused.
 */
public class PressureTemperatureUnits implements AdditionalMembersProvider, WindowBoundsCalculator, ContextKey,
        HierarchyErrorReporter, ChildrenProvider, EquivalencePolicy, DeclarationFilter, VisibilityResolver {
    /**
     * Each VARIANT_n constant is a single shared instance built with kind n in the static block;
     * the gaps in numbering (4, 5, 16, 18, 26) are kinds with no instance here, and
     * LIST_PROVIDER_1/2 use the separate ListProvider type.
     */
    public static final PressureTemperatureUnits VARIANT_1;
    public static final PressureTemperatureUnits VARIANT_2;
    public static final PressureTemperatureUnits VARIANT_3;
    public static final ListProvider LIST_PROVIDER_1;
    public static final ListProvider LIST_PROVIDER_2;
    public static final PressureTemperatureUnits VARIANT_6;
    public static final PressureTemperatureUnits VARIANT_7;
    public static final PressureTemperatureUnits VARIANT_8;
    public static final PressureTemperatureUnits VARIANT_9;
    public static final PressureTemperatureUnits VARIANT_10;
    public static final PressureTemperatureUnits VARIANT_11;
    public static final PressureTemperatureUnits VARIANT_12;
    public static final PressureTemperatureUnits VARIANT_13;
    public static final PressureTemperatureUnits VARIANT_14;
    public static final PressureTemperatureUnits VARIANT_15;
    public static final PressureTemperatureUnits VARIANT_17;
    public static final PressureTemperatureUnits VARIANT_19;
    public static final PressureTemperatureUnits VARIANT_20;
    public static final PressureTemperatureUnits VARIANT_21;
    public static final PressureTemperatureUnits VARIANT_22;
    public static final PressureTemperatureUnits VARIANT_23;
    public static final PressureTemperatureUnits VARIANT_24;
    public static final PressureTemperatureUnits VARIANT_25;
    public static final PressureTemperatureUnits VARIANT_27;
    public static final PressureTemperatureUnits VARIANT_28;
    public static final PressureTemperatureUnits VARIANT_29;
    /**
     * Chosen once in the constructor; every kind-dependent override switches on it, and unknown
     * values fall to each switch's default branch.
     */
    public final int kind;
    /**
     * Static and shared by every unit method; each checks it for null and fails through
     * ObjectChecks.uninitialized before reading a preference key or resource.
     */
    public static Context context;
    /**
     * Must be set along with context before any unit getter runs; the keys looked up in it come
     * from string resources resolved through context.
     */
    public static SharedPreferences preferences;
    public static MethodPair unitState;

    static {
        VARIANT_1 = new PressureTemperatureUnits(1);
        VARIANT_2 = new PressureTemperatureUnits(2);
        VARIANT_3 = new PressureTemperatureUnits(3);
        LIST_PROVIDER_1 = new ListProvider(1);
        LIST_PROVIDER_2 = new ListProvider(2);
        VARIANT_6 = new PressureTemperatureUnits(6);
        VARIANT_7 = new PressureTemperatureUnits(7);
        VARIANT_8 = new PressureTemperatureUnits(8);
        VARIANT_9 = new PressureTemperatureUnits(9);
        VARIANT_10 = new PressureTemperatureUnits(10);
        VARIANT_11 = new PressureTemperatureUnits(11);
        VARIANT_12 = new PressureTemperatureUnits(12);
        VARIANT_13 = new PressureTemperatureUnits(13);
        VARIANT_14 = new PressureTemperatureUnits(14);
        VARIANT_15 = new PressureTemperatureUnits(15);
        VARIANT_17 = new PressureTemperatureUnits(17);
        VARIANT_19 = new PressureTemperatureUnits(19);
        VARIANT_20 = new PressureTemperatureUnits(20);
        VARIANT_21 = new PressureTemperatureUnits(21);
        VARIANT_22 = new PressureTemperatureUnits(22);
        VARIANT_23 = new PressureTemperatureUnits(23);
        VARIANT_24 = new PressureTemperatureUnits(24);
        VARIANT_25 = new PressureTemperatureUnits(25);
        VARIANT_27 = new PressureTemperatureUnits(27);
        VARIANT_28 = new PressureTemperatureUnits(28);
        VARIANT_29 = new PressureTemperatureUnits(29);
    }

    public PressureTemperatureUnits(int initialKind) { this.kind = initialKind; }

    /**
     * Walks the overridden chain while the member is a CallableMember of kind 2, stepping to its
     * single overridden declaration each time, and returns the source of the first member that
     * stops the walk; returns null as soon as a step yields no single overridden member.
     */
    public static SourceRef resolveUnderlyingType(MemberDecl member) {
        // Follow the single overridden declaration while the callable is of kind 2
        while (member instanceof CallableMember) {
            CallableMember callable = (CallableMember)member;
            if (callable.getKind() != 2) { break; }
            Collection collection = callable.getOverridden();
            // getClass() throws NullPointerException if getOverridden returned null, so the loop
            // never proceeds with a null collection.
            collection.getClass();
            // When singleOrNull gives null the method returns null at once, so a caller cannot
            // tell a member without a source from a chain that broke.
            member = (CallableMember)CollectionHelpers.singleOrNull((Iterable)collection);
            if (member == null) { return null; }
        }
        return member.getSource();
    }

    /**
     * Builds the JVM descriptor string recursively: arrays prepend one '[' per dimension,
     * primitives use their own descriptor, objects become L + internal name + ';'; e.g. an array
     * of ObjectTypeDesc("java/lang/String") gives "[Ljava/lang/String;".
     */
    public static String descriptorOf(JvmTypeDesc descriptor) {
        descriptor.getClass();
        if (descriptor instanceof ArrayTypeDesc) { return "[".concat(descriptorOf(((ArrayTypeDesc)descriptor).elementType)); }
        if (descriptor instanceof PrimitiveTypeDesc) {
            PrimitiveKind primitive = ((PrimitiveTypeDesc)descriptor).primitive;
            if (primitive != null) { return primitive.descriptor; }
            // A PrimitiveTypeDesc with a null primitive stands for void, matching parseDescriptor,
            // which builds exactly that for 'V'.
            return "V";
        }
        if (descriptor instanceof ObjectTypeDesc) { return HashUtils.buildWith(new StringBuilder("L"), ((ObjectTypeDesc)descriptor).internalName, ';'); }
        // Reached only for a descriptor subtype none of the branches handle; the null return
        // follows the error call in case that call returns.
        Errors.noWhenBranchMatched();
        return null;
    }

    /**
     * Looks the class id up in ReadOnlyMappings.readOnlyToMutable and returns the class with the
     * mapped name from the built-ins of the same class; a class that has no entry is reported
     * through ErrorReporter.throwInvalid with the "is not a read-only collection" message.
     */
    public static ClassDecl mapToReadOnly(ClassDecl klass) {
        ClassIdentifier classId = DeclarationHelpers.classIdOf(klass);
        String readOnlyMarker = ReadOnlyMappings.prefix;
        FqName fqName = (FqName)ReadOnlyMappings.readOnlyToMutable.get(classId);
        if (fqName != null) { return BuiltInsAccess.builtInsOf(klass).classByName(fqName); }
        ErrorReporter.throwInvalid(klass, " is not a read-only collection", "Given class ");
        return null;
    }

    /**
     * Inverse of descriptorOf, dispatching on the first character only; an empty string throws
     * StringIndexOutOfBoundsException from charAt.
     */
    public static JvmTypeDesc parseDescriptor(String descriptor) {
        char firstChar = descriptor.charAt(0);
        PrimitiveKind[] all = PrimitiveKind.values();
        int length = all.length;
        int index = 0;
        PrimitiveKind match;
        // Linear search for the first PrimitiveKind whose descriptor starts with the same
        // character, so primitives are matched before the 'V', '[' and object cases are tried.
        while (true) {
            if (index >= length) {
                match = null;
                break;
            }
            match = all[index];
            if (match.descriptor.charAt(0) == firstChar) { break; }
            index++;
        }
        if (match != null) { return new PrimitiveTypeDesc(match); }
        // Order matters: 'V' gives the void descriptor, '[' recurses on the rest, and every other
        // leading character is taken as an object type.
        if (firstChar != 'V') {
            if (firstChar != '[') {
                if (firstChar == 'L') { StringSearch.indexOf(descriptor, ';'); }
                // Drops the first and last character, so "Ljava/lang/String;" yields internal name
                // "java/lang/String"; the string is assumed to end with ';' because no check of
                // the last character is made.
                return new ObjectTypeDesc(descriptor.substring(1, descriptor.length() - 1));
            }
            // Recursion peels one '[' per level, so "[[Ljava/lang/String;" becomes an array of an
            // array of that object type.
            return new ArrayTypeDesc(parseDescriptor(descriptor.substring(1)));
        }
        return new PrimitiveTypeDesc(null);
    }

    /**
     * Input is offset by 50, so a stored 75 means 25 degrees; unit "F" converts, giving (25 *
     * 1.8 + 32 + 0.5) truncated to 77, "K" adds 273 giving 298, while "C" and any other code
     * yield 25, and the label from getTemperatureUnitLabel is appended.
     */
    public static String formatTemperature(int value) {
        String unit = getTemperatureUnit();
        // Adding 0.5 before the int cast rounds half up for positive results; for results below
        // zero the cast truncates toward zero instead.
        return (unit.equals("F") ? (int)((value - 50) * 1.8F + 32.0F + 0.5F) : unit.equals("K") ? value - 50 + 273 : value - 50)
                + getTemperatureUnitLabel();
    }

    /**
     * Returns the stored pressure unit code, "b" when the key is absent; the codes tested by the
     * converters and formatters are "b", "k" and "P".
     */
    public static String getPressureUnit() {
        SharedPreferences prefs = preferences;
        if (prefs == null) {
            // ObjectChecks.uninitialized reports the missing field; the following throw null makes
            // the branch end with a NullPointerException should that call return.
            ObjectChecks.uninitialized("mPreferences");
            throw null;
        } else {
            Context ctx = context;
            if (ctx == null) {
                ObjectChecks.uninitialized("mContext");
                throw null;
            } else {
                // A null from getString is replaced by "bar", which is not one of the codes "b",
                // "k" or "P", so the formatters route it through their default branches.
                String unit = prefs.getString(ctx.getString(R.string.pref_key_pressure_unit), "b");
                return unit == null ? "bar" : unit;
            }
        }
    }

    /**
     * Returns the stored rounding step used as roundTo by the formatters, 10 when the key is
     * absent; for bar it is in hundredths, so 10 means steps of 0.1.
     */
    public static int getPressureDecimals() {
        SharedPreferences prefs = preferences;
        if (prefs == null) {
            ObjectChecks.uninitialized("mPreferences");
            throw null;
        } else {
            Context ctx = context;
            if (ctx == null) {
                ObjectChecks.uninitialized("mContext");
                throw null;
            } else {
                return prefs.getInt(ctx.getString(R.string.pref_key_pressure_unit_rounded), 10);
            }
        }
    }

    /**
     * Returns the stored temperature unit code, "C" when the key is absent; formatTemperature and
     * getTemperatureUnitLabel both branch on this value.
     */
    public static String getTemperatureUnit() {
        SharedPreferences prefs = preferences;
        if (prefs == null) {
            ObjectChecks.uninitialized("mPreferences");
            throw null;
        } else {
            Context ctx = context;
            if (ctx == null) {
                ObjectChecks.uninitialized("mContext");
                throw null;
            } else {
                // A null from getString is replaced by a fixed fallback string rather than a code,
                // so it takes the default branch in both callers.
                String unit = prefs.getString(ctx.getString(R.string.pref_key_temperature_unit), "C");
                return unit == null ? "Â°C" : unit;
            }
        }
    }

    /**
     * Rounds value to a multiple of roundTo according to unit; roundTo must be non-zero for "b",
     * "k" and the default, and is ignored for "P".
     */
    public static float convertPressureValue(float value, String unit, int roundTo) {
        return switch (unit) {
            case "b":
                // roundTo is in hundredths of a bar: 2.537 with roundTo 10 gives 2.537 * 100 / 10
                // = 25.37, rounded to 25, then 25 * 10 / 100 = 2.5.
                yield ArgumentChecks.roundToInt(value * 100.0F / (float) roundTo) * (float) roundTo / 100.0F;
            case "k":
                // Rounds to a whole multiple of roundTo: 253.4 with roundTo 10 gives 25.34,
                // rounded to 25, times 10 is 250.
                yield ArgumentChecks.roundToInt(value / roundTo) * roundTo;
            case "P":
                // PSI is only rounded to the nearest integer, whatever roundTo is.
                yield ArgumentChecks.roundToInt(value);
            default:
                // Unknown codes, including the "bar" fallback, round the same way as "k".
                yield ArgumentChecks.roundToInt(value / roundTo) * roundTo;
        };
    }

    /**
     * Rounds value with convertPressureValue and formats it through a per-unit string resource
     * without the unit suffix; formatPressureWithUnit mirrors it with the suffixed resources.
     */
    public static String formatPressure(int rounding, float value, int flags) {
        String unit = getPressureUnit();
        int roundTo = rounding;
        // Bit 4 of flags replaces the rounding argument with the stored preference, so callers can
        // let the user's setting win; with any other flags rounding is used as given.
        if ((flags & 4) != 0) { roundTo = getPressureDecimals(); }

        Context ctx = context;
        if (ctx == null) {
            ObjectChecks.uninitialized("mContext");
            throw null;
        } else {
            Resources resources = ctx.getResources();
            // Rounding is done once here; the bar and kPa branches use this result, while the PSI
            // and default branches read value directly.
            float adjusted = convertPressureValue(value, unit, roundTo);
            String formatted = switch (unit) {
                // The bar resource is picked by step: roundTo 100 or more uses the 0-decimal
                // format, 10 to 99 the 1-decimal format, below 10 the 2-decimal format, so 2.5
                // with roundTo 10 prints with one decimal.
                case "b" -> roundTo >= 100 ? resources.getString(R.string.formatted_pressure_0_bar, adjusted) :
                                      roundTo >= 10  ? resources.getString(R.string.formatted_pressure_1_bar, adjusted) :
                                      resources.getString(R.string.formatted_pressure_2_bar, adjusted);
                case "k" -> resources.getString(R.string.formatted_pressure_kpa, ArgumentChecks.roundToInt(adjusted));
                // Passes the unrounded value, so how many digits PSI shows depends on the format
                // in formatted_pressure_psi.
                case "P" -> resources.getString(R.string.formatted_pressure_psi, value);
                // Recomputes the kPa-style rounding from value, giving the same number
                // convertPressureValue yields for unknown codes.
                default -> resources.getString(R.string.formatted_pressure_kpa, roundTo * ArgumentChecks.roundToInt(value / roundTo));
            };

            // getClass() throws NullPointerException if the resource lookup produced null, so the
            // method never returns null.
            formatted.getClass();
            return formatted;
        }
    }

    /**
     * Same steps and branch choices as formatPressure, but each resource includes the unit in its
     * output.
     */
    public static String formatPressureWithUnit(int rounding, float value, int flags) {
        String unit = getPressureUnit();
        int roundTo = rounding;
        if ((flags & 4) != 0) { roundTo = getPressureDecimals(); }

        Context ctx = context;
        if (ctx == null) {
            ObjectChecks.uninitialized("mContext");
            throw null;
        } else {
            Resources resources = ctx.getResources();
            float adjusted = convertPressureValue(value, unit, roundTo);
            // Same step thresholds as formatPressure: 100 and above, 10 to 99, and below 10 choose
            // the 0-, 1- and 2-decimal bar formats.
            String formatted = switch (unit) {
                case "b" -> roundTo >= 100
                        ?
                        resources.getString(R.string.formatted_pressure_0_bar_unit,
                                            adjusted)
                        : (
                                roundTo >= 10
                                        ?
                                        resources.getString(
                                                R.string.formatted_pressure_1_bar_unit,
                                                adjusted)
                                        :
                                        resources.getString(
                                                R.string.formatted_pressure_2_bar_unit,
                                                adjusted));
                case "k" -> resources.getString(R.string.formatted_pressure_kpa_unit,
                                                ArgumentChecks.roundToInt(adjusted));
                case "P" -> resources.getString(R.string.formatted_pressure_psi_unit, value);
                default -> resources.getString(R.string.formatted_pressure_kpa_unit,
                                               roundTo * ArgumentChecks.roundToInt(value / roundTo));
            };

            formatted.getClass();
            return formatted;
        }
    }

    /**
     * Maps the stored code to a display label; "k", the "bar" fallback and any unknown code all
     * show "kPa".
     */
    public static String getPressureUnitLabel() {
        String unit = getPressureUnit();
        String unitLabel = switch (unit) {
            case "b" -> "bar";
            case "P" -> "PSI";
            default -> "kPa";
        };

        return unitLabel;
    }

    /**
     * Parses a fixed-column record; line must hold at least 38 characters or the substring calls
     * throw StringIndexOutOfBoundsException.
     */
    public static FilterItem parseDataRecord(String line, VehicleLabel vehicleLabel) {
        line.getClass();
        vehicleLabel.getClass();
        Lazy lazy = RecordPatterns.regex;
        // index 13, length 1
        int positionText = HashUtils.parseSubstring(line, 13, 14, 16, 16) & 7;
        // index 14, length 8
        String idText = line.substring(14, 22);
        FilterItem configItem = new FilterItem(positionText, vehicleLabel, idText, "");
        // index 24, length 6 and 34, length 2
        SoftwareInfo companion = SoftwareLookup.companion;
        // The software id is the characters at 24 to 29 joined with those at 34 and 35, eight
        // characters looked up as one key.
        configItem.software = SoftwareLookup.lookup(line.substring(24, 30).concat(line.substring(34, 36)));
        // index 9, length 2
        int parsedRegion = HashUtils.parseSubstring(line, 9, 11, 16, 16);
        configItem.region = parsedRegion;
        // index 2, length 1
        char keyedChar = line.charAt(2);
        // Only a '4' marks the record keyed; every other character gives 0.
        configItem.keyed = keyedChar == '4' ? 1 : 0;
        // index 36, length 2
        String checksumHex = line.substring(36, 38);
        ArgumentChecks.checkRadix(16);
        // Throws NumberFormatException unless the two characters are valid hexadecimal, so a
        // malformed record fails here instead of returning.
        Integer.parseInt(checksumHex, 16);
        return configItem;
    }

    /**
     * Maps the temperature code to a degree label; "K" and "F" get their own labels and every
     * other value, including the fallback string, gets degrees C.
     */
    public static String getTemperatureUnitLabel() {
        String unit = getTemperatureUnit();
        String unitLabel = switch (unit) {
            case "K" -> "\u00b0K";
            case "F" -> "\u00b0F";
            default -> "\u00b0C";
        };
        return unitLabel;
    }

    /**
     * True only when payload is non-null, matches the lazily compiled record regex, has "0B" at
     * positions 22 and 23, has '6' or '7' at position 12, and the checksum computed over its data
     * equals the checksum it carries.
     */
    public static boolean isValidChecksum(String payload, int checksum) {
        Lazy lazy = RecordPatterns.regex;
        if (payload != null) {
            RegexHolder filter = (RegexHolder)RecordPatterns.regex.getValue();
            filter.getClass();
            if (filter.pattern.matcher(payload).matches() &&
                payload.substring(22, 24).equals("0B") &&
                IntrinsicsUtil.listOf(new String[]{"6", "7"}).contains(payload.substring(12, 13))
            ) {
                int radix = IntrinsicsUtil.defaultFlags;
                String sum = payload.substring(12, 40);
                // The 28-character span always passes this length test, so the comparison below
                // always runs once the earlier checks pass.
                if (sum.length() >= 4) {
                    String calculatedChecksum = StringSearch.leading(sum);
                    String actualChecksum = StringSearch.trailing(sum);
                    // The leading part is left-padded with "0" when its length is odd, so it
                    // always reaches Checksum.calculate as whole byte pairs; the checksum
                    // argument is passed through unchanged.
                    payload = Checksum.calculate(
                            calculatedChecksum.length() % 2 == 1 ? "0" + calculatedChecksum : calculatedChecksum, checksum);

                    // Compares the computed string with the trailing part of the span by exact
                    // string equality, so letter case must match.
                    return actualChecksum.equals(payload);
                }
            }
        }

        return false;
    }

    /**
     * Converts a kPa value into the given unit: "b" divides by 100 (250 kPa gives 2.5), "P"
     * multiplies by 0.145 (250 gives 36.25), and "k" or any other code returns it unchanged.
     */
    public static float toPressureUnit(String unit, float value) {
        return switch (unit) {
            case "b" -> value / 100.0f;
            case "P" -> value * 0.145f;
            case "k" -> value;
            default -> value;
        };
    }

    /**
     * Always throws; it never returns normally for any callable.
     */
    @Override
    public void failVisibility(CallableMember callable) {
        callable.getClass();
        throw new IllegalStateException("Cannot infer visibility for " + callable);
    }

    /**
     * Always returns the shared empty collection, whatever class is given.
     */
    @Override
    public Collection emptySupertypes(ClassDecl classDescriptor) {
        return EmptyCollection.INSTANCE;
    }

    /**
     * Kind 2 measures the default display, and every other kind reads the bounds from the
     * framework's window configuration by reflection.
     */
    @Override
    public Rect getWindowBounds(Activity activity) {
        switch (kind) {
            case 2: {
                Rect windowBounds = new Rect();
                Display display = activity.getWindowManager().getDefaultDisplay();
                display.getRectSize(windowBounds);
                // The navigation bar correction is skipped in multi-window mode, where the display
                // rect size is returned as is.
                if (!activity.isInMultiWindowMode()) {
                    Point size = new Point();
                    display.getRealSize(size);
                    Resources resources = activity.getResources();
                    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen",
                                                             "android");
                    int navBarHeight = 0;
                    if (resourceId > 0) {
                        navBarHeight = resources.getDimensionPixelSize(resourceId);
                    }
                    // Extend the bounds over the navigation bar when it lies on the bottom or right edge
                    if ((windowBounds.bottom + navBarHeight) == size.y) {
                        windowBounds.bottom += navBarHeight;
                    } else if ((windowBounds.right + navBarHeight) == size.x) {
                        windowBounds.right += navBarHeight;
                    }
                }
                return windowBounds;
            }
            // Reads the hidden windowConfiguration field of Configuration and calls its getBounds
            // method by reflection, since no public call is used for this.
            default: {
                Configuration config = activity.getResources().getConfiguration();
                Rect windowBounds;
                try {
                    Field wc = Configuration.class.getDeclaredField("windowConfiguration");
                    wc.setAccessible(true);
                    Object windowConfiguration = wc.get(config);

                    Object bounds = windowConfiguration.getClass()
                            .getDeclaredMethod("getBounds").invoke(windowConfiguration);
                    bounds.getClass();

                    Rect jetpackBounds = (Rect) bounds;
                    // Copies the returned Rect so the caller gets its own object and not the one
                    // held by the configuration.
                    windowBounds = new Rect(jetpackBounds);
                } catch (Exception e) {
                    // Only the four reflection failures fall back to ContextKeys.LEGACY after
                    // logging a warning; any other exception is rethrown.
                    if (e instanceof NoSuchFieldException
                            || e instanceof NoSuchMethodException
                            || e instanceof IllegalAccessException
                            || e instanceof InvocationTargetException
                    ) {
                        WindowBoundsCalculator.Companion.getClass();
                        Log.w(WindowBoundsCalculatorCompanion.TAG, e);
                        windowBounds = ContextKeys.LEGACY.getWindowBounds(activity);
                    } else {
                        throw (RuntimeException) e;
                    }
                }
                return windowBounds;
            }
        }
    }

    /**
     * Always returns the shared empty collection; the arguments are only checked for null through
     * getClass().
     */
    @Override
    public Collection emptySubtypes(ScopeDecl scope, ClassDecl classDescriptor) {
        scope.getClass();
        classDescriptor.getClass();
        return EmptyCollection.INSTANCE;
    }

    /**
     * Always reports two objects as not equivalent, even when both are the same object.
     */
    @Override
    public boolean areEquivalent(Object A, Object B) {
        return false;
    }

    /**
     * Always throws, naming the class and the unresolved supertypes in the message.
     */
    @Override
    public void reportIncompleteHierarchy(ClassDecl descriptor, ArrayList unresolvedSuperClasses) {
        throw new IllegalStateException("Incomplete hierarchy for class " + descriptor.getName() + ", unresolved classes " + unresolvedSuperClasses);
    }

    /**
     * Always returns the shared empty collection for any class.
     */
    @Override
    public Collection emptyOverrides(ClassDecl classDescriptor) {
        return EmptyCollection.INSTANCE;
    }

    /**
     * Returns the shared empty collection once classDescriptor passes the null check.
     */
    @Override
    public Collection emptySealedSubtypes(ClassDecl classDescriptor) {
        classDescriptor.getClass();
        return EmptyCollection.INSTANCE;
    }

    /**
     * Always allows the expansion once classDescriptor is non-null.
     */
    @Override
    public boolean allowsExpansion(ClassDecl classDescriptor, CandidateMember typeCopy) {
        classDescriptor.getClass();
        return true;
    }

    /**
     * Structural equality over declaration kinds, tried in order: classes compare their bounds,
     * type parameters go to areProjectionsEqual, modules compare keys, other non-members use plain
     * equality, and members get the step-by-step test below.
     */
    public boolean areTypesEqual(Declaration Type1, Declaration Type2, boolean checkEquivalentErrorTypes) {
        if (Type1 instanceof ClassDecl && Type2 instanceof ClassDecl) {
            return ObjectChecks.areEqual(((ClassDecl) Type1).getBounds(), ((ClassDecl) Type2).getBounds());
        }
        // Type parameters use AppState.defaultEquivalence when their containers are callables.
        if (Type1 instanceof TypeParamDecl && Type2 instanceof TypeParamDecl) {
            return this.areProjectionsEqual((TypeParamDecl) Type1, (TypeParamDecl) Type2, checkEquivalentErrorTypes,
                                            AppState.defaultEquivalence);
        }
        // Any pair that is not two MemberDecls ends here; two ModuleContexts compare by the key
        // field of ModuleContextImpl, everything else by ObjectChecks.areEqual.
        if (!(Type1 instanceof MemberDecl) || !(Type2 instanceof MemberDecl)) {
            return !(Type1 instanceof ModuleContext) || !(Type2 instanceof ModuleContext)
                    ? ObjectChecks.areEqual(Type1, Type2)
                    : ObjectChecks.areEqual(((ModuleContextImpl) Type1).key, ((ModuleContextImpl) Type2).key);
        }
        MemberDecl first = (MemberDecl) Type1;
        MemberDecl second = (MemberDecl) Type2;
        // Equal members match at once; each check below can only reject until both overriding
        // checks pass.
        if (!first.equals(second)) {
            if (!ObjectChecks.areEqual(first.getName(), second.getName())) {
                return false;
            }

            // Two ModalMembers with different modes never match, even with the same name.
            if (first instanceof ModalMember && second instanceof ModalMember &&
                    ((ModalMember) first).getMode() != ((ModalMember) second).getMode()) {
                return false;
            }

            // Members of the same container only match as copies with the same source
            if (ObjectChecks.areEqual(first.getContainer(), second.getContainer()) && (!checkEquivalentErrorTypes
                    || !ObjectChecks.areEqual(resolveUnderlyingType(first), resolveUnderlyingType(second)))) {
                return false;
            }

            // Local members are never matched by structure; only non-local ones reach the
            // container and overriding checks.
            if (!DeclarationHelpers.isLocal(first) && !DeclarationHelpers.isLocal(second)) {
                Declaration Arguments1 = first.getContainer();
                Declaration Arguments2 = second.getContainer();

                // If either container is a callable the pair is rejected; otherwise the containers
                // must themselves be equal by this same method.
                if (!(Arguments1 instanceof CallableMember) && !(Arguments2 instanceof CallableMember)) {
                    if (!this.areTypesEqual(Arguments1, Arguments2, checkEquivalentErrorTypes)) {
                        return false;
                    }

                    OverridingEquivalence equivalence = new OverridingEquivalence(first, second, checkEquivalentErrorTypes);
                    OverridingChecker checker = new OverridingChecker(equivalence);
                    // Both directions must give result code 1, so a member matches only if each
                    // one overrides the other under OverridingEquivalence.
                    if (checker.check(first, second, null, true).getResultCode() == 1
                            && checker.check(second, first, null, true).getResultCode() == 1) {
                        return true;
                    }
                }
            }

            return false;
        }
        return true;
    }

    /**
     * Two type parameters match when they are equal, or when they belong to different but
     * equivalent owners and sit at the same index.
     */
    public boolean areProjectionsEqual(
            TypeParamDecl Projection1, TypeParamDecl Projection2, boolean checkEquivalentErrorTypes,
            Function2 checkEquivalentArgumentTypes
    ) {
        Projection1.getClass();
        Projection2.getClass();

        if (Projection1.equals(Projection2)) return true;

        // Different parameters of the same owner never match, even with equal indices.
        if (ObjectChecks.areEqual(Projection1.getContainer(), Projection2.getContainer())) return false;

        Declaration Type1 = Projection1.getContainer();
        Declaration Type2 = Projection2.getContainer();

        boolean denotable = true;
        // When either owner is a callable the supplied function decides owner equality; otherwise
        // areTypesEqual is applied recursively to the owners.
        if (!(Type1 instanceof CallableMember) && !(Type2 instanceof CallableMember)) denotable = false;

        boolean containersEqual;
        if (denotable) {
            containersEqual = (boolean) (checkEquivalentArgumentTypes.invoke(Type1, Type2));
        } else {
            containersEqual = this.areTypesEqual(Type1, Type2, checkEquivalentErrorTypes);
        }
        // Matching owners are not enough: e.g. the first and second parameter of two equivalent
        // classes have indices 0 and 1 and are rejected.
        if (containersEqual && Projection1.getIndex() == Projection2.getIndex()) return true;

        return false;
    }

    /**
     * Kind 17 yields the members the callable's original overrides; every other kind yields the
     * classifier's supertypes as a lazy sequence.
     */
    @Override
    public Iterable getChildren(Object element) {
        return switch (kind) {
            case 17 -> {
                CallableMember callable = (CallableMember) element;
                PropertyReference[] properties = DelegatedProperties.properties;
                yield (Iterable) callable.getOriginal().getOverridden();
            }
            // Supertypes from the bounds are wrapped in a sequence, mapped through
            // TypeMappers.MAPPER and filtered with FunctionVariants(25); no work is done until the
            // returned Iterable is iterated.
            default -> {
                ClassifierDecl classifier = (ClassDecl) element;
                int flags = SupertypeHelpers.flags;
                Collection supertypes = classifier.getBounds().getSupertypes();
                supertypes.getClass();
                Iterable iterable = (Iterable) supertypes;
                Sequence source = CollectionUtils.asSequence(iterable);
                TypeMappers mapper = TypeMappers.MAPPER;
                MapSequence mapped = new MapSequence(source, mapper);
                FunctionVariants filter = new FunctionVariants(25);
                FilterSequence filtered = new FilterSequence(mapped, false, filter);
                yield new SimpleSequence(2, filtered);
            }
        };
    }

    /**
     * Only kind 23 has a custom name; all other kinds use the default Object.toString.
     */
    @Override
    public String toString() {
        return switch (kind) {
            case 23 -> "NeverEqualPolicy";
            default -> super.toString();
        };
    }

}
