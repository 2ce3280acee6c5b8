/*
 * Builds nv1 messages that hold two ints and an mv1 visibility, with bitField recording which of
 * them were set. buildPartial copies all three values and carries bits 1, 2 and 4 into message.i.
 * mergeFrom copies only the fields whose bits are set in the incoming message. create() supplies
 * the defaults value1 = -1 and visibility mv1.PACKAGE, which the bare constructor leaves out.
 */
package unnamed;

public final class PackageBuilder extends lm0 implements wb1 {
    public int bitField;
    public int value1;
    public int value2;
    public mv1 visibility;

    public static PackageBuilder create() {
        PackageBuilder builder = new PackageBuilder();
        builder.value1 = -1;
        builder.visibility = mv1.PACKAGE;
        return builder;
    }

    @Override
    public final i0 c() {
        nv1 message = buildPartial();
        if (message.b()) {
            return message;
        }
        // A message that fails its b() check is rejected with du rather than returned.
        throw new du();
    }

    @Override
    public final Object clone() {
        PackageBuilder copy = create();
        copy.mergeFrom(buildPartial());
        return copy;
    }

    @Override
    public final lm0 d(vs input, qc0 registry) throws vr0 {
        nv1 partial = null;
        try {
            try {
                nv1.p.getClass();
                // On a parse error the partial nv1 carried in e.h is merged before the error is
                // rethrown, so fields already read survive.
                mergeFrom(new nv1(input));
                return this;
            } catch (vr0 e) {
                partial = (nv1) e.h;
                throw e;
            }
        } catch (Throwable th) {
            if (partial != null) {
                mergeFrom(partial);
            }
            throw th;
        }
    }

    @Override
    public final lm0 e(qm0 message) {
        mergeFrom((nv1) message);
        return this;
    }

    public final nv1 buildPartial() {
        nv1 message = new nv1(this);
        int flags = this.bitField;
        // Only bits 1, 2 and 4 carry over: a bitField of 5 gives result 5, marking value1 and
        // visibility as set and value2 as unset.
        int result = 0;
        if ((flags & 1) == 1) {
            result = 1;
        }
        // Values are copied whatever the bits say, so unset fields keep their builder defaults in
        // the message.
        message.j = this.value1;
        if ((flags & 2) == 2) {
            result |= 2;
        }
        message.k = this.value2;
        if ((flags & 4) == 4) {
            result |= 4;
        }
        message.l = this.visibility;
        message.i = result;
        return message;
    }

    public final void mergeFrom(nv1 message) {
        if (message == nv1.o) {
            return;
        }
        int flags = message.i;
        if ((flags & 1) == 1) {
            int first = message.j;
            this.bitField = 1 | this.bitField;
            this.value1 = first;
        }
        if ((flags & 2) == 2) {
            int second = message.k;
            this.bitField = 2 | this.bitField;
            this.value2 = second;
        }
        if ((flags & 4) == 4) {
            mv1 kind = message.l;
            // getClass() works as a null check, throwing before a null kind could be stored.
            kind.getClass();
            this.bitField |= 4;
            this.visibility = kind;
        }
        this.h = this.h.b(message.h);
    }
}
