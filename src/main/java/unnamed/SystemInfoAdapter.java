/*
 * List adapter that shows one row per wheel of a TpmsVehicle. The constructor gathers the wheels
 * of every receiver into one list and notes whether receivers 2 and 3 both have wheels. Binding
 * works out each wheel's receiver from its hex address, then labels and draws that receiver with
 * the wheel marked. It then shows full sensor readings, only the sensor id, or an empty row,
 * depending on the sensor data. onCreateViewHolder inflates the row and checks every required view
 * before building the binding.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;
import com.evtato.technologies.vehicleui.views.ReceiverView;

import java.util.ArrayList;
import java.util.List;

public final class SystemInfoAdapter extends ItemAdapter {
    public final TpmsVehicle dataSource;
    public final ArrayList items;
    public final boolean hasTrailerPair;

    public SystemInfoAdapter(TpmsVehicle vehicle) {
        super();
        this.dataSource = vehicle;
        // Wheels are appended receiver by receiver in the SparseArray's ascending key order, so
        // row positions follow that order.
        SparseArray sparseArray = vehicle.receivers;
        boolean hasTrailer = false;
        ArrayList list = new ArrayList(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++) {
            sparseArray.keyAt(i);
            ListUtils.addAll(list, ((FilterItem) sparseArray.valueAt(i)).getWheels());
        }
        this.items = list;
        // True only when receivers 2 and 3 both have wheels. When true, the trailer labels become
        // numbered.
        hasTrailer = !this.dataSource.getReceiver(2).getWheels().isEmpty();
        if (hasTrailer && !this.dataSource.getReceiver(3).getWheels().isEmpty()) {
            hasTrailer = true;
        } else {
            hasTrailer = false;
        }
        this.hasTrailerPair = hasTrailer;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int i) {
        SystemInfoViewHolder holder = (SystemInfoViewHolder) viewHolder;
        Wheel wheel = (Wheel) this.items.get(i);
        Context context = holder.context;
        String address = wheel.location;
        ArgumentChecks.checkRadix(16);
        // Each receiver owns a block of 64 addresses: "3F" (63) gives 63 / 64 + 1 = 1, and "4A"
        // (74) gives 74 / 64 + 1 = 2. An address that isn't hexadecimal throws
        // NumberFormatException here.
        int receiverNumber = (Integer.parseInt(address, 16) / 64) + 1;
        FilterItem filterItem = holder.adapter.dataSource.getReceiver(receiverNumber);
        FilterItem receiverCopy = new FilterItem(filterItem);
        ListItemSystemInfoBinding listItemSystemInfoBinding = holder.binding;
        ReceiverView receiverView = (ReceiverView) listItemSystemInfoBinding.rvItem;
        TextView batteryText = (TextView) listItemSystemInfoBinding.tvBattery;
        // The label comes next. Receiver 1 is the tractor. Receivers 2 and 3 become numbered
        // trailers 1 and 2 when both have wheels, and a plain trailer otherwise. Any other
        // receiver is named from its copy as ECU & RPT, Roadtrain, RPT or ECU, checked in that
        // order. The bound wheel's cell is axle position / 4, slot position % 4, so position 6
        // marks axle 1, slot 2. The second receiver text is cleared.
        receiverView.setupReceiverView(receiverCopy);
        ((ReceiverView) listItemSystemInfoBinding.rvItem).setReceiverText(receiverNumber == 1 ? context.getString(R.string.vehicle_type_tractor) : receiverNumber == 2 && holder.adapter.hasTrailerPair ? context.getString(R.string.vehicle_type_trailer_number, new Object[]{Integer.valueOf(1)}) : receiverNumber == 2 ? context.getString(R.string.vehicle_type_trailer) : receiverNumber == 3 && holder.adapter.hasTrailerPair ? context.getString(R.string.vehicle_type_trailer_number, new Object[]{Integer.valueOf(2)}) : receiverNumber == 3 ? context.getString(R.string.vehicle_type_trailer) : receiverCopy.hasEcu() && receiverCopy.hasRpt() ? "ECU & RPT" : receiverCopy.isRoadtrain() ? "Roadtrain" : receiverCopy.hasRpt() ? "RPT" : "ECU");
        ((ReceiverView) listItemSystemInfoBinding.rvItem).setSecondReceiverText(null);
        ((ReceiverView) listItemSystemInfoBinding.rvItem).getAxleViews()[wheel.position / 4].getWheelViews()[wheel.position % 4].setStatus(2);
        TireInfo tireInfo = wheel.sensor;
        // A missing sensor, or a sensor whose id is in the excluded list, gives an empty row.
        if (tireInfo == null) {
            holder.showEmpty();
            return;
        }
        int lowLevel = tireInfo.lowBatteryLevel;
        if (((List) Wheel.excludedSensorIds.getValue()).contains(tireInfo.sensorId)) {
            holder.showEmpty();
            return;
        }
        TireInfo currentInfo = wheel.sensor;
        if (currentInfo != null) {
            int rawPressure = currentInfo.rawPressure;
            // Raw pressure of 464 or more shows only the id, and so does a sensor reporting at
            // most 1 for both pressure and temperature. For example, pressure 300 with temperature
            // 40 shows full readings.
            if (rawPressure < 464) {
                if (rawPressure <= 1 && currentInfo.rawTemperature <= 1) {
                    holder.showIdentifierOnly(tireInfo.sensorId);
                    return;
                }
                TextView ivPressure = (TextView) listItemSystemInfoBinding.tvPressure;
                TextView tvTemperature = (TextView) listItemSystemInfoBinding.tvTemperature;
                TextView tvState = (TextView) listItemSystemInfoBinding.tvState;
                TextView identifierText = (TextView) listItemSystemInfoBinding.tvIdentifier;
                ivPressure.setVisibility(View.VISIBLE);
                tvTemperature.setVisibility(View.VISIBLE);
                tvState.setVisibility(View.VISIBLE);
                identifierText.setVisibility(View.VISIBLE);
                ivPressure.setText(tireInfo.getPressureText());
                tvTemperature.setText(tireInfo.getTemperatureText());
                tvState.setText(tireInfo.getStateText());
                // Battery counts as low only on an exact match with the sensor's lowBatteryLevel.
                // Any other value shows the full-battery text and icon.
                batteryText.setText(tireInfo.batteryLevel == lowLevel ? R.string.info_battery_low : R.string.info_battery_correct);
                batteryText.setCompoundDrawablesWithIntrinsicBounds(tireInfo.batteryLevel == lowLevel ? R.drawable.ic_battery_low_error_24dp : R.drawable.ic_battery_full_primary_24dp, 0, 0, 0);
                identifierText.setText(context.getString(R.string.wheel_list_adapter_wus_id, new Object[]{tireInfo.sensorId}));
                return;
            }
        }
        holder.showIdentifierOnly(tireInfo.sensorId);
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup parent = viewGroup;
        // Inflated with attachToRoot false, so the row view comes back unattached to the parent.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_system_info, parent, false);
        // viewId always holds the id looked up last, so when a lookup returns null the error below
        // names that missing view. The card is checked but not passed to the binding.
        int viewId = R.id.cv_switch_item;
        if (((CardView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
            viewId = R.id.rv_item;
            ReceiverView receiverView = (ReceiverView) ViewBindings.findChildViewById(rootView, viewId);
            if (receiverView == null) {
            } else {
                viewId = R.id.tv_battery;
                TextView batteryView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (batteryView == null) {
                } else {
                    viewId = R.id.tv_identifier;
                    TextView identifierView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (identifierView == null) {
                    } else {
                        viewId = R.id.tv_pressure;
                        TextView pressureView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (pressureView == null) {
                        } else {
                            viewId = R.id.tv_state;
                            TextView stateView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (stateView == null) {
                            } else {
                                viewId = R.id.tv_temperature;
                                TextView temperatureView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (temperatureView == null) {
                                } else {
                                    return new SystemInfoViewHolder(this, new ListItemSystemInfoBinding((FrameLayout) rootView, receiverView, batteryView, identifierView, pressureView, stateView, temperatureView, 1));
                                }
                            }
                        }
                    }
                }
            }
        }
        // After reporting, null is returned instead of a holder.
        ErrorReporter.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        return null;
    }
}
