/*
 * Kotlin names of the Java classes that Kotlin maps to its own built-in classes: primitives and
 * their wrappers, String, Object, the collection interfaces, the function interfaces and the
 * like. A class without a mapping gives null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Two lookup tables filled once by the static block, both keyed by Java class name; each put
 * writes both maps, so a name has a simple Kotlin name exactly when it has a qualified one.
 */
public final class KotlinClassNames {
    private static final Map<String, String> QUALIFIED = new HashMap<>();
    private static final Map<String, String> SIMPLE = new HashMap<>();

    static {
        // Each primitive and its wrapper map to the same Kotlin class: int and java.lang.Integer
        // both give kotlin.Int, simple name Int.
        String[][] primitives = {
                {"boolean", "Boolean"}, {"char", "Char"}, {"byte", "Byte"}, {"short", "Short"},
                {"int", "Int"}, {"float", "Float"}, {"long", "Long"}, {"double", "Double"}};
        for (String[] primitive : primitives) {
            put(primitive[0], "kotlin." + primitive[1]);
        }
        String[][] wrappers = {
                {"java.lang.Boolean", "Boolean"}, {"java.lang.Character", "Char"}, {"java.lang.Byte", "Byte"},
                {"java.lang.Short", "Short"}, {"java.lang.Integer", "Int"}, {"java.lang.Float", "Float"},
                {"java.lang.Long", "Long"}, {"java.lang.Double", "Double"}};
        for (String[] wrapper : wrappers) {
            put(wrapper[0], "kotlin." + wrapper[1]);
        }
        put("java.lang.Object", "kotlin.Any");
        put("java.lang.String", "kotlin.String");
        put("java.lang.CharSequence", "kotlin.CharSequence");
        put("java.lang.Throwable", "kotlin.Throwable");
        put("java.lang.Cloneable", "kotlin.Cloneable");
        put("java.lang.Number", "kotlin.Number");
        put("java.lang.Comparable", "kotlin.Comparable");
        put("java.lang.Enum", "kotlin.Enum");
        put("java.lang.annotation.Annotation", "kotlin.Annotation");
        put("java.lang.Iterable", "kotlin.collections.Iterable");
        put("java.util.Iterator", "kotlin.collections.Iterator");
        put("java.util.Collection", "kotlin.collections.Collection");
        put("java.util.List", "kotlin.collections.List");
        put("java.util.Set", "kotlin.collections.Set");
        put("java.util.ListIterator", "kotlin.collections.ListIterator");
        put("java.util.Map", "kotlin.collections.Map");
        put("java.util.Map$Entry", "kotlin.collections.Map.Entry");
        put("kotlin.jvm.internal.StringCompanionObject", "kotlin.String.Companion");
        put("kotlin.jvm.internal.EnumCompanionObject", "kotlin.Enum.Companion");
        // Function interfaces of arity 0 to 22 keep their arity (Function3 gives
        // kotlin.Function3), while every KFunction arity maps to the single
        // kotlin.reflect.KFunction.
        for (int arity = 0; arity <= 22; arity++) {
            put("kotlin.jvm.functions.Function" + arity, "kotlin.Function" + arity);
            put("kotlin.reflect.KFunction" + arity, "kotlin.reflect.KFunction");
        }
    }

    private KotlinClassNames() {
    }

    /**
     * The simple name is the text after the last dot: kotlin.collections.Map.Entry gives Entry,
     * kotlin.String.Companion gives Companion. A later put with the same Java name replaces both
     * entries.
     */
    private static void put(String javaName, String kotlinName) {
        QUALIFIED.put(javaName, kotlinName);
        String simple = kotlinName.substring(kotlinName.lastIndexOf('.') + 1);
        if (kotlinName.endsWith(".Companion")) {
            simple = "Companion";
        }
        SIMPLE.put(javaName, simple);
    }

    /**
     * Keys are names in the form Class.getName gives, with $ for nested classes
     * (java.util.Map$Entry); an unmapped name or null gives null.
     */
    public static String qualifiedNameOf(String javaName) {
        return QUALIFIED.get(javaName);
    }

    /**
     * Same keys as qualifiedNameOf, so java.util.List gives List and an unmapped name gives null.
     */
    public static String simpleNameOf(String javaName) {
        return SIMPLE.get(javaName);
    }
}
