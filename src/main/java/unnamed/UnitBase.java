/*
 * A unit of measure known by its symbol.
 */
package unnamed;

public class UnitBase {
    public final String symbol;

    public UnitBase(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return symbol;
    }
}
