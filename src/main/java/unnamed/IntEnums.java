/*
 * Values of enums that are stored as plain ints: the constants of an enum with count entries are
 * the ints 1 to count, in declaration order (0 stands for no value).
 */
package unnamed;

public abstract class IntEnums {
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
