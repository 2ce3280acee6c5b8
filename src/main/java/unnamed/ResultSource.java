/*
 * Contract for types that expose a CoroutineContext through getResult.
 */
package unnamed;

public interface ResultSource {
    CoroutineContext getResult();
}
