/*
 * Three severities, each with a fixed level from 0 to 2 that getCode returns.
 */
package unnamed;

public enum Severity implements CodedEnum {
    WARNING(0),
    ERROR(1),
    HIDDEN(2);

    public final int level;

    Severity(int i) {
        this.level = i;
    }

    @Override
    public final int getCode() {
        return this.level;
    }
}
