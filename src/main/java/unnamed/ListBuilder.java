/*
 * Builds pv0 messages that hold two lists, copying a list only before it is first changed. Bit 1
 * of bitField marks list1 as this builder's own mutable ArrayList, and bit 2 does the same for
 * list2. mergeFrom takes an incoming list as is when its own list is empty, and copies only before
 * appending. buildPartial makes any owned list unmodifiable and clears its bit, so the built
 * message and the builder can share it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListBuilder extends lm0 implements wb1 {
    public int bitField;
    public List list1;
    public List list2;

    @Override
    public final i0 c() {
        pv0 message = buildPartial();
        message.b();
        return message;
    }

    @Override
    public final Object clone() {
        ListBuilder listBuilder = new ListBuilder();
        // Both lists start empty because mergeFrom calls isEmpty on them and would fail on null.
        listBuilder.list1 = Collections.EMPTY_LIST;
        listBuilder.list2 = Collections.EMPTY_LIST;
        listBuilder.mergeFrom(buildPartial());
        return listBuilder;
    }

    @Override
    public final lm0 d(vs input, qc0 registry) throws vr0 {
        pv0 partial = null;
        try {
            try {
                pv0.o.getClass();
                mergeFrom(new pv0(input, registry));
                return this;
            } catch (vr0 e) {
                // On a parse error the partly parsed message carried in e.h is merged before the
                // error is rethrown, so fields read before the failure are kept.
                partial = (pv0) e.h;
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
        mergeFrom((pv0) message);
        return this;
    }

    public final pv0 buildPartial() {
        pv0 message = new pv0(this);
        if ((this.bitField & 1) == 1) {
            this.list1 = Collections.unmodifiableList(this.list1);
            this.bitField &= -2;
        }
        message.i = this.list1;
        if ((this.bitField & 2) == 2) {
            this.list2 = Collections.unmodifiableList(this.list2);
            this.bitField &= -3;
        }
        message.j = this.list2;
        return message;
    }

    public final void mergeFrom(pv0 message) {
        // Merging the pv0.n instance changes nothing.
        if (message == pv0.n) {
            return;
        }
        if (!message.i.isEmpty()) {
            if (this.list1.isEmpty()) {
                // The taken list is shared with the message, so clearing bit 1 forces a copy
                // before any later append.
                this.list1 = message.i;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    // Bit 1 clear means list1 may be shared or unmodifiable, so it is copied into
                    // a new ArrayList before addAll.
                    this.list1 = new ArrayList(this.list1);
                    this.bitField |= 1;
                }
                this.list1.addAll(message.i);
            }
        }
        if (!message.j.isEmpty()) {
            if (this.list2.isEmpty()) {
                this.list2 = message.j;
                this.bitField &= -3;
            } else {
                if ((this.bitField & 2) != 2) {
                    this.list2 = new ArrayList(this.list2);
                    this.bitField |= 2;
                }
                this.list2.addAll(message.j);
            }
        }
        this.h = this.h.b(message.h);
    }
}
