/*
 * Whether exceptions rethrown from channels get their stack trace recovered: the level is 1 when
 * the system property kotlinx.coroutines.stacktrace.recovery is "true", else 0. Exceptions are
 * rethrown as they are at either level.
 */
package unnamed;

public final class StackRecovery {
    public static final int level = "true".equals(System.getProperty("kotlinx.coroutines.stacktrace.recovery")) ? 1 : 0;

    private StackRecovery() {
    }
}
