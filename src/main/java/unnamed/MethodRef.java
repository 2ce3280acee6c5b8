/*
 * Reference to FilterPatterns.requestCrcFilter used as the answer check of the command records
 * FilterPatterns builds: invoking it with an answer line tells whether the line's checksum is
 * right. Kinds 5 and 6 (records and rules) both check that way; kind is kept for toString.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MethodRef extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    /**
     * arity, receiver, owner, name, signature and flags describe the referenced function;
     * reserved is not used.
     */
    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int reserved, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        return FilterPatterns.requestCrcFilter((String) line);
    }
}
