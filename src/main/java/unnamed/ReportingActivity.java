/*
 * Activity that can tell when its first complete frame has been drawn. fullyDrawnReporter is
 * created on first use and shared by everything that waits on that moment.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ReportingActivity extends ComponentActivity {
    public final Lazy<FullyDrawnReporter> fullyDrawnReporter = LazyKt.lazy(() -> new FullyDrawnReporter(this));
}
