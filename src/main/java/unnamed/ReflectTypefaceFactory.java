/*
 * Creates a typeface from one font family object by calling the non-public Typeface method
 * createFromFamiliesWithDefault through reflection, with sans-serif as the fallback family name.
 * createFromFamilies invokes the inherited createMethod with an array typed by the inherited
 * familyClass, which matches the parameter types that findCreateMethod looks up.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectTypefaceFactory extends ReflectTypefaceLoader {


    @Override
    public Typeface createFromFamilies(Object obj) {
        Object[] objArr = new Object[4];
        Integer valueOf = Integer.valueOf(-1);
        try {
            // The array has to be created with familyClass as its component type, because the
            // reflected method's first parameter is an array of that class; a plain Object array
            // would not match.
            objArr[0] = Array.newInstance(this.familyClass, 1);
            objArr[1] = "sans-serif";
            objArr[2] = valueOf;
            objArr[3] = valueOf;
            Array.set(objArr[0], 0, obj);
            // The receiver is null because the method is static; reflection failures are rethrown
            // as unchecked exceptions.
            Object invoke = this.createMethod.invoke(null, objArr);
            return (Typeface) invoke;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2);
        }
    }

    @Override
    public Method findCreateMethod(Class cls) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        // The method is not public, so access checks are switched off before it is returned.
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
