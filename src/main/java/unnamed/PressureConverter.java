/*
 * The unit converter of a client's sensors: raw readings to displayed values and back, under the
 * names the screens call. The sensors of every client type use the fixed formula of UnitConverter
 * type 0, whose raw byte covers ThresholdUtils.SENSOR_PRESSURE_RANGE (255 gives 1400 kPa); that
 * range is the converter's scale. unitSymbol is the pressure unit chosen in the settings; the
 * temperature unit goes to UnitConverter as its label. convert(unit, value) is convertValue,
 * convert(value) is toRaw, and getFactor is the full scale of the raw readings (scale).
 */
package unnamed;

public class PressureConverter extends UnitConverter {

    public PressureConverter(ClientType clientType, String pressureUnit, String temperatureUnit) {
        super(ThresholdUtils.SENSOR_PRESSURE_RANGE, pressureUnit, temperatureUnit, 0);
    }

    public float convert(String unit, int value) {
        return convertValue(unit, value);
    }

    public int convert(float value) {
        return toRaw(value);
    }

    public float getFactor() {
        return scale;
    }
}
