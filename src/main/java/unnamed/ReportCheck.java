/*
 * One check of the report result, computed from the controller's data. Check 0 is true when every
 * wheel in the layout of every active, configured or connected receiver has a sensor that sent a
 * reading; check 1 is true when the receiver reported active DTCs.
 */
package unnamed;

import android.util.SparseArray;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ReportCheck implements Function0<Boolean> {
    /**
     * Raw pressure from this value up is no reading.
     */
    public static final int NO_PRESSURE = 464;

    public final LearningReportController controller;
    public final int index;

    public ReportCheck(LearningReportController controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public Boolean invoke() {
        if (this.index != 0) {
            return !this.controller.getDtcList().isEmpty();
        }
        SparseArray receivers = this.controller.getVehicleInfo().receivers;
        for (int i = 0; i < receivers.size(); i++) {
            FilterItem receiver = (FilterItem) receivers.valueAt(i);
            if (!receiver.isActive() && !receiver.isConfigured() && !receiver.isConnected()) {
                continue;
            }
            for (Object item : (List) receiver.getWheels()) {
                // Only the wheels of the layout carry a sensor.
                if (!((Wheel) item).getVisibility().getShown()) {
                    continue;
                }
                TireInfo sensor = ((Wheel) item).sensor;
                // The same rule as the wheel list: no sensor, a pressure out of range, or both
                // values at most 1 mean the sensor sent nothing.
                if (sensor == null || sensor.rawPressure >= NO_PRESSURE
                        || (sensor.rawPressure <= 1 && sensor.rawTemperature <= 1)) {
                    return false;
                }
            }
        }
        return true;
    }
}
