/*
 * Switch table from KotlinClassKind ordinals to the cases a class-descriptor lookup handles: the
 * file facade and multifile kinds give 1 to 3, a synthetic class 4, UNKNOWN 5 and CLASS 6.
 */
package unnamed;

public final class ClassKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$KotlinClassKind;

    static {
        int[] table = new int[KotlinClassKind.values().length];
        table[KotlinClassKind.FILE_FACADE.ordinal()] = 1;
        table[KotlinClassKind.MULTIFILE_CLASS.ordinal()] = 2;
        table[KotlinClassKind.MULTIFILE_CLASS_PART.ordinal()] = 3;
        table[KotlinClassKind.SYNTHETIC_CLASS.ordinal()] = 4;
        table[KotlinClassKind.UNKNOWN.ordinal()] = 5;
        table[KotlinClassKind.CLASS.ordinal()] = 6;
        $SwitchMap$unnamed$KotlinClassKind = table;
    }

    private ClassKindSwitchMap() {
    }
}
