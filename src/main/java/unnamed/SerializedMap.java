/*
 * A decoded annotation: its class name and its arguments by name.
 */
package unnamed;

import java.util.Map;

public final class SerializedMap {
    public final String className;
    public final Map arguments;

    public SerializedMap(String className, Map arguments) {
        this.className = className;
        this.arguments = arguments;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SerializedMap)) {
            return false;
        }
        SerializedMap that = (SerializedMap) other;
        // Both the class name and the argument map compare by content; Map.equals ignores the
        // order of entries.
        return that.className.equals(this.className) && that.arguments.equals(this.arguments);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal annotations hash alike.
        return this.className.hashCode() * 31 + this.arguments.hashCode();
    }

    @Override
    public String toString() {
        // Prints in annotation form; a class name Foo with a map holding value=1 prints as
        // @Foo({value=1}).
        return "@" + this.className + "(" + this.arguments + ")";
    }
}
