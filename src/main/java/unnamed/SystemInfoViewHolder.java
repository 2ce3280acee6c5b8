/*
 * Row holder of the system information list. showEmpty leaves only the drawn receiver and the
 * not-available text; showIdentifierOnly adds the sensor identifier but no readings.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;

public final class SystemInfoViewHolder extends ViewHolderBase {
    public final SystemInfoAdapter adapter;
    public final ListItemSystemInfoBinding binding;
    public final Context context;

    public SystemInfoViewHolder(SystemInfoAdapter adapter, ListItemSystemInfoBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.context = binding.root.getContext();
    }

    /**
     * No sensor on the wheel: readings and identifier are hidden.
     */
    public void showEmpty() {
        hideReadings();
        this.binding.tvIdentifier.setVisibility(View.GONE);
    }

    /**
     * A sensor without usable readings: only its identifier is shown.
     */
    public void showIdentifierOnly(String sensorId) {
        hideReadings();
        this.binding.tvIdentifier.setVisibility(View.VISIBLE);
        this.binding.tvIdentifier.setText(this.context.getString(R.string.wheel_list_adapter_wus_id, sensorId));
    }

    private void hideReadings() {
        this.binding.tvPressure.setVisibility(View.GONE);
        this.binding.tvTemperature.setVisibility(View.GONE);
        this.binding.tvState.setVisibility(View.GONE);
        this.binding.tvBattery.setText(R.string.wheel_list_adapter_data_not_available);
        this.binding.tvBattery.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
}
