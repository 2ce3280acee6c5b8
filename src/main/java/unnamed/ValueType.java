/*
 * The type of a serialized constant value (an annotation argument): a primitive, a string, a
 * class literal, an enum entry, a nested annotation or an array. Numbered as on the wire.
 */
package unnamed;

public enum ValueType {
    BYTE(0),
    CHAR(1),
    SHORT(2),
    INT(3),
    LONG(4),
    FLOAT(5),
    DOUBLE(6),
    BOOLEAN(7),
    STRING(8),
    CLASS(9),
    ENUM(10),
    ANNOTATION(11),
    ARRAY(12);

    public final int number;

    ValueType(int number) {
        this.number = number;
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    public static ValueType forNumber(int number) {
        for (ValueType value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
