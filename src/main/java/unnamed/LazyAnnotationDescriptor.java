/*
 * Annotation descriptor whose value-argument map is computed lazily through a LazyValue built on
 * the annotation's storage manager. The computation does not run at construction.
 * getAllValueArguments reads the value through the property handle that the static block
 * registers.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

public final class LazyAnnotationDescriptor extends AnnotationDescriptorBase {
    public final LazyValue allValueArgumentsStorage;

    public static final KProperty1[] properties;

    public LazyAnnotationDescriptor(LazyContext context, MultiViewHolder annotation) {
        super(annotation, context, SourceElement.NONE);
        // The annotation's primary component must be a ResolverComponents, or this cast throws.
        StorageManager storageManager = ((ResolverComponents) annotation.primary).storageManager;
        ArgumentsComputation computation = ArgumentsComputation.INSTANCE;
        storageManager.getClass();
        this.allValueArgumentsStorage = new LazyValue(storageManager, computation);
    }

    @Override
    public final Map getAllValueArguments() {
        return (Map) CoroutineUtil.getValue(this.allValueArgumentsStorage, properties[0]);
    }

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(LazyAnnotationDescriptor.class, "allValueArguments", "getAllValueArguments()Ljava/util/Map;", 0);
        properties = new KProperty1[]{Reflection.property1(propertyReference)};
    }
}
