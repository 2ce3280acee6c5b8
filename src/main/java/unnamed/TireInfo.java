/*
 * The last reading of a wheel's sensor: raw pressure (0 to 255 over the sensor's pressure range),
 * temperature in degrees Celsius plus 50, battery level, signal strength, status and flags, the
 * slot the sensor was heard in and when. updateState and updateAlerts derive the status from the
 * identifier and the flags; the text getters format the reading in the units chosen in the
 * settings. Parcelable so the learning step can keep chosen sensors in its saved bundle.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtato.technologies.tpmsdiag.HaldexLite.R;

public final class TireInfo extends Sensor implements Parcelable {
    public static final int STATUS_VALID = 0;
    public static final int STATUS_NOT_RECEIVED = 1;
    public static final int STATUS_INACTIVE = 2;
    public static final int STATUS_ALERT = 3;

    public int localId;
    public int kind;
    public int displayFeatures;
    /**
     * Raw pressure; Kotlin callers read and write it as pressure.
     */
    public int rawPressure;
    /**
     * Temperature in degrees Celsius plus 50; Kotlin callers read and write it as temperature.
     */
    public int rawTemperature;
    public int batteryLevel;
    /**
     * The battery level a sensor reports when its battery is low.
     */
    public int lowBatteryLevel;
    public int rssi;
    public int status = STATUS_NOT_RECEIVED;
    public int slotMode = SensorSlot.DEFAULT_MODE;
    /**
     * Alert bits of the sensor's reading; bits 2 and 3 are the ones the ECU reports.
     */
    public int flags;
    public long updatedAt;

    public TireInfo(float pressureRange) {
        super(pressureRange);
    }

    public TireInfo(TireInfo info) {
        super(info.pressureRange);
        this.sensorId = info.sensorId;
        this.localId = info.localId;
        this.kind = info.kind;
        this.displayFeatures = info.displayFeatures;
        this.rawPressure = info.rawPressure;
        this.rawTemperature = info.rawTemperature;
        this.batteryLevel = info.batteryLevel;
        this.lowBatteryLevel = info.lowBatteryLevel;
        this.rssi = info.rssi;
        this.status = info.status;
        this.slotMode = info.slotMode;
        this.flags = info.flags;
        this.updatedAt = info.updatedAt;
    }

    public final int getPressure() {
        return rawPressure;
    }

    public final void setPressure(int pressure) {
        this.rawPressure = pressure;
    }

    public final int getTemperature() {
        return rawTemperature;
    }

    public final void setTemperature(int temperature) {
        this.rawTemperature = temperature;
    }

    public final int getBatteryStatus() {
        return batteryLevel;
    }

    public final void setBatteryStatus(int batteryStatus) {
        this.batteryLevel = batteryStatus;
    }

    public final int getBatteryDefault() {
        return lowBatteryLevel;
    }

    /**
     * Sets the status from the identifier: FFFFFFFE, FFFFFFFF or no identifier mean the sensor
     * was not received, 00000000 that the position is inactive; the time of the reading is kept.
     */
    public final void updateState() {
        String id = this.sensorId;
        if (id == null || id.isEmpty() || id.equals("FFFFFFFE") || id.equals("FFFFFFFF")) {
            this.status = STATUS_NOT_RECEIVED;
        } else if (id.equals("00000000")) {
            this.status = STATUS_INACTIVE;
        } else {
            this.status = STATUS_VALID;
        }
        this.updatedAt = System.currentTimeMillis();
    }

    /**
     * A received sensor with an alert bit set gets the alert status.
     */
    public final void updateAlerts() {
        if (this.status == STATUS_VALID && (this.flags & 0xc) != 0) {
            this.status = STATUS_ALERT;
        }
    }

    public final int statusText() {
        switch (this.status) {
            case STATUS_VALID:
                return R.string.sensor_state_valid;
            case STATUS_INACTIVE:
                return R.string.sensor_state_inactive;
            case STATUS_ALERT:
                return R.string.sensor_state_alert;
            default:
                return R.string.sensor_state_not_received;
        }
    }

    public final String getStateText() {
        return PressureTemperatureUnits.context.getString(statusText());
    }

    /**
     * The pressure in the unit chosen in the settings, with its unit, rounded as set there.
     */
    public final String formatPressure() {
        float kpa = this.rawPressure * this.pressureRange / 255.0f;
        return PressureTemperatureUnits.formatPressureWithUnit(PressureTemperatureUnits.getPressureDecimals(),
                PressureTemperatureUnits.toPressureUnit(PressureTemperatureUnits.getPressureUnit(), kpa), 2);
    }

    public final String getPressureText() {
        return formatPressure();
    }

    public final String formatTemperature() {
        return PressureTemperatureUnits.formatTemperature(this.rawTemperature);
    }

    public final String getTemperatureText() {
        return formatTemperature();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.pressureRange);
        dest.writeString(this.sensorId);
        dest.writeInt(this.localId);
        dest.writeInt(this.kind);
        dest.writeInt(this.displayFeatures);
        dest.writeInt(this.rawPressure);
        dest.writeInt(this.rawTemperature);
        dest.writeInt(this.batteryLevel);
        dest.writeInt(this.lowBatteryLevel);
        dest.writeInt(this.rssi);
        dest.writeInt(this.status);
        dest.writeInt(this.slotMode);
        dest.writeInt(this.flags);
        dest.writeLong(this.updatedAt);
    }

    public static final Parcelable.Creator<TireInfo> CREATOR = new Parcelable.Creator<TireInfo>() {
        @Override
        public TireInfo createFromParcel(Parcel in) {
            TireInfo info = new TireInfo(in.readFloat());
            info.sensorId = in.readString();
            info.localId = in.readInt();
            info.kind = in.readInt();
            info.displayFeatures = in.readInt();
            info.rawPressure = in.readInt();
            info.rawTemperature = in.readInt();
            info.batteryLevel = in.readInt();
            info.lowBatteryLevel = in.readInt();
            info.rssi = in.readInt();
            info.status = in.readInt();
            info.slotMode = in.readInt();
            info.flags = in.readInt();
            info.updatedAt = in.readLong();
            return info;
        }

        @Override
        public TireInfo[] newArray(int size) {
            return new TireInfo[size];
        }
    };

    /**
     * Two readings are equal when they come from the same sensor.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TireInfo && java.util.Objects.equals(((TireInfo) obj).sensorId, this.sensorId);
    }

    @Override
    public final int hashCode() {
        return this.sensorId == null ? 0 : this.sensorId.hashCode();
    }

    @Override
    public final String toString() {
        return this.sensorId;
    }
}
