/*
 * Two-argument function that dispatches on kind: kind 0 writes second through the
 * ExtendableMessage in first, and any other kind encodes the Descriptor array in first with the
 * Function2 in second. Both cases use the Encoder passed as receiver and return
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchInvoker implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    public SwitchInvoker(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object receiver, Object width) {
        switch (this.kind) {
            case 0:
                ExtendableMessage extendable = (ExtendableMessage) this.first;
                Encoder encoder = (Encoder) receiver;
                // width is cast but not otherwise used; a non-Integer argument throws
                // ClassCastException.
                Integer num = (Integer) width;
                // Here 1 is OR-ed onto the result of updateFlags, whereas the default branch ORs
                // it into flags before the call.
                extendable.write(this.second, encoder, SizeUtils.updateFlags(this.flags) | 1);
                return Unit.INSTANCE;
            default:
                Descriptor[] subDescriptors = (Descriptor[]) this.first;
                Function2 builder = (Function2) this.second;
                Encoder encoder2 = (Encoder) receiver;
                int size = ((Integer) width).intValue();
                Codec.encode(subDescriptors, builder, encoder2, SizeUtils.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
