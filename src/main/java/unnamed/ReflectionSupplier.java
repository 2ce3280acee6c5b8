/*
 * Lazily computes one reflection result for the wrapped ClassMembers, chosen by kind: kind 0 gives
 * the set of nested classes, kind 1 the enum constants by name, and any other kind the member list
 * joined with the extra members.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;

public final class ReflectionSupplier implements ItemSupplier {
    public final int kind;
    public final ClassMembers reflector;

    public ReflectionSupplier(ClassMembers reflector, int kind) {
        this.kind = kind;
        this.reflector = reflector;
    }

    @Override
    public Object get() {
        int switch_condition = this.kind;
        ClassMembers reflector = this.reflector;
        switch (switch_condition) {
            case 0: {
                // Declared classes pass through the ClassPredicates filter and transform, then a
                // second filter, before being collected into a set.
                Class[] declaredClasses = reflector.source.klass.getDeclaredClasses();
                Sequence classes = CollectionUtil.asSequence(declaredClasses);
                FilteringSequence filtered = new FilteringSequence(classes, false, ClassPredicates.FILTER);
                TransformingSequence mapped = new TransformingSequence(filtered, ClassPredicates.TRANSFORM);
                FilterFunction predicate = new FilterFunction(25);
                return Collections2.toSet(SequenceUtil.toList(new FilteringSequence(mapped, false, predicate)));
            }
            case 1: {
                Iterable fields = reflector.source.getFields();
                ArrayList enumConstants = new ArrayList<>();
                // Only fields flagged as enum constants are kept, in the order getFields yields
                // them.
                for (Object element : fields) {
                    if (((ReflectField) element).field.isEnumConstant()) {
                        enumConstants.add(element);
                    }
                }

                int capacity = MapUtil.mapCapacity(SizeUtil.sizeOrDefault(enumConstants));
                // Capacity never drops below 16. A LinkedHashMap keeps insertion order, and a
                // repeated name keeps the later field.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map map = new LinkedHashMap<>(initialCapacity);
                for (Object element : enumConstants) {
                    map.put(((ReflectField) element).getName(), element);
                }

                return map;
            }
            default:
                return CollectionOps.plus(reflector.getMembers(), (Iterable) reflector.getExtraMembers());
        }
    }
}
