/*
 * The unit converter of a client's sensors: raw readings to displayed values and back, under the
 * names the screens call. convert(unit, value) is convertValue, convert(value) is toRaw, and
 * getFactor is the full scale of the raw readings (scale).
 */
package unnamed;

public class PressureConverter extends UnitConverter {

    public PressureConverter(float scale, String unitSymbol, String label, int type) {
        super(scale, unitSymbol, label, type);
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
