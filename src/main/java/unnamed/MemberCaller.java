/*
 * Calls one reflected member (method, constructor or field). The expected arguments are the
 * instance first, when the member needs one, and then the member's parameters; checkArguments
 * rejects an array of any other length.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class MemberCaller implements Accessor {
    public final Member member;
    public final Type returnType;
    public final Class instanceClass;
    public final List<Type> parameterTypes;

    public MemberCaller(Member member, Type returnType, Class instanceClass, Type[] parameterTypes) {
        this.member = member;
        this.returnType = returnType;
        this.instanceClass = instanceClass;
        List<Type> types = new ArrayList<>(parameterTypes.length + 1);
        if (instanceClass != null) {
            types.add(instanceClass);
        }
        types.addAll(Arrays.asList(parameterTypes));
        this.parameterTypes = types;
    }

    @Override
    public abstract Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    @Override
    public Member getMember() {
        return this.member;
    }

    public final void checkArguments(Object[] args) {
        if (args.length != this.parameterTypes.size()) {
            throw new IllegalArgumentException("Callable expects " + this.parameterTypes.size() + " arguments, but " + args.length + " were provided.");
        }
    }

    /**
     * Calls without checked exceptions: a failure inside the member is rethrown as it is, and a
     * member that cannot be reached is reported as a ReflectionError.
     */
    public static Object callUnchecked(MemberCaller caller, Object[] args) {
        try {
            return caller.call(args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new ReflectionError("Cannot call " + caller.member + ": " + e);
        }
    }
}
