/*
 * A unique marker object compared by identity. Its name only serves toString, which shows it in
 * angle brackets, so a stored marker is recognisable in a debugger or a log.
 */
package unnamed;

public final class Marker {
    public final String symbol;

    public Marker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + this.symbol + ">";
    }
}
