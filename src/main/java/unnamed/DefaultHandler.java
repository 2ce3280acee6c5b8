/*
 * What the registry knows: the classes whose fields back reflected properties, and the property
 * descriptors by name and signature. Fields are found by name and, when one is given, by JVM type
 * descriptor.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DefaultHandler {
    private final List<Class<?>> classes = new ArrayList<>();
    private final Map<String, Descriptor> descriptors = new ConcurrentHashMap<>();

    public synchronized void registerClass(Class<?> cls) {
        if (!this.classes.contains(cls)) {
            this.classes.add(cls);
        }
    }

    public void registerDescriptor(String name, String signature, Descriptor descriptor) {
        this.descriptors.put(name + ' ' + signature, descriptor);
    }

    public Descriptor findDescriptor(String name, String signature) {
        return this.descriptors.get(name + ' ' + signature);
    }

    public synchronized Field findField(String name, String desc) {
        for (Class<?> cls : this.classes) {
            for (Field field : cls.getDeclaredFields()) {
                if (field.getName().equals(name) && (desc == null || desc.equals(Lambdas.descriptorOf(field.getType())))) {
                    return field;
                }
            }
        }
        return null;
    }
}
