/*
 * Static helpers handing on to the libraries: null-safe equality (kotlin.jvm.internal.Intrinsics),
 * cancelling the job of a coroutine context (kotlinx.coroutines), packing two ints into one long,
 * and reading a tint mode attribute value (Material's ViewUtils).
 */
package unnamed;

import android.graphics.PorterDuff;
import com.google.android.material.internal.ViewUtils;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.JobKt;

public final class ValueUtils {
    private ValueUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void cancel(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    /**
     * The first value in the high 32 bits and the second in the low 32 bits.
     */
    public static long pack(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return ViewUtils.parseTintMode(value, defaultMode);
    }
}
