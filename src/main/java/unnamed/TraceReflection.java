/*
 * Handle on the platform's hidden Trace.isTagEnabled, looked up once; null where the platform does
 * not have it.
 */
package unnamed;

import android.os.Trace;

import java.lang.reflect.Method;

public abstract class TraceReflection {
    public static final Method tracingMethod = find();

    private static Method find() {
        try {
            return Trace.class.getMethod("isTagEnabled", long.class);
        } catch (Throwable t) {
            return null;
        }
    }
}
