/*
 * Reflection data of one module (one class loader), made once per loader and shared by every
 * class reference into it.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public final class ModuleData {
    private static final Map<ClassLoader, WeakReference<ModuleData>> BY_LOADER = new WeakHashMap<>();

    public final Components components;

    public ModuleData(Components components) {
        this.components = components;
    }

    public static ModuleData forClassLoader(ClassLoader classLoader) {
        synchronized (BY_LOADER) {
            WeakReference<ModuleData> ref = BY_LOADER.get(classLoader);
            ModuleData data = ref != null ? ref.get() : null;
            if (data == null) {
                data = new ModuleData(new Components(new ModuleInfo(classLoader)));
                BY_LOADER.put(classLoader, new WeakReference<>(data));
            }
            return data;
        }
    }
}
