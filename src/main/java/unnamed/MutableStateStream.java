/*
 * A state stream whose value its owner can change; read-only views wrap it.
 */
package unnamed;

public interface MutableStateStream extends StateStream {
}
