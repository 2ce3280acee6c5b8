/*
 * Builds typefaces through the platform's hidden FontFamily class, reached by reflection. The
 * constructor looks up the class and the creating method once; when either is missing they stay
 * null and isUsable reports false. Subclasses say which method creates the typeface and how it is
 * called.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Method;

public abstract class ReflectTypefaceLoader {
    public final Class familyClass;
    public final Method createMethod;

    public ReflectTypefaceLoader() {
        Class cls;
        Method method;
        try {
            cls = Class.forName("android.graphics.FontFamily");
            method = findCreateMethod(cls);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            cls = null;
            method = null;
        }
        this.familyClass = cls;
        this.createMethod = method;
    }

    public final boolean isUsable() {
        return createMethod != null;
    }

    public abstract Typeface createFromFamilies(Object family);

    public abstract Method findCreateMethod(Class cls) throws NoSuchMethodException;
}
