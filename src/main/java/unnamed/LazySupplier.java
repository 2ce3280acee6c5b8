/*
 * Computes one lazily needed value about a ReflectClass, with kind choosing which one. The choices
 * are its class data, the declared or inherited members of its instance or static scope, its class
 * descriptor, its filtered annotations, its simple name, and its package name. Any kind above 8
 * gives function references to its constructors. Every case reads only the container and shared
 * reflection helpers, and several return null when the class has no such value.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.Metadata;

public final class LazySupplier implements Producer {
    public final int kind;
    public final ReflectClass container;

    /**
     * Always uses kind 7, the simple name case; the ClassData argument is not stored.
     */
    public LazySupplier(ReflectClass container, ClassData data) {
        this.kind = 7;
        this.container = container;
    }

    public LazySupplier(ReflectClass reflectClass, int i) {
        this.kind = i;
        this.container = reflectClass;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        MemberOrigin declared = MemberOrigin.DECLARED;
        MemberOrigin inherited = MemberOrigin.INHERITED;
        int i2 = 0;
        Object result = null;
        ReflectClass container = this.container;
        switch (i) {
            case 0:
                return new ClassData(container);
            // Kinds 1 to 4 differ only in scope and origin: instance scope for 1 and 3 and static
            // for 2 and 4, declared members for 1 and 2 and inherited for 3 and 4.
            case 1:
                return container.getMembers(container.getDescriptor().getType().getScope(), declared);
            case 2: {
                Scope staticScope = container.getDescriptor().getStaticScope();
                // Fails with NullPointerException if the descriptor has no static scope.
                staticScope.getClass();
                return container.getMembers(staticScope, declared);
            }
            case 3:
                return container.getMembers(container.getDescriptor().getType().getScope(), inherited);
            case 4: {
                Scope staticScope = container.getDescriptor().getStaticScope();
                staticScope.getClass();
                return container.getMembers(staticScope, inherited);
            }
            case 5: {
                ClassIdentifier classId = container.getClassId();
                Class<?> cls = container.javaClass;
                LazyValue lazyModuleData = ((ClassData) container.data.getValue()).moduleData;
                Object a = lazyModuleData.get();
                a.getClass();
                ModuleData moduleData = (ModuleData) a;
                Components components = moduleData.components;
                ModuleInfo module = components.module;
                ClassInfo classInfo;
                // Only a local class that carries the Kotlin Metadata annotation is deserialized
                // directly; every other class is looked up in the module.
                if (classId.isLocal && cls.isAnnotationPresent(Metadata.class)) {
                    classInfo = components.deserializer.deserialize(classId, null);
                } else {
                    classInfo = Codec.findClass(module, classId);
                }
                if (classInfo == null) {
                    // When no descriptor is found, a synthetic Java class gets a synthetic
                    // descriptor. Otherwise the class file header kind decides, and the branches
                    // that report an error leave result null.
                    if (cls.isSynthetic()) {
                        result = ReflectClass.createSyntheticClass(classId, moduleData);
                    } else {
                        ClassFileInfo classFile = ReflectClasses.load(cls);
                        KotlinClassKind classKind = classFile == null ? null : classFile.header.kind;
                        // A missing class file or header kind maps to -1 and is reported as
                        // unresolved, as is switch value 6; values 1 to 4 get a synthetic
                        // descriptor.
                        switch (classKind == null ? -1 : ClassKindSwitchMap.$SwitchMap$unnamed$KotlinClassKind[classKind.ordinal()]) {
                            case -1:
                            case 6:
                                ErrorReporter.reportError("Unresolved class: ", cls, " (kind = ", classKind);
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                result = ReflectClass.createSyntheticClass(classId, moduleData);
                                break;
                            case 5:
                                ErrorReporter.reportError("Unknown class: ", cls, " (kind = ", classKind);
                                break;
                            default:
                                Errors.fail();
                                break;
                        }
                    }
                } else {
                    result = classInfo;
                }
                return result;
            }
            case 6: {
                Annotation[] annotations = container.javaClass.getAnnotations();
                annotations.getClass();
                ArrayList arrayList = new ArrayList();
                int length = annotations.length;
                while (i2 < length) {
                    Annotation annotation = annotations[i2];
                    // skip annotations the reflection layer hides
                    if (!ReflectClass.EXCLUDED_ANNOTATION_NAMES.contains(ClassMapping.toJavaClass(ClassMapping.getAnnotationClass(annotation)).getName())) {
                        arrayList.add(annotation);
                    }
                    i2++;
                }
                return ListUtils.optimize(arrayList);
            }
            case 7: {
                Class<?> cls2 = container.javaClass;
                // Anonymous classes have no simple name and return null.
                if (!cls2.isAnonymousClass()) {
                    ClassIdentifier t = container.getClassId();
                    // For a local class declared in a method named run, the prefix passed to
                    // enclosingName is run$. An enclosing constructor's name is used the same way,
                    // and with neither, the simple name goes to simpleOnlyName.
                    if (t.isLocal) {
                        String simpleName = cls2.getSimpleName();
                        Method enclosingMethod = cls2.getEnclosingMethod();
                        if (enclosingMethod != null) {
                            result = StringSearch.enclosingName(simpleName, enclosingMethod.getName() + "$", simpleName);
                        } else {
                            Constructor enclosingConstructor = cls2.getEnclosingConstructor();
                            if (enclosingConstructor != null) {
                                result = StringSearch.enclosingName(simpleName, enclosingConstructor.getName() + "$", simpleName);
                            } else {
                                result = StringSearch.simpleOnlyName(simpleName);
                            }
                        }
                    } else {
                        result = t.getShortName().asString();
                        result.getClass();
                    }
                }
                return result;
            }
            case 8:
                // The package name is given only for classes that are neither anonymous nor local;
                // all others yield null.
                if (!container.javaClass.isAnonymousClass()) {
                    ClassIdentifier t2 = container.getClassId();
                    if (!t2.isLocal) {
                        result = t2.getPackage().name.value;
                    }
                }
                return result;
            default: {
                // Builds one FunctionRef per constructor descriptor, sizing the list from the
                // iterable up front.
                Iterable iterable = (Iterable) container.constructorDescriptors();
                ArrayList bindings = new ArrayList(Iterables.collectionSizeOrDefault(iterable));
                for (MemberDescriptor member : (Iterable<MemberDescriptor>) iterable) {
                    bindings.add(new FunctionRef(container, member));
                }
                return bindings;
            }
        }
    }
}
