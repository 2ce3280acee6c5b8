/*
 * A stream of values: collect hands each value to the collector, calling it in the caller's
 * coroutine, and returns when the stream ends, or the suspended marker.
 */
package unnamed;

public interface DataStream {
    Object collect(Mapper collector, ContinuationHandle continuation);
}
