/*
 * Invokes a reflected constructor after checkArguments has validated the argument array, in one of
 * two modes chosen by variant. Variant 0 appends a trailing null, so the constructor must take one
 * more parameter than the caller supplies. Any other variant passes a copy of the arguments
 * unchanged.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public final class ConstructorCaller extends MemberCaller {
    public final int variant;

    public ConstructorCaller(Member member, Type returnType, Class instanceClass, Type[] parameterTypes, int variant) {
        super(member, returnType, instanceClass, parameterTypes);
        this.variant = variant;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        switch (variant) {
            case 0: {
                checkArguments(args);
                Constructor constructor = (Constructor) this.member;
                // passes the arguments followed by a trailing null
                ArgList argList = new ArgList(2);
                argList.addAll(args);
                argList.add(null);
                ArrayList items = argList.items;
                return constructor.newInstance(items.toArray(new Object[items.size()]));
            }
            default:
                checkArguments(args);
                // Reflection failures such as InvocationTargetException propagate to the caller.
                return ((Constructor) this.member).newInstance(Arrays.copyOf(args, args.length));
        }
    }
}
