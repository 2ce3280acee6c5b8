/*
 * COS value holding a string: its type comes from the context's scope, and its text form is the
 * value in double quotes.
 */
package unnamed;

public final class CosStringValue extends BaseValue {

    @Override
    public final TypeBase resolveType(TypeContext typeContext) {
        typeContext.getClass();
        // The type is taken from the context's scope and not from the stored value; a null context
        // throws at the getClass check.
        return typeContext.getScope().getType();
    }

    @Override
    public final String toString() {
        // The value is cast to String, so a value of any other type throws ClassCastException
        // here.
        return HashUtils.appendAndBuild(new StringBuilder("\""), (String) this.value, '"');
    }

    public CosStringValue(Object obj) {
        super(obj);
    }
}
