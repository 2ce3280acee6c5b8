/*
 * Views of one row of the system information list: the drawn receiver with the wheel marked, and
 * the sensor's battery, identifier, pressure, state and temperature texts.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.evtato.technologies.vehicleui.views.ReceiverView;

public final class ListItemSystemInfoBinding {
    public final FrameLayout root;
    public final ReceiverView rvItem;
    public final TextView tvBattery;
    public final TextView tvIdentifier;
    public final TextView tvPressure;
    public final TextView tvState;
    public final TextView tvTemperature;
    public final int kind;

    public ListItemSystemInfoBinding(FrameLayout root, ReceiverView rvItem, TextView tvBattery, TextView tvIdentifier,
            TextView tvPressure, TextView tvState, TextView tvTemperature, int kind) {
        this.root = root;
        this.rvItem = rvItem;
        this.tvBattery = tvBattery;
        this.tvIdentifier = tvIdentifier;
        this.tvPressure = tvPressure;
        this.tvState = tvState;
        this.tvTemperature = tvTemperature;
        this.kind = kind;
    }
}
