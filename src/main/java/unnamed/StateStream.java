/*
 * A stream that always has a current value, read with getValue.
 */
package unnamed;

public interface StateStream extends DataStream {
    Object getValue();
}
