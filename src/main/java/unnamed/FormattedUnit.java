/*
 * A unit together with the text it is shown as.
 */
package unnamed;

public final class FormattedUnit {
    public final UnitBase unit;
    public final String text;

    public FormattedUnit(UnitBase unit, String text) {
        this.unit = unit;
        this.text = text;
    }
}
