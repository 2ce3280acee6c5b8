/*
 * Static throw helpers shared by many classes. Each one raises the exception its name describes,
 * the same ones Kotlin's own checks raise: fail and report an IllegalStateException,
 * indexOutOfBounds an IndexOutOfBoundsException, noSuchElement a NoSuchElementException and
 * noWhenBranchMatched or unreachable a NoWhenBranchMatchedException. None of them returns.
 * An instance, picked by its kind, names the tabs of a report pager (kind 8: the vehicle drawing,
 * then the sensor list).
 */
package unnamed;

import java.util.NoSuchElementException;

import androidx.annotation.NonNull;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.NoWhenBranchMatchedException;

public final class Errors implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public Errors(int kind) {
        this.kind = kind;
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Page 0 is the vehicle drawing and every later page the sensor list.
     */
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.tab_report_vehicle : R.string.tab_report_sensor_list);
    }
}
