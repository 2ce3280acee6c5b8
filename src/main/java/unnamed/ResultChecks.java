/*
 * Static check for coroutine results: throwOnFailure rethrows the exception carried by a failed
 * result and does nothing for a successful one.
 */
package unnamed;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        CoroutineUtil.throwOnFailure(result);
    }
}
