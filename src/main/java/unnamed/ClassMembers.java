/*
 * Members of one Java class for the reflection code: its own fields as the members, and the public
 * fields it inherits from its supertypes as the extra members. source is the class itself.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class ClassMembers {
    public final Source source;

    public ClassMembers(Class<?> klass) {
        this.source = new Source(klass);
    }

    public List getMembers() {
        return this.source.getFields();
    }

    public List getExtraMembers() {
        List extra = new ArrayList();
        for (Field field : this.source.klass.getFields()) {
            if (field.getDeclaringClass() != this.source.klass) {
                extra.add(new ReflectField(field));
            }
        }
        return extra;
    }

    /**
     * The Java class that the members come from.
     */
    public static final class Source {
        public final Class<?> klass;

        public Source(Class<?> klass) {
            klass.getClass();
            this.klass = klass;
        }

        /**
         * The declared fields, synthetic ones left out, in the order the class reports them.
         */
        public List getFields() {
            List fields = new ArrayList();
            for (Field field : this.klass.getDeclaredFields()) {
                if (!field.isSynthetic()) {
                    fields.add(new ReflectField(field));
                }
            }
            return fields;
        }
    }
}
