/*
 * Joins BaseListener and ExtraListener into one type that adds no members.
 */
package unnamed;

public interface ExtendedListener extends BaseListener, ExtraListener {
}
