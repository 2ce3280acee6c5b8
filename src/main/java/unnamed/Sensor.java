/*
 * A TPMS wheel sensor: its identifier (eight hex digits; FFFFFFFE and 00000000 and FFFFFFFF mark
 * a position without a learnt sensor) and the pressure range that a raw reading of 255 stands for.
 * The identifier goes by several names with its callers: id, name, nameRsc and identifier.
 * Parcelable so a wheel can keep its sensor in a parcel; a subclass writes its own fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Sensor implements Parcelable {
    public String sensorId = "";
    /**
     * Full-scale pressure in kPa: a raw pressure p stands for p * pressureRange / 255.
     */
    public final float pressureRange;

    public Sensor(float pressureRange) {
        this.pressureRange = pressureRange;
    }

    public final String getId() {
        return sensorId;
    }

    public final void setId(String id) {
        this.sensorId = id;
    }

    public final String getName() {
        return sensorId;
    }

    public final void setName(String name) {
        this.sensorId = name;
    }

    public final String getNameRsc() {
        return sensorId;
    }

    public final void setNameRsc(String name) {
        this.sensorId = name;
    }

    public final String getIdentifier() {
        return sensorId;
    }

    public final void setIdentifier(String identifier) {
        this.sensorId = identifier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.pressureRange);
        dest.writeString(this.sensorId);
    }

    public static final Parcelable.Creator<Sensor> CREATOR = new Parcelable.Creator<Sensor>() {
        @Override
        public Sensor createFromParcel(Parcel in) {
            Sensor sensor = new Sensor(in.readFloat());
            sensor.sensorId = in.readString();
            return sensor;
        }

        @Override
        public Sensor[] newArray(int size) {
            return new Sensor[size];
        }
    };
}
