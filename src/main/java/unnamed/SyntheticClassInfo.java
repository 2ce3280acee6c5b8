/*
 * Stand-in class found for a class that has no Kotlin class declaration (a synthetic class, a file
 * facade or a multifile part): it only knows its id and the module it belongs to.
 */
package unnamed;

public final class SyntheticClassInfo implements ClassInfo {
    public final ClassIdentifier classId;
    public final ModuleData moduleData;

    public SyntheticClassInfo(ClassIdentifier classId, ModuleData moduleData) {
        this.classId = classId;
        this.moduleData = moduleData;
    }

    @Override
    public ClassIdentifier getClassId() {
        return this.classId;
    }

    @Override
    public boolean isSynthetic() {
        return true;
    }

    @Override
    public String toString() {
        return "synthetic class " + this.classId;
    }
}
