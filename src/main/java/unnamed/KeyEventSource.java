/*
 * A source of key events that can name the key it reports.
 */
package unnamed;

public interface KeyEventSource {
    String getKeyName();
}
