/*
 * Creates view models by class. Constructors of AppViewModel subclasses receive an Application,
 * and every other class is handed to Codec.newInstance. The Application comes from the constructor
 * or, failing that, from the creation extras under APPLICATION_KEY.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AppViewModelFactory extends InstanceFactory {
    public final Application application;
    /**
     * Key under which createWithExtras looks for the Application in the extras map.
     */
    public static final ExtrasKey APPLICATION_KEY = new ExtrasKey();
    public static AppViewModelFactory instance;

    public AppViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * Works only when an Application was given at construction; without one it logs a warning and
     * returns null.
     */
    @Override
    public final ViewModelBase create(Class cls) {
        Application application = this.application;
        if (application != null) {
            return createWithApplication(cls, application);
        }
        Logger.warn("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    /**
     * Requires a public constructor that takes a single Application. Any reflective failure is
     * reported through ErrorReporter.cannotCreate, and the method then returns null.
     */
    public final ViewModelBase createWithApplication(Class cls, Application application) {
        if (AppViewModel.class.isAssignableFrom(cls)) {
            ViewModelBase viewModel;
            try {
                viewModel = (ViewModelBase) cls.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                ErrorReporter.cannotCreate("Cannot create an instance of ", cls, e);
                return null;
            } catch (IllegalAccessException e) {
                ErrorReporter.cannotCreate("Cannot create an instance of ", cls, e);
                return null;
            } catch (InstantiationException e) {
                ErrorReporter.cannotCreate("Cannot create an instance of ", cls, e);
                return null;
            } catch (InvocationTargetException e) {
                ErrorReporter.cannotCreate("Cannot create an instance of ", cls, e);
                return null;
            }
            viewModel.getClass();
            return viewModel;
        }
        return Codec.newInstance(cls);
    }

    /**
     * Sources are tried in order: the stored Application first, then one found in the extras. With
     * neither, classes outside AppViewModel are still created, while an AppViewModel subclass
     * reaches illegalArgument and null.
     */
    @Override
    public final ViewModelBase createWithExtras(Class cls, ExtrasBundle extras) {
        if (this.application != null) {
            return create(cls);
        }
        Application application = (Application) extras.map.get(APPLICATION_KEY);
        if (application != null) {
            return createWithApplication(cls, application);
        }
        if (!AppViewModel.class.isAssignableFrom(cls)) {
            return Codec.newInstance(cls);
        }
        ErrorReporter.illegalArgument("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }
}
