/*
 * View model that knows the Application it runs in; subclasses have a public constructor taking
 * that Application.
 */
package unnamed;

import android.app.Application;

public abstract class AppViewModel extends ViewModelBase {
    public final Application application;

    public AppViewModel(Application application) {
        this.application = application;
    }

    public final Application getApplication() {
        return application;
    }
}
