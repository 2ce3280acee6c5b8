/*
 * Calls the wrapped Method reflectively: after validateArgs checks the array, element zero is the
 * receiver and the rest are the call arguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Invokes a method reflectively, using the first argument as the receiver
 * and the remaining ones as the call arguments.
 */
public final class ReflectiveMethodInvoker extends MethodInvokerBase {

    @Override
    public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException
    {
        validateArgs(args);
        Object obj = args[0];
        // With one element or fewer there are no call arguments, so an empty array is passed.
        Object[] args2 = args.length <= 1 ? new Object[0] : ArrayCopies.copyOfRange(args, 1, args.length);
        return method.invoke(obj, Arrays.copyOf(args2, args2.length));
    }

    public ReflectiveMethodInvoker(Method method, List argTypes) {
        super(method, argTypes);
    }
}
