/*
 * How often a contract effect says a function calls a lambda parameter: at most once, exactly
 * once or at least once. Numbered as on the wire.
 */
package unnamed;

public enum Frequency {
    AT_MOST_ONCE(0),
    EXACTLY_ONCE(1),
    AT_LEAST_ONCE(2);

    public final int number;

    Frequency(int number) {
        this.number = number;
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    public static Frequency forNumber(int number) {
        for (Frequency value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
