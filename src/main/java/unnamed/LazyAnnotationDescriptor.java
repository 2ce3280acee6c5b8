/*
 * Annotation descriptor whose value-argument map is computed lazily through a LazyValue built on
 * the annotation's storage manager. The computation does not run at construction.
 * getAllValueArguments reads the value through the property handle that the static block
 * registers.
 */
package unnamed;

import java.util.Map;

public final class LazyAnnotationDescriptor extends AnnotationDescriptorBase {
    public final LazyValue allValueArgumentsStorage;

    public static final PropertyHandle[] properties;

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
        PropertyReference propertyReference = new PropertyReference(LazyAnnotationDescriptor.class, "allValueArguments", "getAllValueArguments()Ljava/util/Map;", 0);
        properties = new PropertyHandle[]{ClassRef.INSTANCE.property(propertyReference)};
    }
}
