/*
 * What a contract effect of a function says: it returns a constant, it calls a parameter, or it
 * returns a non-null value. Numbered as on the wire.
 */
package unnamed;

public enum Behavior {
    RETURNS_CONSTANT(0),
    CALLS(1),
    RETURNS_NOT_NULL(2);

    public final int number;

    Behavior(int number) {
        this.number = number;
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    public static Behavior forNumber(int number) {
        for (Behavior value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
