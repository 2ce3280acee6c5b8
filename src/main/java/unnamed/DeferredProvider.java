/*
 * ItemSupplier whose get() runs one of four deferred computations, chosen by kind, using three
 * untyped fields that each branch casts to the types it expects. Kind 0 builds a Resolution, kind
 * 1 parses a byte stream with an extension registry, and kind 2 finds the generic Java supertype
 * matching a type's supertype descriptor. Any other kind wraps a ValueComputation in a LazyValue.
 * Callers must pass objects in the slot order the chosen branch casts, or get() throws
 * ClassCastException.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;

public final class DeferredProvider implements ItemSupplier {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always kind 0. The resolver goes into third and the storage into first, which is the order
     * case 0 reads them back in.
     */
    public DeferredProvider(Resolver resolver, StorageManager storage, ResolveTarget target) {
        this.kind = 0;
        this.third = resolver;
        this.first = storage;
        this.second = target;
    }

    @Override
    public Object get() {
        int switch_condition = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (switch_condition) {
            case 0:
                return new Resolution((Resolver) third, (StorageManager) first, (ResolveTarget) second);
            case 1:
                return ((MessageParser) first).parse((ByteArrayInputStream) second, ((DeserializedSource) third).components.config.extensionRegistry);

            case 2: {
                TypeBase type = (TypeBase) first;
                DeclaredType name = (DeclaredType) second;
                ClassContainer container = (ClassContainer) third;
                // The reflected type is found by matching this descriptor's Java class against the
                // container class's superclass first and its interfaces second.
                ChainedNode superDescriptor = type.getTypeConstructor().getDescriptor();
                Type superType;
                if (superDescriptor instanceof ClassDescriptor) {
                    Class superClass = ReflectionUtil.toJavaClass((ClassDescriptor) superDescriptor);
                    if (superClass == null) {
                        throw new ReflectionError("Unsupported superclass of " + name + ": " + superDescriptor);
                    }

                    Class kotlinClass = container.jClass;
                    if (Equality.areEqual(kotlinClass.getSuperclass(), superClass)) {
                        superType = kotlinClass.getGenericSuperclass();
                    } else {
                        Class[] superInterfaces = kotlinClass.getInterfaces();
                        // The index found in getInterfaces is reused for getGenericInterfaces,
                        // since both arrays list the interfaces in the same order.
                        int superIndex = CollectionUtil.indexOf(superClass, superInterfaces);
                        if (superIndex < 0) {
                            throw new ReflectionError("No superclass of " + name + " in Java reflection for " + superDescriptor);
                        }
                        superType = kotlinClass.getGenericInterfaces()[superIndex];
                    }
                } else {
                    ErrorUtil.fail(superDescriptor, "Supertype not a class: ");
                    superType = null;
                }

                return superType;
            }

            default: {
                LazyScope scope = (LazyScope) first;
                ReflectField field = (ReflectField) second;
                DeclarationOwner itf = (DeclarationOwner) third;
                StorageManager storage = ((StorageHolder) scope.scopeContext.storageHolder).storage;
                ValueComputation computation = new ValueComputation(scope, field, itf);
                return new LazyValue(storage, computation);
            }
        }
    }

    public DeferredProvider(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
