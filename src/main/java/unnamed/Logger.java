/*
 * Log helper of the app and the library code: static warn, error and log calls write to the
 * Android log, and an instance names the tabs of a report pager (kind 14 for the report screen,
 * kind 8 for the TPMS display): the vehicle drawing, the sensor list, the autolocation
 * and calibration state, then the report.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evtato.technologies.tpmsdiag.HaldexLite.R;

public final class Logger implements TabLayoutMediator.TabConfigurationStrategy {
    private static final String TAG = "TpmsDiag";

    public final int kind;

    public Logger(int kind) {
        this.kind = kind;
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    /**
     * Page 0 is the vehicle drawing, page 1 the sensor list, page 2 the autolocation and calibration
     * state and page 3 the report.
     */
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.tab_report_vehicle : position == 1 ? R.string.tab_report_sensor_list
                : position == 2 ? R.string.tab_report_autoloc : R.string.tab_report_report);
    }
}
