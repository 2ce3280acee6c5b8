/*
 * Functions for listing the nested classes of a Java class by name: FILTER tells the classes
 * without a simple name (anonymous ones), and TRANSFORM gives the name of a class whose simple name
 * is a valid identifier, or null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ClassPredicates {
    public static final Function1<Object, Boolean> FILTER = new Function1<Object, Boolean>() {
        @Override
        public Boolean invoke(Object cls) {
            return ((Class<?>) cls).getSimpleName().isEmpty();
        }
    };

    public static final Function1<Object, Object> TRANSFORM = new Function1<Object, Object>() {
        @Override
        public Object invoke(Object cls) {
            String simpleName = ((Class<?>) cls).getSimpleName();
            return isValidIdentifier(simpleName) ? Name.identifier(simpleName) : null;
        }
    };

    private ClassPredicates() {
    }

    public static boolean isValidIdentifier(String name) {
        if (name.isEmpty() || name.startsWith("<")) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '.' || c == '/' || c == '\\') {
                return false;
            }
        }
        return true;
    }
}
