/*
 * Switch table of the constant value decoder: byType gives, for each ValueType ordinal, the case
 * number that decodes it (1 byte, 2 short, 3 int, 4 long, 5 char, 6 float, 7 double, 8 boolean,
 * 9 string, 10 class, 11 enum entry, 12 annotation, 13 array).
 */
package unnamed;

public final class ValueTypeSwitchMap {
    public static final int[] byType;

    static {
        int[] map = new int[ValueType.values().length];
        map[ValueType.BYTE.ordinal()] = 1;
        map[ValueType.SHORT.ordinal()] = 2;
        map[ValueType.INT.ordinal()] = 3;
        map[ValueType.LONG.ordinal()] = 4;
        map[ValueType.CHAR.ordinal()] = 5;
        map[ValueType.FLOAT.ordinal()] = 6;
        map[ValueType.DOUBLE.ordinal()] = 7;
        map[ValueType.BOOLEAN.ordinal()] = 8;
        map[ValueType.STRING.ordinal()] = 9;
        map[ValueType.CLASS.ordinal()] = 10;
        map[ValueType.ENUM.ordinal()] = 11;
        map[ValueType.ANNOTATION.ordinal()] = 12;
        map[ValueType.ARRAY.ordinal()] = 13;
        byType = map;
    }

    private ValueTypeSwitchMap() {
    }
}
