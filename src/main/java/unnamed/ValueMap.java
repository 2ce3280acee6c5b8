/*
 * A readable property entry with one receiver parameter: get reads the property's backing field on
 * the given receiver.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class ValueMap extends BaseEntry implements AccessorTarget {
    public ValueMap(Registry registry, Descriptor descriptor) {
        super(registry, descriptor);
    }

    public Object get(Object receiver) {
        Field field = (Field) getMember();
        if (field == null) {
            throw new ReflectionError("No backing field for property " + this.name);
        }
        try {
            field.setAccessible(true);
            return field.get(receiver);
        } catch (IllegalAccessException e) {
            throw new ReflectionError("Cannot read property " + this.name + ": " + e);
        }
    }
}
