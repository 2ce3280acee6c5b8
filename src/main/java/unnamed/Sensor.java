/*
 * A TPMS wheel sensor: its identifier (eight hex digits; FFFFFFFE and 00000000 and FFFFFFFF mark
 * a position without a learnt sensor) and the pressure range that a raw reading of 255 stands for.
 * The identifier goes by several names with its callers: id, name, nameRsc and identifier.
 */
package unnamed;

public class Sensor {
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
}
