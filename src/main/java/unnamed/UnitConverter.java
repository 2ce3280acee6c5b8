/*
 * Converts between raw integer readings and displayed values, then formats them with the stored
 * unit symbol. Type 0 uses a fixed integer formula, any other type scales the reading linearly by
 * scale over 255, and toRaw reverses either mapping.
 */
package unnamed;

public class UnitConverter {

    public final int type;
    public final float scale;
    public final String unitSymbol;

    public UnitConverter(float scale, String unitSymbol, String label, int type) {
        this.type = type;
        this.scale = scale;
        this.unitSymbol = unitSymbol;
    }

    public float convertValue(String unit, int value) {
        float result;
        switch (this.type) {
            case 0:
                // Integer division makes this result move in steps of 5; for example, value 10
                // gives (2560+116)/233 = 11, which becomes 55.
                result = 5.0f * ((value * 256 + 116) / 233);
                break;
            default:
                result = (((float) value) - 0.0f) * this.scale / 255.0f;
                break;
        }


        // Unit "k" and any unknown symbol return the value unchanged.
        switch (unit) {
            case "k":
                return result;
            case "P":
                return result * 0.145f;
            case "b":
                return result / 100.0f;
            default:
                return result;
        }
    }

    public String formatRounded(int value) {
        return PressureTemperatureUnits.formatPressureWithUnit(0, convertValue(unitSymbol, value), 6);
    }

    public String formatTruncated(int value) {
        return PressureTemperatureUnits.formatPressure(0, convertValue(unitSymbol, value), 6);
    }

    public int toRaw(float value) {
        float f;
        switch (type) {
            case 0 :
                // Example: 55 gives ((57.5 times 233) / 5 - 116) / 256, about 10.01, which rounds
                // to 10 and so matches convertValue for 10.
                f = ((((value + 2.5f) * ((float) 233)) / 5.0f) - ((float) 116)) / ((float) 256);
                break;
            default:
                f = ((value * 255.0f) / scale) + 0.0f;
                break;
        }
        return (int) (f + 0.5f);
    }
}
