/*
 * Caller of a reflected instance method: the receiver comes first in the arguments, then the
 * method's parameters; validateArgs checks their number.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class MethodInvokerBase extends MemberCaller {
    public final Method method;

    public MethodInvokerBase(Method method, List argTypes) {
        super(method, method.getGenericReturnType(), method.getDeclaringClass(), (Type[]) argTypes.toArray(new Type[0]));
        this.method = method;
    }

    public final void validateArgs(Object[] args) {
        checkArguments(args);
    }
}
