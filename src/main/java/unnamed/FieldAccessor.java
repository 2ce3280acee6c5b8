/*
 * Accessor for a reflective Field that hands the field and its static flag to BaseFieldAccessor.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class FieldAccessor extends BaseFieldAccessor implements Accessor {

    public FieldAccessor(Field member) {
        this(member, Modifier.isStatic(member.getModifiers()));
    }

    public FieldAccessor(Field member, boolean isStatic) {
        super(
            member,
            isStatic
        );
    }

}
