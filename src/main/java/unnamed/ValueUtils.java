/*
 * Static helpers handing on to the libraries: null-safe equality (kotlin.jvm.internal.Intrinsics),
 * cancelling the job of a coroutine context (kotlinx.coroutines), packing two ints into one long,
 * and reading a tint mode attribute value (Material's ViewUtils). listFor lists the keys of a
 * vehicle's remote receivers (the receivers whose kind is remote), in key order; a missing vehicle
 * has none.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.util.SparseArray;
import com.google.android.material.internal.ViewUtils;
import java.util.ArrayList;
import java.util.List;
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

    public static List<Integer> listFor(TpmsVehicle vehicle) {
        List<Integer> keys = new ArrayList<>();
        if (vehicle == null) {
            return keys;
        }
        SparseArray receivers = vehicle.receivers;
        for (int i = 0; i < receivers.size(); i++) {
            if (((FilterItem) receivers.valueAt(i)).isRemote()) {
                keys.add(receivers.keyAt(i));
            }
        }
        return keys;
    }
}
