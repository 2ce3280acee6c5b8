/*
 * Marks a callable reference that is not bound to a receiver; the marker is kotlin.jvm's own
 * CallableReference.NO_RECEIVER, so both kinds of references agree.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;

public final class NoReceiver {
    public static final Object INSTANCE = CallableReference.NO_RECEIVER;

    private NoReceiver() {
    }
}
