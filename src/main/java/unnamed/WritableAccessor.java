/*
 * Accessor that writes a property: update stores a value into the Java field behind the entry,
 * on the entry's bound receiver (none for a static field). A property without a backing field
 * cannot be written this way.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class WritableAccessor {
    public abstract AccessorTarget getTarget();

    public abstract BaseEntry getEntry();

    public void update(Object value) {
        BaseEntry entry = getEntry();
        Field field = (Field) entry.javaField.getValue();
        if (field == null) {
            throw new ReflectionError("No backing field for property " + entry.name);
        }
        try {
            field.setAccessible(true);
            field.set(entry.getReceiverValue(), value);
        } catch (IllegalAccessException e) {
            throw new ReflectionError("Cannot write property " + entry.name + ": " + e);
        }
    }
}
