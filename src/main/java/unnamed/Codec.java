/*
 * Static helpers shared across the app that hand on to the standard and AndroidX libraries:
 * creating objects through their no-argument constructor, the lifecycle scope of an activity,
 * closing an activity, reporting an uncaught coroutine exception, encoding a list of descriptors
 * through a per-descriptor function, and two lookups on the type model (error types and classes
 * by id) that the model's own types answer through the ErrorTypeMarker and ClassFinder
 * interfaces.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;

public abstract class Codec {

    /**
     * Implemented by the types of the type model that stand for an unresolved (error) type.
     */
    public interface ErrorTypeMarker {
    }

    /**
     * Implemented by a module of the type model that can look up one of its classes by id.
     */
    public interface ClassFinder {
        Object findClass(Object classId);
    }

    @SuppressWarnings("unchecked")
    public static <T> T newInstance(Class cls) {
        try {
            return (T) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        }
    }

    public static CoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static void closeActivity(Activity activity) {
        activity.finish();
    }

    public static void handleUncaught(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /**
     * Hands every descriptor, in order, to the function together with the encoder. flags are the
     * encoder flags in force for the whole list; the function reads them from the encoder.
     */
    public static void encode(Object[] descriptors, Function2 function, Object encoder, int flags) {
        for (Object descriptor : descriptors) {
            function.invoke(encoder, descriptor);
        }
    }

    public static boolean isErrorType(Object type) {
        return type instanceof ErrorTypeMarker;
    }

    @SuppressWarnings("unchecked")
    public static <T> T findClass(Object module, Object classId) {
        if (module instanceof ClassFinder) {
            return (T) ((ClassFinder) module).findClass(classId);
        }
        return null;
    }
}
