/*
 * Reflection handles used to recreate an activity on platform versions below 28, where a plain
 * recreate loses the activity's saved state ordering. All handles are looked up once; any that is
 * missing stays null, and callers then fall back to Activity.recreate.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ActivityRecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field mainThreadField = findField(Activity.class, "mMainThread");
    public static final Field tokenField = findField(Activity.class, "mToken");
    public static final Method performStopMethod = findMethod(activityThreadClass, "performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopLegacyMethod = findMethod(activityThreadClass, "performStopActivity", IBinder.class, boolean.class);
    public static final Method relaunchMethod = (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27)
            ? findMethod(activityThreadClass, "requestRelaunchActivity", IBinder.class, java.util.List.class, java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class, boolean.class)
            : null;

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(Class<?> owner, String name, Class<?>... parameterTypes) {
        if (owner == null) {
            return null;
        }
        try {
            Method method = owner.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Stops the activity behind token through the main thread object, with the stop method that
     * this platform has. Returns false when neither is available or the call fails.
     */
    public static boolean performStop(Object mainThread, Object token) {
        try {
            if (performStopMethod != null) {
                performStopMethod.invoke(mainThread, token, false, "AppCompat recreation");
                return true;
            }
            if (performStopLegacyMethod != null) {
                performStopLegacyMethod.invoke(mainThread, token, false);
                return true;
            }
        } catch (Throwable ignored) {
            // the platform refused the call; the caller carries on without it
        }
        return false;
    }
}
