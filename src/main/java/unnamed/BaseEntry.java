/*
 * Describes a property entry by registry, name, signature and optional receiver, and resolves its
 * descriptor and backing Java field on demand. Identity rests on this four-part key: equals
 * compares all four parts, and hashCode mixes registry, name and signature. getMember maps the
 * descriptor to a signature. A field signature whose proto has bit 16 set uses its field
 * reference: when both flag bits 1 and 2 of that reference are set, the field is looked up by name
 * and descriptor in the registry, and otherwise the result is null. Every other case falls back to
 * the lazily computed Java field.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import kotlin.LazyThreadSafetyMode;

public abstract class BaseEntry extends AbstractEntry implements EntryContract {
    public static final Object PLACEHOLDER = new Object();
    public final Registry registry;
    public final String name;
    public final String signature;
    public final Object receiver;
    public final LazyValue javaField;
    public final DescriptorProvider descriptorProvider;

    public BaseEntry(Registry registry, String str, String str2, Descriptor descriptor, Object receiver) {
        this.registry = registry;
        this.name = str;
        this.signature = str2;
        this.receiver = receiver;
        EntryInitializer initializer = new EntryInitializer(this, 0);
        this.javaField = Lazies.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
        this.descriptorProvider = DescriptorSuppliers.create(descriptor, new EntryInitializer(this, 1));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any object that asEntry cannot turn into an entry comes back null and compares unequal
        // instead of throwing.
        BaseEntry c = TypeCasts.asEntry(obj);
        if (c == null) {
            return false;
        }
        return ValueUtils.areEqual(this.registry, c.registry) && ValueUtils.areEqual(this.name, c.name) && ValueUtils.areEqual(this.signature, c.signature) && ValueUtils.areEqual(this.receiver, c.receiver);
    }

    public abstract StateView getStateView();

    public final Member getMember() {
        // A descriptor without a Java field never has a member, so no signature mapping is
        // attempted.
        if (!getDescriptor().hasJavaField()) {
            return null;
        }
        SignatureTable table = SignatureMapper.INSTANCE;
        Signature mapped = SignatureMapper.map(getDescriptor());
        if (mapped instanceof FieldSignature) {
            FieldSignature fieldSignature = (FieldSignature) mapped;
            ResourceReader resourceReader = fieldSignature.reader;
            PropertyProto proto = fieldSignature.proto;
            if ((proto.flags & 16) == 16) {
                FieldReference reference = proto.field;
                int flags = reference.flags;
                if ((flags & 1) == 1 && (flags & 2) == 2) {
                    String string = resourceReader.getString(reference.name);
                    String string2 = resourceReader.getString(reference.desc);
                    return this.registry.findField(string, string2);
                }
                return null;
            }
        }
        return (Field) this.javaField.getValue();
    }

    public final Object getReceiverValue() {
        return BoundValues.unwrap(this.receiver, getDescriptor());
    }

    @Override
    public final ChildView getGetter() {
        return getStateView().getGetter();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The registry hash times 31 is combined with the name, and then the signature hash is
        // added. The receiver is left out, so entries that differ only by receiver share a hash
        // but stay unequal.
        int iC = NumberParser.combineHash(this.registry.hashCode() * 31, 31, this.name);
        String str = this.signature;
        return str.hashCode() + iC;
    }

    @Override
    public final boolean isBound() {
        // NoReceiver.INSTANCE marks an unbound entry; any other receiver, null included, counts as
        // bound.
        return this.receiver != NoReceiver.INSTANCE;
    }

    @Override
    public final boolean isDelegated() {
        return false;
    }

    @Override
    public final ChildView getSetter() {
        // Reads the state view, which fails if it is null, but never exposes a setter.
        getStateView().getClass();
        return null;
    }

    public BaseEntry(Registry registry, Descriptor descriptor) {
        // An unbound entry takes its name and its signature string straight from the descriptor.
        this(registry, descriptor.getName().asString(), SignatureMapper.map(descriptor).asString(), descriptor, NoReceiver.INSTANCE);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Descriptor getDescriptor() {
        Object value = this.descriptorProvider.get();
        // A null value from the provider fails here with NullPointerException, before the cast.
        value.getClass();
        return (Descriptor) value;
    }

    @Override // java.lang.Object
    public final String toString() {
        RendererConfig config = DescriptorRenderer.CONFIG;
        return DescriptorRenderer.render(getDescriptor());
    }

    @Override
    public final Registry getRegistry() {
        return this.registry;
    }
}
