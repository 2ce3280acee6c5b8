/*
 * The arguments handed to one operation, by position.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Keeps arguments in the order added, so each argument's index is its position.
 */
public final class ArgumentList {
    private final ArrayList<Object> arguments = new ArrayList<>();

    public final void add(Object argument) {
        arguments.add(argument);
    }

    public final Object get(int index) {
        // An index outside 0 to size() - 1 throws IndexOutOfBoundsException.
        return arguments.get(index);
    }

    public final int size() {
        return arguments.size();
    }
}
