/*
 * The parts that class lookups of one module work with: the module, and the deserializer that
 * builds classes straight from the Kotlin metadata of a Java class. The deserializer knows the
 * classes of the module that carry metadata and returns null for any other id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class Components {
    public final ModuleInfo module;
    public final Deserializer deserializer;

    public Components(ModuleInfo module) {
        this.module = module;
        this.deserializer = new Deserializer(module);
    }

    /**
     * Builds the class for an id from the metadata of the Java class with that binary name. The
     * second argument is the already-read class data, or null to read it here.
     */
    public static final class Deserializer {
        public final ModuleInfo module;
        private final Map<ClassIdentifier, ClassInfo> cache = new HashMap<>();

        public Deserializer(ModuleInfo module) {
            this.module = module;
        }

        public synchronized ClassInfo deserialize(ClassIdentifier classId, Object classData) {
            if (this.cache.containsKey(classId)) {
                return this.cache.get(classId);
            }
            ClassInfo found = null;
            try {
                Class<?> cls = Class.forName(classId.asBinaryName(), false, this.module.classLoader);
                ClassFileInfo classFile = classData instanceof ClassFileInfo ? (ClassFileInfo) classData : ReflectClasses.load(cls);
                if (classFile != null && classFile.metadata.kind == KotlinClassKind.CLASS) {
                    found = new DeserializedClassInfo(classId, classFile);
                }
            } catch (ClassNotFoundException e) {
                found = null;
            }
            this.cache.put(classId, found);
            return found;
        }
    }

    /**
     * A class read from its own Kotlin metadata.
     */
    public static final class DeserializedClassInfo implements ClassInfo {
        public final ClassIdentifier classId;
        public final ClassFileInfo classFile;

        public DeserializedClassInfo(ClassIdentifier classId, ClassFileInfo classFile) {
            this.classId = classId;
            this.classFile = classFile;
        }

        @Override
        public ClassIdentifier getClassId() {
            return this.classId;
        }

        @Override
        public boolean isSynthetic() {
            return false;
        }

        @Override
        public String toString() {
            return "class " + this.classId;
        }
    }
}
