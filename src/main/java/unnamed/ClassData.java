/*
 * The lazily computed facts about one reflected class: its module, its descriptor, its annotations,
 * its simple and package names, its constructors and its members, each worked out on first use by
 * a LazySupplier of the matching kind.
 */
package unnamed;

public final class ClassData {
    public final ReflectClass container;
    public final LazyValue moduleData;
    public final LazyValue descriptor;
    public final LazyValue annotations;
    public final LazyValue simpleName;
    public final LazyValue packageName;
    public final LazyValue constructors;
    public final LazyValue declaredNonStaticMembers;
    public final LazyValue declaredStaticMembers;
    public final LazyValue inheritedNonStaticMembers;
    public final LazyValue inheritedStaticMembers;

    public ClassData(final ReflectClass container) {
        this.container = container;
        this.moduleData = new LazyValue(new ItemSupplier() {
            @Override
            public Object get() {
                ClassLoader loader = container.javaClass.getClassLoader();
                return ModuleData.forClassLoader(loader != null ? loader : ClassLoader.getSystemClassLoader());
            }
        });
        this.descriptor = new LazyValue(new LazySupplier(container, 5));
        this.annotations = new LazyValue(new LazySupplier(container, 6));
        this.simpleName = new LazyValue(new LazySupplier(container, this));
        this.packageName = new LazyValue(new LazySupplier(container, 8));
        this.constructors = new LazyValue(new LazySupplier(container, 9));
        this.declaredNonStaticMembers = new LazyValue(new LazySupplier(container, 1));
        this.declaredStaticMembers = new LazyValue(new LazySupplier(container, 2));
        this.inheritedNonStaticMembers = new LazyValue(new LazySupplier(container, 3));
        this.inheritedStaticMembers = new LazyValue(new LazySupplier(container, 4));
    }
}
