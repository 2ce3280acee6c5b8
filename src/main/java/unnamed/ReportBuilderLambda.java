/*
 * Computes one of the report builder's lazily built tables, chosen by index, from the client
 * settings of the vehicle being reported: 0 the low-pressure warning rates, 1 the low-pressure
 * alarm rates, 2 the high-pressure warning rates, 3 the high-temperature settings, 4 the pressure
 * unit converter and 5 the raw sensor value that marks a reading as invalid.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ReportBuilderLambda implements Function0<Object> {
    /**
     * A raw byte of 0xFF means the sensor sent no valid reading.
     */
    public static final int INVALID_SENSOR_VALUE = 255;
    /**
     * Full scale of a raw pressure byte, in kPa.
     */
    public static final float PRESSURE_RANGE = 1400.0f;

    public final ReportBuilder builder;
    public final int index;

    public ReportBuilderLambda(ReportBuilder builder, int index) {
        this.builder = builder;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // The vehicle is read when the table is first needed, so it is the one assigned to the
        // builder after construction.
        ClientType type = ((TpmsVehicle) this.builder.data).settings.getEffectiveType();
        switch (this.index) {
            // The tables as the axle dialog reads them (ThresholdUtils names them the other way).
            case 0:
                return ThresholdUtils.lowerLimits(type);
            case 1:
                return ThresholdUtils.upperLimits(type);
            case 2:
                return ThresholdUtils.createThreshold(type);
            case 3:
                return ThresholdUtils.warningLimits(type);
            case 4:
                return new UnitConverter(PRESSURE_RANGE, PressureTemperatureUnits.getPressureUnit(),
                        PressureTemperatureUnits.getPressureUnitLabel(), 1);
            default:
                return INVALID_SENSOR_VALUE;
        }
    }
}
