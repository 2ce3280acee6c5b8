/*
 * Identifies a class by its package and its name relative to the package (Outer.Inner for a nested
 * class), plus whether it is local (declared inside a function, and so not reachable by name).
 * Two ids are equal when all three parts are.
 */
package unnamed;

public final class ClassIdentifier {
    public final FqName packageFqName;
    public final FqName relativeClassName;
    public final boolean isLocal;

    public ClassIdentifier(FqName packageFqName, FqName relativeClassName, boolean isLocal) {
        packageFqName.getClass();
        relativeClassName.getClass();
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
        this.isLocal = isLocal;
    }

    /**
     * The id of a top-level class given by its fully qualified name.
     */
    public static ClassIdentifier topLevel(FqName fqName) {
        FqNameUnsafe unsafe = fqName.fqNameUnsafe;
        if (unsafe.isRoot()) {
            return new ClassIdentifier(FqName.ROOT, fqName, false);
        }
        return new ClassIdentifier(fqName.parent(), new FqName(unsafe.shortName().asString()), false);
    }

    /**
     * The id of a Java class: nested classes get their outer class as prefix, and local and
     * anonymous classes are marked local.
     */
    public static ClassIdentifier of(Class<?> cls) {
        if (cls.isArray()) {
            throw new IllegalArgumentException("Can't compute ClassId for array type: " + cls);
        }
        if (cls.getEnclosingMethod() == null && cls.getEnclosingConstructor() == null && !cls.getSimpleName().isEmpty()) {
            Class<?> declaring = cls.getDeclaringClass();
            if (declaring != null) {
                ClassIdentifier outer = of(declaring);
                return outer.createNestedClassId(Name.identifier(cls.getSimpleName()));
            }
            String name = cls.getName();
            Package pkg = cls.getPackage();
            String packageName = pkg == null ? "" : pkg.getName();
            String relative = packageName.isEmpty() ? name : name.substring(packageName.length() + 1);
            return new ClassIdentifier(new FqName(packageName), new FqName(relative), false);
        }
        String name = cls.getName();
        int lastDot = name.lastIndexOf('.');
        FqName packageFqName = lastDot < 0 ? FqName.ROOT : new FqName(name.substring(0, lastDot));
        return new ClassIdentifier(packageFqName, new FqName(name.substring(lastDot + 1)), true);
    }

    public ClassIdentifier createNestedClassId(Name name) {
        return new ClassIdentifier(this.packageFqName, this.relativeClassName.child(name), this.isLocal);
    }

    public Name getShortName() {
        return this.relativeClassName.fqNameUnsafe.shortName();
    }

    public PackageRef getPackage() {
        return new PackageRef(this.packageFqName);
    }

    /**
     * The id of the class this one is nested in; null for a top-level class.
     */
    public ClassIdentifier getOuterClassId() {
        FqNameUnsafe relative = this.relativeClassName.fqNameUnsafe;
        if (relative.text.indexOf('.') < 0) {
            return null;
        }
        return new ClassIdentifier(this.packageFqName, this.relativeClassName.parent(), this.isLocal);
    }

    public String asBinaryName() {
        String relative = this.relativeClassName.fqNameUnsafe.text.replace('.', '$');
        String pkg = this.packageFqName.fqNameUnsafe.text;
        return pkg.isEmpty() ? relative : pkg + '.' + relative;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassIdentifier)) {
            return false;
        }
        ClassIdentifier other = (ClassIdentifier) obj;
        return this.isLocal == other.isLocal && this.packageFqName.equals(other.packageFqName) && this.relativeClassName.equals(other.relativeClassName);
    }

    @Override
    public int hashCode() {
        return (this.packageFqName.hashCode() * 31 + this.relativeClassName.hashCode()) * 31 + Boolean.hashCode(this.isLocal);
    }

    @Override
    public String toString() {
        String pkg = this.packageFqName.fqNameUnsafe.text.replace('.', '/');
        String text = pkg.isEmpty() ? this.relativeClassName.toString() : pkg + '/' + this.relativeClassName;
        return this.isLocal ? "/" + text : text;
    }

    /**
     * A package as part of a class id; its name is the whole dotted package name.
     */
    public static final class PackageRef {
        public final FqName fqName;
        public final Name name;

        public PackageRef(FqName fqName) {
            this.fqName = fqName;
            this.name = new Name(fqName.fqNameUnsafe.text, false);
        }

        @Override
        public String toString() {
            return this.name.value;
        }
    }
}
