/*
 * Reflection data of one module (one class loader), made once per loader and shared by every
 * class reference into it.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

public final class ModuleData {
    private static final Map<ClassLoader, ModuleData> BY_LOADER = new WeakHashMap<>();

    public final Components components;

    public ModuleData(Components components) {
        this.components = components;
    }

    public static ModuleData forClassLoader(ClassLoader classLoader) {
        synchronized (BY_LOADER) {
            ModuleData data = BY_LOADER.get(classLoader);
            if (data == null) {
                data = new ModuleData(new Components(new ModuleInfo(classLoader)));
                BY_LOADER.put(classLoader, data);
            }
            return data;
        }
    }
}
