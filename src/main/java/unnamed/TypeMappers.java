/*
 * Maps a supertype to the class that declares it, or to null when its declaration is not a
 * class.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TypeMappers implements Function1<Object, Object> {
    public static final TypeMappers MAPPER = new TypeMappers();

    @Override
    public Object invoke(Object type) {
        if (type instanceof ClassifierDecl.TypeRef) {
            ClassifierDecl declaration = ((ClassifierDecl.TypeRef) type).getDeclaration();
            return declaration instanceof ClassDecl ? declaration : null;
        }
        return null;
    }
}
