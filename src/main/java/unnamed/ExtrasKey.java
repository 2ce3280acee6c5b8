/*
 * Identity key of one value in an ExtrasBundle.
 */
package unnamed;

public final class ExtrasKey {
}
