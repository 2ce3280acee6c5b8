/*
 * Read-only list of type arguments that serves as a type's argument list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class TypeArguments extends AbstractList<Object> implements TypeArgumentList {
    private final List arguments;

    public TypeArguments(List arguments) {
        this.arguments = arguments;
    }

    @Override
    public Object get(int index) {
        return this.arguments.get(index);
    }

    @Override
    public int size() {
        return this.arguments.size();
    }
}
