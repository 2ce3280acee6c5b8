/*
 * Captures a class's declared methods in a fixed sorted order. It renders them as a
 * constructor-style descriptor "<init>(...)V", with each method rendered inside the parentheses
 * and no separator between them.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class MethodSignatureList extends CoroutineUtilKt {
    public final List methods;

    public MethodSignatureList(Class cls) {
        super();
        cls.getClass();
        Method[] declaredMethods = cls.getDeclaredMethods();
        declaredMethods.getClass();
        IndexedComparator comparator = new IndexedComparator(12);
        if (declaredMethods.length != 0) {
            // getDeclaredMethods returns methods in no particular order, so sorting a copy makes
            // the descriptor repeatable. Arrays of length 0 or 1 are left as they are.
            declaredMethods = Arrays.copyOf(declaredMethods, declaredMethods.length);
            if (declaredMethods.length > 1) {
                Arrays.sort(declaredMethods, comparator);
            }
        }
        // Arrays.asList gives a fixed-size list backed by the sorted array.
        this.methods = Arrays.asList(declaredMethods);
    }

    @Override
    public final String getDescriptor() {
        Object renderer = Lambdas.RENDER_METHOD;
        return Collections2.joinToString(this.methods, "", "<init>(", ")V", Lambdas.RENDER_METHOD, 24);
    }
}
